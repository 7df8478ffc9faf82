/*
 * Drives FunctionWizardActivity end to end for several FunctionDocs specs, opening it through the
 * intent FunctionWizardActivity.start builds. Each test types into argument fields found in view
 * order, presses calculate and reads the result list, whose newest row sits at index 0.
 * Calculations go through AsyncTask, so setUp runs that executor inline and calculate() idles the
 * main looper to deliver results. Further tests cover validation errors, a result arriving after
 * destruction, inputs kept per function and the help menu.
 */
package com.soltavik.calculator.evritro.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evritro.programming.document.MarkdownDocumentActivity;
import com.soltavik.calculator.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.docs.FunctionDocs;
import app.docs.FunctionSpec;

/** The function wizard as FunctionWizardActivity.start opens it: arguments in, results out. */
@RunWith(RobolectricTestRunner.class)
public class FunctionWizardActivityTest {
    private ActivityController<FunctionWizardActivity> controller;
    private FunctionWizardActivity wizard;

    @Before
    public void setUp() {
        // Runs AsyncTask work at once on the calling thread, so a click on calculate finishes its
        // background part before the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Lets FunctionWizardActivity.start build the intent from a throwaway caller, then launches
     * the wizard with exactly that intent, so the wizard reads the extras start writes. Calling it
     * again replaces controller and wizard.
     */
    private void open(FunctionSpec spec) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FunctionWizardActivity.start(caller, spec);
        Intent started = shadowOf(caller).getNextStartedActivity();
        controller = Robolectric.buildActivity(FunctionWizardActivity.class, started).setup();
        wizard = controller.get();
    }

    /**
     * The field indices used by the tests follow the depth-first order in which collect meets
     * EditTexts inside container_argument.
     */
    private List<EditText> fields() {
        List<EditText> fields = new ArrayList<>();
        collect(wizard.findViewById(R.id.container_argument), fields);
        return fields;
    }

    private static void collect(View view, List<EditText> fields) {
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }

    private void calculate() {
        wizard.findViewById(R.id.btn_calculate).performClick();
        // Idling the main looper delivers any result posted after the click before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The result view's first child holds the result rows as its own children.
     */
    private ViewGroup rows() {
        return (ViewGroup) ((ViewGroup) wizard.findViewById(R.id.calculation_result_recycler_view)).getChildAt(0);
    }

    private String text(int row, int id) {
        return ((TextView) rows().getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void derivativeIsCalculatedAndListedNewestFirst() {
        open(FunctionDocs.derivative());
        assertEquals("D", wizard.getTitle().toString());
        fields().get(0).setText("x^2");
        calculate();
        assertEquals("D(x^2,x)", text(0, R.id.txt_title));
        assertEquals("2 \\cdot x", text(0, R.id.latex_result_view));

        fields().get(0).setText("x^3");
        calculate();
        assertEquals(2, rows().getChildCount());
        assertEquals("D(x^3,x)", text(0, R.id.txt_title));
    }

    @Test
    public void factorIntegerGivesLatexAndFactorDiagram() {
        open(FunctionDocs.factorInteger());
        EditText number = fields().get(0);
        // The number argument is set up for signed whole numbers.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, number.getInputType());
        number.setText("12");
        calculate();
        // One calculation yields two rows: the LaTeX result at row 0 and the factor diagram's text
        // at row 1.
        assertEquals(2, rows().getChildCount());
        assertEquals("FactorInteger(12)", text(0, R.id.txt_title));
        assertEquals("{2}^{2} \\cdot {3}^{1}", text(0, R.id.latex_result_view));
        assertEquals("12 = {{2,2},{3,1}}", text(1, R.id.txt_result_text));
    }

    @Test
    public void listsAndPairsMakeTheCall() {
        open(FunctionDocs.solve());
        fields().get(0).setText("x^2-1");
        calculate();
        assertEquals("Solve({x^2-1==0},{x},Complexes)", text(0, R.id.txt_title));

        // After one click on each add button, fields 2 and 3 are the new equation's two sides and
        // field 5 is the new variable, as the expected call shows.
        List<View> add = buttons(wizard.getString(R.string.add_argument));
        add.get(0).performClick();
        add.get(1).performClick();
        fields().get(2).setText("y");
        fields().get(3).setText("2");
        fields().get(5).setText("y");
        calculate();
        assertEquals("Solve({x^2-1==0,y==2},{x,y},Complexes)", text(0, R.id.txt_title));

        // The second remove button drops the added variable y, while the added equation stays in
        // the call.
        buttons(wizard.getString(R.string.remove_argument)).get(1).performClick();
        calculate();
        assertEquals("Solve({x^2-1==0,y==2},{x},Complexes)", text(0, R.id.txt_title));
    }

    @Test
    public void resultArrivingAfterTheScreenIsClosedIsDropped() {
        open(FunctionDocs.derivative());
        // Collecting the tasks instead of running them lets the screen be destroyed while a
        // calculation is pending. Running them afterwards must finish without an exception.
        List<Runnable> running = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(running::add);
        fields().get(0).setText("x^2");
        wizard.findViewById(R.id.btn_calculate).performClick();
        controller.pause().stop().destroy();
        running.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<View> buttons(String label) {
        ArrayList<View> found = new ArrayList<>();
        wizard.findViewById(R.id.container_argument).findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    @Test
    public void emptyOrBadFieldShowsTheErrorAndRunsNothing() {
        open(FunctionDocs.derivative());
        calculate();
        // An empty field gets the error, no row is added and the calculate button is left enabled
        // for a retry.
        assertEquals("Empty value", fields().get(0).getError().toString());
        assertEquals(0, rows().getChildCount());
        assertTrue(wizard.findViewById(R.id.btn_calculate).isEnabled());

        fields().get(0).setText("x^2+");
        calculate();
        // Unparsable input also sets a non-empty error and adds no row.
        assertTrue(fields().get(0).getError().length() > 0);
        assertEquals(0, rows().getChildCount());
    }

    @Test
    public void inputsAreKeptPerFunctionAndClearRestoresDefaults() {
        // Text typed into both fields survives destroying the screen and reopening the same
        // function.
        open(FunctionDocs.derivative());
        fields().get(0).setText("sin(x)");
        fields().get(1).setText("y");
        controller.pause().stop().destroy();

        open(FunctionDocs.derivative());
        assertEquals("sin(x)", fields().get(0).getText().toString());
        assertEquals("y", fields().get(1).getText().toString());
        // Clear empties the expression but puts the variable back to its default x.
        wizard.findViewById(R.id.btn_clear).performClick();
        assertEquals("", fields().get(0).getText().toString());
        assertEquals("x", fields().get(1).getText().toString());

        // A different function does not see the derivative's saved input.
        open(FunctionDocs.mod());
        assertEquals("", fields().get(0).getText().toString());
    }

    @Test
    public void helpOpensTheFunctionsDocumentWhenThereIsOne() {
        // For a documented function the help item shows and opens MarkdownDocumentActivity under
        // the function's name.
        open(FunctionDocs.derivative());
        RoboMenu menu = new RoboMenu(wizard);
        wizard.onCreateOptionsMenu(menu);
        wizard.onPrepareOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.action_open_document).isVisible());
        wizard.onOptionsItemSelected(new RoboMenuItem(R.id.action_open_document));
        Intent started = shadowOf(wizard).getNextStartedActivity();
        MarkdownDocumentActivity document = Robolectric.buildActivity(MarkdownDocumentActivity.class, started).setup().get();
        assertEquals("D", document.getTitle().toString());
        assertTrue(((TextView) document.findViewById(R.id.txt_document)).getText().toString().contains("D(f, x)"));

        // For a name with no document the item is hidden, and selecting it anyway starts nothing.
        open(new FunctionSpec("NoSuchFunction"));
        menu = new RoboMenu(wizard);
        wizard.onCreateOptionsMenu(menu);
        wizard.onPrepareOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.action_open_document).isVisible());
        wizard.onOptionsItemSelected(new RoboMenuItem(R.id.action_open_document));
        assertNull(shadowOf(wizard).getNextStartedActivity());
    }
}
