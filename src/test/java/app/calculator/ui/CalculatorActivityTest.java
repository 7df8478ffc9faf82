/*
 * Resolves the launcher intent against the package manager, then starts CalculatorActivity through
 * Robolectric's full lifecycle. It checks that the key popup views exist and prints the view tree
 * under the content root. A second test uses the options menu: the converter item must start the
 * conversion categories screen, and the functions item shows a dialog whose second entry opens the
 * function wizard with a FunctionSpec extra.
 */
package app.calculator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;

import com.soltavik.calculator.evritro.wizard.FunctionWizardActivity;
import com.soltavik.calculator.free.R;
import com.soltavik.ncalc.conversion.category.ConversionCategoriesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import app.docs.FunctionSpec;

/** The app's start: the launcher activity as the manifest names it, brought up under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {

    @Test
    public void launcherComesUpWithKeyPopupOverlay() {
        // ACTION_MAIN with CATEGORY_LAUNCHER, limited to this package, must resolve to exactly one
        // activity: the calculator.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());
        assertEquals(CalculatorActivity.class.getName(), launchers.get(0).activityInfo.name);

        // setup() takes the activity through create, start, resume and becoming visible, so the
        // layout is inflated and attached before views are looked up.
        CalculatorActivity activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        assertEquals("Calculator", activity.getString(R.string.app_name));
        ViewGroup wrapper = activity.findViewById(R.id.key_popup_parent);
        assertNotNull(wrapper.findViewById(R.id.key_list_wrapper));
        assertNotNull(wrapper.findViewById(R.id.key_list));
        // The printed tree is diagnostic output only; no assertion depends on it.
        System.out.println("Started " + activity.getClass().getName() + ":");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    @Test
    public void menuOpensTheConverterAndTheFunctionWizard() {
        CalculatorActivity activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_unit_converter));
        assertEquals(ConversionCategoriesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_functions));
        // The dialog entry at index 1 is the one the test expects to open the wizard for the
        // function named D.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent wizard = shadowOf(activity).getNextStartedActivity();
        assertEquals(FunctionWizardActivity.class.getName(), wizard.getComponent().getClassName());
        // The wizard receives its function as a serializable extra under this key, and its name
        // must be D.
        assertEquals("D", ((FunctionSpec) wizard.getSerializableExtra("FunctionWizardFragment.EXTRA_FUNCTION_PROPERTIES")).getName());
    }

    /**
     * Walks the view hierarchy depth first and prints each view's class name and resource entry
     * name, adding two spaces of indent per level. A view with no id prints its class name only.
     */
    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        System.out.println(indent + view.getClass().getSimpleName() + id);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
