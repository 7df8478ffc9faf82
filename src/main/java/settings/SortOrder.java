package settings;

import android.content.Context;

import java.util.Comparator;

import model.Unit;
import model.UnitCategory;
import util.PreferenceHelper;

/**
 * The orders of the converter's lists, chosen by the preferences "pref_categorySortOrder" and
 * "pref_unitSortOrder" (a mode name; LOGICAL by default).
 */
public class SortOrder {

    public static CategoryComparator getCategoryComparator(Context context) {
        String mode = PreferenceHelper.getString(context, "pref_categorySortOrder", CategoryComparator.Mode.LOGICAL.name());
        return new CategoryComparator(CategoryComparator.Mode.valueOf(mode));
    }

    public static UnitComparator getUnitComparator(Context context) {
        String mode = PreferenceHelper.getString(context, "pref_unitSortOrder", UnitComparator.Mode.LOGICAL.name());
        return new UnitComparator(UnitComparator.Mode.valueOf(mode), context);
    }

    /**
     * LOGICAL follows the catalog's order values, which keep each group together; ALPHABETIC
     * compares the localized names.
     */
    public static class CategoryComparator implements Comparator<UnitCategory> {
        public enum Mode {LOGICAL, ALPHABETIC}

        private final Mode mode;

        public CategoryComparator(Mode mode) {
            this.mode = mode;
        }

        public Mode getMode() {
            return mode;
        }

        @Override
        public int compare(UnitCategory a, UnitCategory b) {
            if (mode == Mode.ALPHABETIC) {
                return a.getName().compareToIgnoreCase(b.getName());
            }
            return Integer.compare(a.getOrder(), b.getOrder());
        }
    }

    /**
     * LOGICAL follows the catalog's place of each unit; ALPHABETIC compares the localized names.
     */
    public static class UnitComparator implements Comparator<Unit> {
        public enum Mode {LOGICAL, ALPHABETIC}

        private final Mode mode;
        private final Context context;

        public UnitComparator(Mode mode, Context context) {
            this.mode = mode;
            this.context = context;
        }

        @Override
        public int compare(Unit a, Unit b) {
            if (mode == Mode.ALPHABETIC) {
                return a.getName(context).compareToIgnoreCase(b.getName(context));
            }
            return Double.compare(a.getCatalogOrder(), b.getCatalogOrder());
        }
    }
}
