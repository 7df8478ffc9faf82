package model;

import android.content.Context;

import java.math.BigDecimal;

/**
 * One unit of a catalog category: its code, the converter class that does its arithmetic, its
 * place in the catalog and its name and symbol resources. The catalog sets each field under
 * several setter names; the setters of one group below all write the same field.
 */
public class Unit {
    private String code;
    private Class<? extends app.units.core.Unit> converterClass;
    private String factor;
    private double catalogOrder;
    private int order;
    private int nameRes;
    private int symbolRes;
    private boolean extended;
    private UnitCategory category;
    private app.units.core.Unit value;

    // code
    public void setKey(String code) { this.code = code; }
    public void setId(String code) { this.code = code; }
    public void setCode(String code) { this.code = code; }
    public void setName(String code) { this.code = code; }
    public void r(String code) { this.code = code; }

    public String getCode() {
        return code;
    }

    // converter class
    public void setConverterClass(Class<? extends app.units.core.Unit> c) { converterClass = c; }
    public void setUnitClass(Class<? extends app.units.core.Unit> c) { converterClass = c; }
    public void setUnitType(Class<? extends app.units.core.Unit> c) { converterClass = c; }
    public void setScale(Class<? extends app.units.core.Unit> c) { converterClass = c; }
    public void z(Class<? extends app.units.core.Unit> c) { converterClass = c; }

    // place in the catalog
    public void setFactor(double order) { catalogOrder = order; }
    public void setOrder(double order) { catalogOrder = order; }
    public void setIndex(double order) { catalogOrder = order; }
    public void setSortOrder(double order) { catalogOrder = order; }
    public void setPosition(double order) { catalogOrder = order; }
    public void u(double order) { catalogOrder = order; }

    public double getCatalogOrder() {
        return catalogOrder;
    }

    // conversion factor, as BigDecimal text
    public void setFactor(String factor) { this.factor = factor; }
    public void setRatio(String factor) { this.factor = factor; }
    public void s(String factor) { this.factor = factor; }

    // name resource
    public void setNameRes(int res) { nameRes = res; }
    public void setName(int res) { nameRes = res; }
    public void setNameResource(int res) { nameRes = res; }
    public void v(int res) { nameRes = res; }

    // symbol resource
    public void setSymbolRes(int res) { symbolRes = res; }
    public void setSymbol(int res) { symbolRes = res; }
    public void setSymbolResource(int res) { symbolRes = res; }
    public void x(int res) { symbolRes = res; }

    public void setExtended(boolean extended) {
        this.extended = extended;
    }

    /**
     * The position in its category after the last sort, from 0 up.
     */
    public void setOrder(int order) {
        this.order = order;
    }

    public void setCategory(UnitCategory category) {
        this.category = category;
    }

    public UnitCategory getCategory() {
        return category;
    }

    public String getName(Context context) {
        return context.getString(nameRes);
    }

    public String getSymbol(Context context) {
        return context.getString(symbolRes);
    }

    /**
     * The converter, made once from the converter class (and the factor, when one is set), so
     * that whatever is set on it stays for later conversions.
     */
    public app.units.core.Unit getValue() {
        if (value == null) {
            try {
                java.lang.reflect.Constructor<? extends app.units.core.Unit> constructor
                        = converterClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                value = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(converterClass.getName(), e);
            }
            if (factor != null) {
                value.setFactor(new BigDecimal(factor.trim()));
            }
        }
        return value;
    }

    public app.units.core.Unit getCoreUnit() {
        return getValue();
    }
}
