/*
 * Keeps the user's favourite units as a string set in the default shared preferences and builds a
 * pseudo-category from them. Each unit is stored as its category code, a slash and its unit code.
 * isFavorite and setFavorite test and edit that set, and getCategory walks the repository's sorted
 * categories to collect the units whose codes are in it. One instance is shared, but it holds no
 * state: each call reads the preferences again through the Context passed in.
 */
package favorites;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.soltavik.calculator.free.R;

import java.util.HashSet;
import java.util.Set;

import model.Unit;
import model.UnitCategory;
import unitconverter.ui.UnitRepository;

/**
 * The units marked as favourites, kept as "category/unit" codes in the preference
 * "pref_favoriteUnits". Its pseudo-category "favorites" heads the category list.
 */
public class FavoriteUnits {
    private static final String KEY = "pref_favoriteUnits";
    private static FavoriteUnits instance;

    /**
     * The context is not used here; each method takes its own.
     */
    public static synchronized FavoriteUnits getInstance(Context context) {
        if (instance == null) {
            instance = new FavoriteUnits();
        }
        return instance;
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static String entry(Unit unit) {
        return unit.getCategory().getCode() + "/" + unit.getCode();
    }

    public boolean isFavorite(Context context, Unit unit) {
        return preferences(context).getStringSet(KEY, new HashSet<>()).contains(entry(unit));
    }

    public void setFavorite(Context context, Unit unit, boolean favorite) {
        // Edits a copy, because the set returned by getStringSet must not be modified; writing
        // back a different instance also makes the change stick.
        Set<String> entries = new HashSet<>(preferences(context).getStringSet(KEY, new HashSet<>()));
        if (favorite) {
            entries.add(entry(unit));
        } else {
            entries.remove(entry(unit));
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an isFavorite call right after already sees the change.
        preferences(context).edit().putStringSet(KEY, entries).apply();
    }

    /**
     * The favourite units that are still in the converter's lists, by category name.
     */
    public UnitCategory getCategory(Context context) {
        UnitCategory category = new UnitCategory();
        category.setKey("favorites");
        category.setTitleRes(R.string.ctg_favorites_title);
        category.setHintRes(R.string.ctg_favorites_hint);
        category.setIconRes(R.drawable.ic_favorites);
        category.setName(context.getString(R.string.ctg_favorites_title));
        Set<String> entries = preferences(context).getStringSet(KEY, new HashSet<>());
        // Following the sorted categories puts favourites in the repository's category order, not
        // in the order they were marked; a stored code whose unit is no longer listed is simply
        // never matched.
        for (UnitCategory each : UnitRepository.getInstance(context).getSortedUnits()) {
            // Each category is looked up again by its code and skipped when that lookup returns
            // null.
            UnitCategory loaded = UnitRepository.getInstance(context).findUnitByCode(each.getCode());
            if (loaded == null) continue;
            for (Unit unit : loaded.getUnits()) {
                if (entries.contains(entry(unit))) {
                    category.addUnit(unit);
                }
            }
        }
        return category;
    }
}
