/*
 * Builds and shows a popup menu of copy actions for an ExportSource, anchored to a view, and
 * handles the choice. Items supplied by the caller come first, then one copy item for each format
 * the source lists. A chosen item goes to the optional interceptor first; otherwise a format item
 * copies the source's content to the clipboard, and a share-image item shares a bitmap of the
 * anchor view.
 */
package app.calculator.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.soltavik.calculator.free.R;
import com.soltavik.ncalc.view.menu.AutoCloseablePopupMenu;

import utils.ImageSharer;
import utils.ViewUtils;
import clipboard.ClipboardUtils;
import menu.MenuItem;
import menu.MenuItemInterceptor;
import export.ExportContent;

import java.util.ArrayList;
import java.util.List;

public class ExportMenu {
    /**
     * The format name doubles as the clipboard label, and a short toast confirms the copy.
     */
    private static void copyToClipboard(Context context, ExportContent.ExportFormat format, ExportContent exportContent) {
        ClipboardUtils.copy(context, format.getName(), exportContent.getText());
        ViewUtils.showToast(context, R.string.copied, Toast.LENGTH_SHORT);
    }

    /**
     * Always returns true, so the click counts as handled even when nothing matched or an
     * exception was caught and printed.
     */
    private static boolean onMenuItemSelected(MenuItemInterceptor itemInterceptor, ExportSource source, Context context, View view, MenuItem menuItem) {
        if (itemInterceptor != null && itemInterceptor.intercept(menuItem)) {
            return true;
        }
        try {
            final Object value = menuItem.getData();

            if (value instanceof ExportContent.ExportFormat) {
                final ExportContent.ExportFormat formatItem = (ExportContent.ExportFormat) value;
                // provideContent may answer later, so the copy happens in its callback.
                source.provideContent(formatItem,
                        content -> copyToClipboard(context, formatItem, content));
            }

            if (menuItem.getId() == R.id.action_share_image) {
                // Captures the anchor view as it is shown; a null bitmap shares nothing.
                Bitmap bitmap = ViewUtils.captureBitmap(view, null);
                if (bitmap != null) {
                    ImageSharer.shareImage(context, bitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static void showExportMenu(FragmentActivity fragment, View anchor,
                                      ExportSource source) {
        // Plain export menu with no extra items and no interceptor.
        showExportMenuWithItems(fragment, anchor, source, new ArrayList<>(), null);
    }

    public static void showExportMenuWithItems(FragmentActivity fragment,
                                               View anchor, ExportSource source,
                                               List<MenuItem> customItems, final MenuItemInterceptor itemInterceptor) {
        final Context context = anchor.getContext();
        if (context == null) {
            return;
        }

        // Formats are read once when the menu opens, and each copy item stores its format as data
        // for onMenuItemSelected.
        List<ExportContent.ExportFormat> formats = source.getExportFormats();

        AutoCloseablePopupMenu menu = new AutoCloseablePopupMenu(fragment);
        if (customItems != null) {
            for (MenuItem customItem : customItems) {
                menu.addItem(customItem);
            }
        }
        for (ExportContent.ExportFormat format : formats) {
            ExportContent content = source.getContent(format);
            // Preview text comes from getContent, which an ExportSource may leave at its default
            // of null.
            MenuItem item = new MenuItem(R.id.action_copy_plain_text,
                    context.getString(R.string.menu_copy_as, format.getName()),
                    content != null ? content.getText() : null);
            item.setData(format);
            item.setIcon(R.drawable.baseline_content_copy_24);
            menu.addItem(item);
        }
        menu.setOnItemClickListener(menuItem -> onMenuItemSelected(itemInterceptor, source, context, anchor, menuItem));
        menu.showAsDropDown(anchor);
    }
}
