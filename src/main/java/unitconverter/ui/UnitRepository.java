/*
 * Holds the unit categories shared across the app as a lazily created singleton, and builds,
 * filters and sorts them. load runs a fixed pipeline. It builds categories from the catalog,
 * localizes names and links units to their categories, uppercases currency symbols, and snapshots
 * an alphabetical copy. It then disables certain length units outside Russian locales, and drops
 * units switched off in preferences and currencies unknown to CurrencyManager. Finally it sorts
 * categories, marks group starts, snapshots the list and numbers the units in each category. Later
 * steps read what earlier ones set, so the order matters. load can be called again to rebuild
 * everything in place.
 */
package unitconverter.ui;

import android.content.Context;

import app.arithmetic.ArithmeticUnit;
import app.currency.CurrencyManager;
import app.units5.UnitCatalog;

import com.soltavik.ncalc.conversion.converter.UnitSettings;

import model.Unit;
import model.UnitCategory;

import settings.Preferences;
import settings.SortOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class UnitRepository {
    /**
     * Null until the first getInstance call, and again after reset.
     */
    private static UnitRepository instance;
    /**
     * Working list that load filters and sorts; findUnitByCode searches it.
     */
    private List<UnitCategory> units;
    /**
     * Snapshot of units taken after category sorting and header marking.
     */
    private ArrayList<UnitCategory> unitsCopy;
    /**
     * Alphabetical clones taken before any unit is disabled or filtered out.
     */
    private ArrayList<UnitCategory> sortedUnits;

    private UnitRepository(Context context) {
        load(context);
    }

    private void initCurrencies() {
        uppercaseCurrencyCodes();
    }

    /**
     * The next getInstance builds a fresh repository and runs load again.
     */
    public static void reset() {
        instance = null;
    }

    /**
     * Synchronized so concurrent first calls create a single instance. The context is used only by
     * the call that creates it.
     */
    public static synchronized UnitRepository getInstance(Context context) {
        if (instance == null) {
            instance = new UnitRepository(context);
        }
        return instance;
    }

    /**
     * With a default language of "ru" nothing changes. Any other language disables these ten
     * length units through UnitSettings on every load.
     */
    private void disableRussianUnits(Context context) {
        Locale current = Locale.getDefault();
        if (current.getLanguage().equalsIgnoreCase("ru")) {
            return;
        }
        UnitSettings.disableUnit(context, "length", "russia_Dot");
        UnitSettings.disableUnit(context, "length", "russia_Line");
        UnitSettings.disableUnit(context, "length", "russia_Vershok");
        UnitSettings.disableUnit(context, "length", "russia_Span");
        UnitSettings.disableUnit(context, "length", "russia_Arshin");

        UnitSettings.disableUnit(context, "length", "russia_Sazhen");
        UnitSettings.disableUnit(context, "length", "russia_MakhovayaSazhen");
        UnitSettings.disableUnit(context, "length", "russia_KosayaSazhen");
        UnitSettings.disableUnit(context, "length", "russia_MezhevayaVerst");
        UnitSettings.disableUnit(context, "length", "russia_Verst");
    }

    /**
     * Resolves display and group names with the given context's resources and links every unit
     * back to its category.
     */
    private void localizeUnits(Context context) {
        for (UnitCategory category : units) {
            category.setName(context.getResources().getString(category.getNameRes()));
            category.setGroupName(context.getResources().getString(category.getGroupNameRes()));
            final List<Unit> unitList = category.getUnits();
            for (Unit unit : unitList) {
                attachUnit(category, unit);
            }
        }
    }

    private void attachUnit(UnitCategory category, Unit r) {
        r.setCategory(category);
    }

    // drop units whose preference flag is off, then categories left without units
    private void removeUnavailableUnits(Context context) {
        Iterator<UnitCategory> categoryItr = units.iterator();
        while (categoryItr.hasNext()) {
            UnitCategory category = categoryItr.next();
            final List<Unit> unitList = category.getUnits();
            Iterator<Unit> unitItr = unitList.iterator();
            while (unitItr.hasNext()) {
                Unit unit = unitItr.next();
                // The preference default is true, so a unit with no stored flag is kept. Removal
                // goes through the iterator so the list can shrink while it is walked.
                if (!Preferences.getBoolean(context, UnitSettings.getKey(unit), true)) {
                    unitItr.remove();
                }
            }
            // A category emptied by this pass is dropped; for example, a category whose only unit
            // is switched off disappears.
            if (!category.hasUnits()) {
                categoryItr.remove();
            }
        }
    }

    private void filterCurrencies(Context context) {
        // When no category has code "currency", nothing is filtered.
        UnitCategory currency = findUnitByCode("currency");
        Set<String> currencies = CurrencyManager.getCurrencyCodes(context);
        if (currency != null) {
            Iterator<Unit> itr = currency.getUnits().iterator();
            while (itr.hasNext()) {
                Unit unit = itr.next();
                // Compares against symbols set by uppercaseCurrencyCodes, so a unit with code
                // "usd" stays only if the set contains "USD".
                if (!currencies.contains(((ArithmeticUnit) unit.getValue()).getSymbol())) {
                    itr.remove();
                }
            }
        }
    }

    /**
     * In LOGICAL mode, the first category is flagged as a group start, and so is each one whose
     * group resource differs from the previous one. In any other mode every flag is cleared.
     * Groups A, A, B, A give true, false, true, true.
     */
    private void markGroupStarts(Context context) {
        boolean isLogicalMode = SortOrder.getCategoryComparator(context).getMode()
                == SortOrder.CategoryComparator.Mode.LOGICAL;
        UnitCategory lastUnit = null;
        for (UnitCategory unit : units) {
            unit.setHeader(false);
            if (!isLogicalMode) continue;
            if (lastUnit == null) {
                unit.setHeader(true);
                lastUnit = unit;
                continue;
            }
            if (lastUnit.getGroupNameRes() != unit.getGroupNameRes()) {
                unit.setHeader(true);
            }
            lastUnit = unit;
        }
    }

    private void sortUnits(Context context) {
        sortUnitsWith(context, units, null);
    }

    /**
     * A null comparator means the one from the current sort settings.
     */
    private void sortUnitsWith(Context context, List<UnitCategory> unitList, SortOrder.CategoryComparator orderProvider) {
        if (orderProvider == null) orderProvider = SortOrder.getCategoryComparator(context);
        Collections.sort(unitList, orderProvider);
    }

    private void sortUnitList(Context context) {
        sortItemsWith(context, units, null);
    }

    /**
     * After sorting, each unit's order is set to its index, so every category's units are numbered
     * 0, 1, 2 and so on.
     */
    private void sortItemsWith(Context context, List<UnitCategory> unitList, SortOrder.UnitComparator orderProvider) {
        if (orderProvider == null) orderProvider = SortOrder.getUnitComparator(context);
        for (UnitCategory category : unitList) {
            Collections.sort(category.getUnits(), orderProvider);
            final List<Unit> unitUnits = category.getUnits();
            for (int i = 0; i < unitUnits.size(); i++) {
                unitUnits.get(i).setOrder(i);
            }

        }
    }

    /**
     * Because this runs before disabling and filtering, findSortedUnitByCode can still find
     * categories that are later removed from units.
     */
    private void buildAlphabeticalCopy(Context context) {
        sortedUnits = new ArrayList<>();
        for (UnitCategory category : this.units) {
            sortedUnits.add(category.clone());
        }
        sortUnitsWith(
                context,
                sortedUnits,
                new SortOrder.CategoryComparator(SortOrder.CategoryComparator.Mode.ALPHABETIC)
        );
        sortItemsWith(
                context,
                sortedUnits,
                new SortOrder.UnitComparator(SortOrder.UnitComparator.Mode.ALPHABETIC, context)
        );
    }

    private void copyUnits() {
        // A new list holding the same category objects. Changes made to a category show through
        // both lists, but adding or removing entries in one list does not affect the other.
        unitsCopy = new ArrayList<>(units);
    }

    /**
     * Uppercasing with Locale.US keeps the result independent of the device locale, so code "usd"
     * always becomes symbol "USD".
     */
    private void uppercaseCurrencyCodes() {
        UnitCategory currency = findUnitByCode("currency");
        if (currency != null) {
            List<Unit> list = currency.getUnits();
            for (Unit unit : list) {
                ((ArithmeticUnit) unit.getValue()).setSymbol(unit.getCode().toUpperCase(Locale.US));
            }
        }
    }

    public List<UnitCategory> getSortedUnits() {
        return sortedUnits;
    }

    /**
     * @return a copy of the sorted category list
     */
    List<UnitCategory> getUnitsCopy() {
        return unitsCopy;
    }

    /**
     * Linear search by exact code over the filtered list; returns null when absent.
     */
    public UnitCategory findUnitByCode(String code) {
        for (UnitCategory unit : units) {
            if (unit.getCode().equals(code)) return unit;
        }
        return null;
    }

    public UnitCategory findSortedUnitByCode(String code) {
        for (UnitCategory unit : sortedUnits) {
            if (unit.getCode().equals(code)) return unit;
        }
        return null;
    }

    public void load(Context context) {
        // CurrencyManager is initialized here because filterCurrencies later asks it for codes.
        CurrencyManager.initialize(context);
        this.units = UnitCatalog.buildCategories();
        localizeUnits(context);
        initCurrencies();
        buildAlphabeticalCopy(context);
        // Must precede removeUnavailableUnits, which reads the per-unit preference flags.
        disableRussianUnits(context);

        removeUnavailableUnits(context);
        filterCurrencies(context);

        sortUnits(context);

        // Header flags depend on the final category order, so this must follow sortUnits.
        markGroupStarts(context);
        // Taken after the flags are set, so the list screen sees them.
        copyUnits();

        sortUnitList(context);
    }
}
