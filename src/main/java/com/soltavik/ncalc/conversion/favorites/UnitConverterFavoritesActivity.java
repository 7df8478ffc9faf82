/*
 * Reads the favourite units once when the screen is created and shows each one as its name
 * followed by its category name in brackets. Tapping a row returns that unit's category code and
 * unit code to the caller as result extras, then closes the screen. A row's position indexes the
 * same list the labels were built from, so the two lists must keep the same order.
 */
package com.soltavik.ncalc.conversion.favorites;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.soltavik.calculator.free.R;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;
import favorites.FavoriteUnits;
import model.Unit;

/**
 * Lists the favourite units; picking one returns its category and unit codes to the caller.
 */
public class UnitConverterFavoritesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_converter_favorites);
        setupToolbar();
        // The list is captured by the click handler below, which looks a unit up by its row
        // position.
        final List<Unit> units = FavoriteUnits.getInstance(this).getCategory(this).getUnits();
        List<String> names = new ArrayList<>();
        for (Unit unit : units) {
            names.add(unit.getName(this) + " (" + unit.getCategory().getName() + ")");
        }
        ListView list = findViewById(R.id.list_favorites);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // With no favourites the adapter is empty, and the txt_empty view is shown in place of the
        // list.
        list.setEmptyView(findViewById(R.id.txt_empty));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Unit unit = units.get(position);
            Intent data = new Intent();
            data.putExtra("selectedCategoryCode", unit.getCategory().getCode());
            data.putExtra("selectedSourceUnitCode", unit.getCode());
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
