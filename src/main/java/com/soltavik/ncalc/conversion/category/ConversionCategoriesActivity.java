package com.soltavik.ncalc.conversion.category;

import android.os.Bundle;

import com.soltavik.calculator.free.R;

import base.BaseActivity;
import unitconverter.ui.UnitConverterFragment;

/**
 * Hosts the converter's category list.
 */
public class ConversionCategoriesActivity extends BaseActivity {
    /**
     * The request of the conversion screen; its result reloads the list or closes this screen.
     */
    public static final int REQUEST_CONVERT = 1312;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion_categories);
        setupToolbar();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, UnitConverterFragment.newInstance(), "categories")
                    .commit();
        }
    }
}
