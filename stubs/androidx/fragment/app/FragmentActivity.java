// Stand-in for androidx.fragment.app.FragmentActivity: an activity that hosts fragments and forwards its lifecycle to them.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

/**
 * Only the create, start, resume, pause, stop, destroy and save steps reach fragments here; the
 * library also passes configuration changes and low-memory calls to them.
 */
public class FragmentActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager(this);
    private final SparseArray<Fragment> resultTargets = new SparseArray<>();

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        resultTargets.put(requestCode, fragment);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            fragments.restoreState(savedInstanceState.getBundle(FragmentManager.CHILDREN_KEY));
        }
        fragments.moveToState(FragmentManager.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.moveToState(FragmentManager.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.moveToState(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.moveToState(FragmentManager.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.moveToState(FragmentManager.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.moveToState(FragmentManager.INITIALIZING);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(FragmentManager.CHILDREN_KEY, fragments.saveState());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment target = resultTargets.get(requestCode);
        if (target != null) {
            resultTargets.remove(requestCode);
            target.onActivityResult(requestCode, resultCode, data);
        }
    }
}
