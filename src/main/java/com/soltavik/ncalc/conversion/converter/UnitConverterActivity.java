/*
 * Builds one result row per unit of the category named in the intent and converts the typed
 * expression from the source unit into every unit whenever the text changes. onCreate inflates the
 * rows, attaches the watcher, picks the source and then sets the input to 1. Tapping a row makes
 * it the source and copies its shown value into the input, so the same quantity is measured in the
 * new unit. values and category.getUnits() share one order, and update and selectSource index both
 * by position.
 */
package com.soltavik.ncalc.conversion.converter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soltavik.calculator.free.R;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import app.calc.convert.NumericEvaluator;
import app.calc.convert.UnitConverterShortcut;
import app.currency.CurrencyManager;
import app.error.ErrorCodeException;
import base.BaseActivity;
import favorites.FavoriteUnits;
import model.Unit;
import model.UnitCategory;
import org.matheclipse.parser.client.math.MathException;
import unitconverter.ui.UnitRepository;

/**
 * The conversion screen of one category: the value entered in the source unit, shown in every
 * unit of the category. Tapping a row makes that unit the source.
 */
public class UnitConverterActivity extends BaseActivity {
    public static final String EXTRA_CATEGORY = "selectedCategoryCode";
    public static final String EXTRA_SOURCE_UNIT = "selectedSourceUnitCode";

    private UnitCategory category;
    private Unit source;
    private EditText input;
    private TextView sourceView;
    private TextView errorView;
    private Button favoriteButton;
    /**
     * Value views in the same order as category.getUnits(); index i shows the result for unit i.
     */
    private final List<TextView> values = new ArrayList<>();

    public static void start(Fragment fragment, String categoryCode, String sourceUnitCode, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), UnitConverterActivity.class);
        intent.putExtra(EXTRA_CATEGORY, categoryCode);
        intent.putExtra(EXTRA_SOURCE_UNIT, sourceUnitCode);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category = UnitRepository.getInstance(this).findUnitByCode(getIntent().getStringExtra(EXTRA_CATEGORY));
        // Closing before setContentView leaves the view fields unset; the check also lets
        // getUnits().get(0) below assume at least one unit.
        if (category == null || !category.hasUnits()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_unit_converter);
        setTitle(category.getName());
        setupToolbar();
        input = findViewById(R.id.input_value);
        sourceView = findViewById(R.id.txt_source_unit);
        errorView = findViewById(R.id.txt_error);
        favoriteButton = findViewById(R.id.btn_favorite);
        favoriteButton.setOnClickListener(v -> toggleFavorite());
        Button refreshButton = findViewById(R.id.btn_refresh);
        if ("currency".equals(category.getCode())) {
            refreshButton.setOnClickListener(v -> CurrencyManager.refreshRates(this));
        } else {
            refreshButton.setVisibility(View.GONE);
        }
        LinearLayout list = findViewById(R.id.result_list);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (Unit unit : category.getUnits()) {
            View row = inflater.inflate(R.layout.list_item_unit_result, list, false);
            ((TextView) row.findViewById(R.id.txt_name)).setText(unit.getName(this));
            ((TextView) row.findViewById(R.id.txt_symbol)).setText(unit.getSymbol(this));
            values.add(row.findViewById(R.id.txt_value));
            row.setOnClickListener(v -> selectSource(unit));
            list.addView(row);
        }
        String sourceCode = getIntent().getStringExtra(EXTRA_SOURCE_UNIT);
        // A missing extra falls back to the category's default unit; a code that matches no unit
        // leaves unit null, and the first unit is used.
        if (sourceCode == null) sourceCode = category.getDefaultFromUnit();
        Unit unit = sourceCode == null ? null : category.findUnitByCode(sourceCode);
        // Attached before setText("1") so that the initial value already triggers a conversion.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                update();
            }
        });
        // source is still null here, so selectSource skips the copy step and calls update
        // directly.
        selectSource(unit != null ? unit : category.getUnits().get(0));
        input.setText("1");
    }

    private void selectSource(Unit unit) {
        int index = category.getUnits().indexOf(unit);
        // Read before source changes: e.g. if the foot row shows 3.28083989501 while metre is the
        // source, tapping it puts that number into the input.
        String shown = source == null ? null : values.get(index).getText().toString();
        source = unit;
        sourceView.setText(getString(R.string.converter_source_unit, unit.getName(this), unit.getSymbol(this)));
        favoriteButton.setText(FavoriteUnits.getInstance(this).isFavorite(this, unit)
                ? R.string.converter_unfavorite : R.string.converter_favorite);
        if (shown != null && !shown.isEmpty()) {
            // Scientific output such as 1.5E+20 from format becomes 1.5*10^+20, a power-of-ten
            // expression.
            input.setText(shown.replace("E", "*10^"));
        } else {
            // An empty row, or the first call, keeps the input and reconverts it from the new
            // source.
            update();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.converter_shortcut).setOnMenuItemClickListener(
                item -> UnitConverterShortcut.createShortcut(this, category.getCode(), source));
        return super.onCreateOptionsMenu(menu);
    }

    private void toggleFavorite() {
        FavoriteUnits favorites = FavoriteUnits.getInstance(this);
        favorites.setFavorite(this, source, !favorites.isFavorite(this, source));
        // Reselecting the same unit refreshes the favourite label and puts its own shown value
        // back into the input.
        selectSource(source);
    }

    /**
     * Converts the entered expression's numeric value into every unit; an empty or non-numeric
     * expression clears the results, and a value the source rejects shows the error instead.
     */
    private void update() {
        errorView.setVisibility(View.GONE);
        String value = input.getText().toString().trim();
        List<Unit> units = category.getUnits();
        for (int i = 0; i < units.size(); i++) {
            try {
                values.get(i).setText(format(NumericEvaluator.evaluateNumeric(value, source, units.get(i))));
            } catch (MathException | NumberFormatException e) {
                for (TextView view : values) view.setText("");
                return;
            } catch (ErrorCodeException e) {
                for (TextView view : values) view.setText("");
                errorView.setText(R.string.converter_error);
                errorView.setVisibility(View.VISIBLE);
                return;
            } catch (ArithmeticException e) {
                // Only this unit shows as undefined; the loop goes on with the next unit.
                values.get(i).setText(R.string.converter_undefined);
            }
        }
    }

    /**
     * Rounds to 12 significant digits and drops trailing zeros; exponent is the power of ten of
     * the leading digit. 0.000123456 has precision 6 and scale 9, so 6 - 9 - 1 = -4 and it prints
     * plain. 1.5E+20 has precision 2 and scale -19, so 2 + 19 - 1 = 20 and it prints in scientific
     * form. Only exponents from -6 to 14 print plainly.
     */
    static String format(BigDecimal value) {
        BigDecimal shown = value.round(new MathContext(12)).stripTrailingZeros();
        if (shown.signum() == 0) return "0";
        int exponent = shown.precision() - shown.scale() - 1;
        return exponent >= -6 && exponent < 15 ? shown.toPlainString() : shown.toString();
    }
}
