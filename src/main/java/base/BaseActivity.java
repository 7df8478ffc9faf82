package base;

import android.app.ActionBar;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

/**
 * Common base of the app's secondary screens: the action bar offers "up", which closes the
 * screen.
 */
public class BaseActivity extends FragmentActivity {

    protected void setupToolbar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /** Screens with views to prepare after setContentView override this. */
    protected void setupViews() {
    }

    public void closeScreen() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closeScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
