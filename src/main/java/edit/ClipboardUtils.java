package edit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reads the system clipboard for an editor.
 */
public class ClipboardUtils {
    private final Context context;

    public ClipboardUtils(Context context) {
        this.context = context;
    }

    /**
     * Text of the first clip item, or null when the clipboard holds none.
     */
    public CharSequence getClipboardText() {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager == null ? null : manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        return clip.getItemAt(0).coerceToText(context);
    }
}
