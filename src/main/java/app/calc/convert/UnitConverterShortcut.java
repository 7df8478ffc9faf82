/*
 * Asks the launcher to pin a home-screen shortcut that opens UnitConverterActivity with a chosen
 * category and source unit already selected. createShortcut builds the launch intent and the
 * shortcut info, and createShortcutIcon supplies the category's icon resource or a default one.
 */
package app.calc.convert;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import model.Unit;
import model.UnitCategory;

import com.soltavik.calculator.free.R;
import com.soltavik.ncalc.conversion.converter.UnitConverterActivity;

import unitconverter.ui.UnitRepository;

public class UnitConverterShortcut {

    /**
     * Returns false without doing anything when pinning is unsupported; true means the pin request
     * was issued, not that the user accepted it.
     */
    public static boolean createShortcut(Context context,
                                         String selectedCategoryCode,
                                         Unit selectedSourceUnit) {
        UnitCategory category
                = UnitRepository.getInstance(context).findUnitByCode(selectedCategoryCode);

        // The unit's name is used as both the shortcut id and its short label, so two units with
        // the same name share one id.
        String name = selectedSourceUnit.getName(context);
        Intent intent = new Intent(context, UnitConverterActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        // These extras carry the category code and the source unit code, under these exact keys,
        // to the launched activity.
        intent.putExtra("selectedCategoryCode", selectedCategoryCode);
        intent.putExtra("selectedSourceUnitCode", selectedSourceUnit.getCode());
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(context, name)
                    .setIntent(intent)
                    .setShortLabel(name)
                    .setIcon(createShortcutIcon(context, category)).build();
            ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, null);
            return true;
        }
        return false;

    }

    private static IconCompat createShortcutIcon(Context context,
                                                 UnitCategory unitCategory) {
        // Falls back to ic_metrics when the category has no icon.
        int iconResource = R.drawable.ic_metrics;
        if (unitCategory != null && unitCategory.getIconRes() != 0) {
            iconResource = unitCategory.getIconRes();
        }
        return IconCompat.createWithResource(context, iconResource);
    }


}
