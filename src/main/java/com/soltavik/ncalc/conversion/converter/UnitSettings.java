package com.soltavik.ncalc.conversion.converter;

import android.content.Context;

import model.Unit;
import util.PreferenceHelper;

/**
 * Per-unit switches: a unit whose key holds false is left out of the converter's lists.
 */
public class UnitSettings {

    public static String getKey(Unit unit) {
        return key(unit.getCategory().getCode(), unit.getCode());
    }

    private static String key(String categoryCode, String unitCode) {
        return "pref_unit_enabled_" + categoryCode + "_" + unitCode;
    }

    public static void disableUnit(Context context, String categoryCode, String unitCode) {
        PreferenceHelper.putBoolean(context, key(categoryCode, unitCode), false);
    }
}
