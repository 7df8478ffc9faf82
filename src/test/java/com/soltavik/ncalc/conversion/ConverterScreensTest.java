/*
 * Tests the unit conversion screens: the category list, the favorites round trip, the converter's
 * value list with typed expressions, pinned shortcuts and an out-of-range temperature. The
 * converter is launched with selectedCategoryCode and selectedSourceUnitCode extras. Values are
 * read from the result list by unit name through rowNamed.
 */
package com.soltavik.ncalc.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.units5.UnitCatalog;
import com.soltavik.calculator.free.R;
import com.soltavik.ncalc.conversion.category.ConversionCategoriesActivity;
import com.soltavik.ncalc.conversion.converter.UnitConverterActivity;
import model.UnitCategory;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import unitconverter.ui.UnitRepository;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ConverterScreensTest {

    @Before
    public void freshRepository() {
        // Reset before each test so earlier tests' changes to the repository do not carry over.
        UnitRepository.reset();
    }

    /**
     * Looks through the direct children only. A missing name fails the test with that name as the
     * message.
     */
    private static View rowNamed(ViewGroup rows, int id, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(id);
            if (name != null && text.contentEquals(name.getText())) return rows.getChildAt(i);
        }
        throw new AssertionError(text);
    }

    @Test
    public void categoryListShowsFavoritesThenOneHeaderPerGroupAndOpensTheConverter() {
        ConversionCategoriesActivity activity = Robolectric.buildActivity(ConversionCategoriesActivity.class).setup().get();
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.recycler_view)).getChildAt(0);

        assertEquals("Favorites", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        // Row 0 is the Favorites entry and row 1 is already a group header.
        assertNotNull(rows.getChildAt(1).findViewById(R.id.txt_title));
        Set<Integer> groups = new HashSet<>();
        // Headers are expected once per distinct group name resource among the catalog's
        // categories.
        for (UnitCategory category : UnitCatalog.buildCategories()) groups.add(category.getGroupNameRes());
        int headers = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(R.id.txt_title) != null) headers++;
        }
        assertEquals(groups.size(), headers);
        // Assumes 40 categories: with 8 groups, for example, the list would hold 1 + 40 + 8 = 49
        // rows.
        assertEquals(1 + 40 + groups.size(), rows.getChildCount());

        rowNamed(rows, R.id.txt_name, "Length").performClick();
        // The category is opened for a result, with its code as the extra and REQUEST_CONVERT as
        // the request code.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UnitConverterActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("length", started.intent.getStringExtra("selectedCategoryCode"));
        assertEquals(ConversionCategoriesActivity.REQUEST_CONVERT, started.requestCode);
    }

    @Test
    public void favoritesResultOpensTheConverterAtTheChosenUnit() {
        ConversionCategoriesActivity activity = Robolectric.buildActivity(ConversionCategoriesActivity.class).setup().get();
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.recycler_view)).getChildAt(0);
        rowNamed(rows, R.id.txt_name, "Favorites").performClick();
        ShadowActivity.IntentForResult favorites = shadowOf(activity).getNextStartedActivityForResult();

        Intent chosen = new Intent().putExtra("selectedCategoryCode", "weight").putExtra("selectedSourceUnitCode", "pound");
        // A result naming weight and pound, handed back to the category list, starts the converter
        // with both extras passed on.
        shadowOf(activity).receiveResult(favorites.intent, android.app.Activity.RESULT_OK, chosen);
        Intent converter = shadowOf(activity).getNextStartedActivity();
        assertEquals("weight", converter.getStringExtra("selectedCategoryCode"));
        assertEquals("pound", converter.getStringExtra("selectedSourceUnitCode"));
    }

    /**
     * Starts the converter from explicit extras alone, with no category screen before it.
     */
    private static UnitConverterActivity converter(String category, String unit) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), UnitConverterActivity.class)
                .putExtra("selectedCategoryCode", category).putExtra("selectedSourceUnitCode", unit);
        return Robolectric.buildActivity(UnitConverterActivity.class, intent).setup().get();
    }

    private static String valueOf(UnitConverterActivity activity, String unitName) {
        View row = rowNamed(activity.findViewById(R.id.result_list), R.id.txt_name, unitName);
        return ((TextView) row.findViewById(R.id.txt_value)).getText().toString();
    }

    @Test
    public void conversionScreenShowsTheValueInEveryUnit() {
        UnitConverterActivity activity = converter("length", "mile");
        // One mile shows as 1760 yards before anything is typed, so the default amount is 1.
        assertEquals("1760", valueOf(activity, "Yard"));
        ((EditText) activity.findViewById(R.id.input_value)).setText("2");
        assertEquals("3520", valueOf(activity, "Yard"));

        // Tapping a row makes that unit the source and moves its shown value into the input, so
        // Mile now reads 2.
        rowNamed(activity.findViewById(R.id.result_list), R.id.txt_name, "Yard").performClick();
        assertEquals("3520", ((EditText) activity.findViewById(R.id.input_value)).getText().toString());
        assertEquals("2", valueOf(activity, "Mile"));
    }

    @Test
    public void conversionScreenEvaluatesTypedExpressions() {
        UnitConverterActivity activity = converter("length", "meter");
        EditText input = activity.findViewById(R.id.input_value);
        input.setText("2*3");
        // The typed expression is evaluated first: 2*3 m is 0.006 km and about 19.685 ft, of which
        // only six characters are compared.
        assertEquals("0.006", valueOf(activity, "Kilometer"));
        assertEquals("19.685", valueOf(activity, "Foot").substring(0, 6));
        input.setText("10^9");
        // Switching the source to Picometer keeps the quantity, so Kilometer still reads 1000000,
        // which is 10^9 m.
        rowNamed(activity.findViewById(R.id.result_list), R.id.txt_name, "Picometer").performClick();
        assertEquals("1000000", valueOf(activity, "Kilometer"));
        // An unknown symbol or an empty field clears the values instead of showing a number.
        for (String typed : new String[] {"x+1", ""}) {
            input.setText(typed);
            assertEquals("", valueOf(activity, "Kilometer"));
        }
        activity = converter("time", "hour");
        ((EditText) activity.findViewById(R.id.input_value)).setText("1/3");
        // A third of an hour must show exactly 20 minutes.
        assertEquals("20", valueOf(activity, "Minute"));
    }

    @Test
    public void shortcutActionPinsTheShownUnitAndItsIntentOpensTheConverter() {
        ShortcutManager manager = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        // The shortcut manager is told pinning is supported before the menu action runs.
        shadowOf(manager).setIsRequestPinShortcutSupported(true);
        Menu menu = shadowOf(converter("length", "mile")).getOptionsMenu();
        // The first options item is the pin action.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        Intent intent = manager.getPinnedShortcuts().get(0).getIntent();
        assertEquals(UnitConverterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("length", intent.getStringExtra("selectedCategoryCode"));
        assertEquals("mile", intent.getStringExtra("selectedSourceUnitCode"));
        // The target must be exported so the shortcut's intent can be resolved and launched from
        // outside the app.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.exported);

        // The pinned intent alone reopens the converter on Mile with the default amount.
        UnitConverterActivity activity = Robolectric.buildActivity(UnitConverterActivity.class, intent).setup().get();
        assertEquals("From: Mile (mi)", ((TextView) activity.findViewById(R.id.txt_source_unit)).getText().toString());
        assertEquals("1760", valueOf(activity, "Yard"));
    }

    @Test
    public void conversionScreenReportsATemperatureBelowAbsoluteZero() {
        UnitConverterActivity activity = converter("temperature", "celsius");
        ((EditText) activity.findViewById(R.id.input_value)).setText("100");
        assertEquals("212", valueOf(activity, "Fahrenheit"));
        ((EditText) activity.findViewById(R.id.input_value)).setText("-300");
        // -300 °C is below absolute zero, so the error view shows and the Kelvin value stays
        // empty.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_error).getVisibility());
        assertEquals("", valueOf(activity, "Kelvin"));
    }
}
