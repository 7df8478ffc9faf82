/*
 * Mutable holder for one category of the unit catalog. Each field can be written through any of
 * its alias setters, units are appended in order to a list, and findUnitByCode and clone read that
 * list. The localized name and group name are plain strings held apart from their resource ids.
 * clone gives a copy whose list can be reordered on its own.
 */
package model;

import java.util.ArrayList;
import java.util.List;

/**
 * A catalog category: its code, group, order, default units, resources and units. The catalog
 * sets each field under several setter names; the setters of one group below all write the same
 * field. Name and group name are the localized titles, set after loading.
 */
public class UnitCategory implements Cloneable {
    private String code;
    private String groupCode;
    private int order;
    private String defaultFromUnit;
    private String defaultToUnit;
    private int nameRes;
    private int groupNameRes;
    private int descriptionRes;
    private int iconRes;
    /**
     * Stays null until setName is called.
     */
    private String name;
    private String groupName;
    private boolean header;
    /**
     * Created empty, so getUnits and hasUnits work before any unit is added; clone swaps in a
     * fresh list for the copy.
     */
    private ArrayList<Unit> units = new ArrayList<>();

    // code
    public void setKey(String code) { this.code = code; }
    /**
     * Overloads are chosen by argument type: an int goes to setId(int), which writes the order,
     * not the code.
     */
    public void setId(String code) { this.code = code; }
    public void setCode(String code) { this.code = code; }
    public void v(String code) { this.code = code; }

    public String getCode() {
        return code;
    }

    // group code
    public void setGroupKey(String group) { groupCode = group; }
    public void setGroupId(String group) { groupCode = group; }
    public void setGroupCode(String group) { groupCode = group; }
    /**
     * Stores only the code; groupName and groupNameRes are left as they are.
     */
    public void setGroup(String group) { groupCode = group; }
    public void B(String group) { groupCode = group; }

    // order; odd values that keep each group together
    public void setId(int order) { this.order = order; }
    public void setIndex(int order) { this.order = order; }
    public void setSortOrder(int order) { this.order = order; }
    public void setOrder(int order) { this.order = order; }
    public void setFlags(int order) { this.order = order; }
    public void H(int order) { this.order = order; }

    public int getOrder() {
        return order;
    }

    // code of the default source unit
    public void setDefaultUnit(String unit) { defaultFromUnit = unit; }
    public void setDefaultFromUnit(String unit) { defaultFromUnit = unit; }
    public void setBaseUnit(String unit) { defaultFromUnit = unit; }
    public void setBaseName(String unit) { defaultFromUnit = unit; }
    public void setDefaultName(String unit) { defaultFromUnit = unit; }
    public void setDefaultSourceUnit(String unit) { defaultFromUnit = unit; }
    public void setDefaultUnitFrom(String unit) { defaultFromUnit = unit; }
    public void w(String unit) { defaultFromUnit = unit; }

    /**
     * Only a code: nothing here checks that it names one of this category's units, and
     * findUnitByCode returns null for a code that matches none.
     */
    public String getDefaultFromUnit() {
        return defaultFromUnit;
    }

    // code of the default target unit
    public void setDefaultToUnit(String unit) { defaultToUnit = unit; }
    public void setMainUnit(String unit) { defaultToUnit = unit; }
    public void setBaseSymbol(String unit) { defaultToUnit = unit; }
    public void setDefaultSymbol(String unit) { defaultToUnit = unit; }
    public void setDefaultTargetUnit(String unit) { defaultToUnit = unit; }
    public void setDefaultUnitTo(String unit) { defaultToUnit = unit; }
    public void setSecondaryUnit(String unit) { defaultToUnit = unit; }
    public void setDisplayUnit(String unit) { defaultToUnit = unit; }
    public void x(String unit) { defaultToUnit = unit; }

    public String getDefaultToUnit() {
        return defaultToUnit;
    }

    // title
    public void setTitleRes(int res) { nameRes = res; }
    /**
     * Takes a resource id; the text itself is set through setName(String).
     */
    public void setTitle(int res) { nameRes = res; }
    public void setTitleResource(int res) { nameRes = res; }
    public void u(int res) { nameRes = res; }

    public int getNameRes() {
        return nameRes;
    }

    // group title
    public void setGroupTitleRes(int res) { groupNameRes = res; }
    public void setGroupTitle(int res) { groupNameRes = res; }
    public void setGroupTitleResource(int res) { groupNameRes = res; }
    public void D(int res) { groupNameRes = res; }

    public int getGroupNameRes() {
        return groupNameRes;
    }

    // hint; 0 means none
    public void setHintRes(int res) { descriptionRes = res; }
    public void setHint(int res) { descriptionRes = res; }
    public void setHintResource(int res) { descriptionRes = res; }
    public void E(int res) { descriptionRes = res; }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    // icon
    public void setIconRes(int res) { iconRes = res; }
    public void setIcon(int res) { iconRes = res; }
    public void setIconResource(int res) { iconRes = res; }
    public void F(int res) { iconRes = res; }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Appends with no check for a duplicate code; findUnitByCode then returns the one added first.
     */
    public void addUnit(Unit unit) { units.add(unit); }
    public void b(Unit unit) { units.add(unit); }

    /**
     * Returns the live list, not a copy: sorting or adding through it changes this category.
     */
    public List<Unit> getUnits() {
        return units;
    }

    /**
     * True after the first addUnit or b; false for a new category.
     */
    public boolean hasUnits() {
        return !units.isEmpty();
    }

    /**
     * Scans the list in order and returns the first match; each unit must have a code, and a null
     * argument matches none and yields null.
     */
    public Unit findUnitByCode(String code) {
        for (Unit unit : units) {
            if (unit.getCode().equals(code)) return unit;
        }
        return null;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isHeader() {
        return header;
    }

    /**
     * Returns this so that the call can be chained, e.g. category.clone().setHeader(true).
     */
    public UnitCategory setHeader(boolean header) {
        this.header = header;
        return this;
    }

    /**
     * A copy with its own unit list, so that sorting one does not reorder the other.
     */
    @Override
    public UnitCategory clone() {
        try {
            // Object.clone copies each field shallowly, so the copy shares the Unit objects
            // themselves; only the list is new.
            UnitCategory copy = (UnitCategory) super.clone();
            copy.units = new ArrayList<>(units);
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
