// Stand-in for androidx.fragment.app.FragmentManager: keeps an activity's or a fragment's child fragments and moves them through the lifecycle.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Transactions run at once on commit; a fragment added here is brought to the manager's state.
 */
public class FragmentManager {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;
    static final String CHILDREN_KEY = "androidx:fragments";

    private final FragmentActivity host;
    private final Fragment parent;
    private final List<Fragment> added = new ArrayList<>();
    private int state = INITIALIZING;

    FragmentManager(FragmentActivity host) {
        this.host = host;
        this.parent = null;
    }

    FragmentManager(Fragment parent) {
        this.host = null;
        this.parent = parent;
    }

    FragmentActivity activity() {
        return host != null ? host : parent.getActivity();
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : added) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    void add(Fragment fragment, int containerId, String tag) {
        // An already added fragment is ignored here, where the library throws
        // IllegalStateException.
        if (added.contains(fragment)) {
            return;
        }
        fragment.manager = this;
        fragment.containerId = containerId;
        fragment.tag = tag;
        added.add(fragment);
        moveFragment(fragment, state);
    }

    void remove(Fragment fragment) {
        if (added.remove(fragment)) {
            moveFragment(fragment, INITIALIZING);
            fragment.manager = null;
        }
    }

    /** Removes every fragment in the container but {@code keep}, then adds {@code keep}. */
    void replace(int containerId, Fragment keep, String tag) {
        for (Fragment fragment : new ArrayList<>(added)) {
            if (fragment.containerId == containerId && fragment != keep) {
                remove(fragment);
            }
        }
        add(keep, containerId, tag);
    }

    void moveToState(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) {
            moveFragment(fragment, newState);
        }
    }

    private void moveFragment(Fragment fragment, int target) {
        while (fragment.state < target) {
            fragment.stepUp(container(fragment.containerId));
        }
        while (fragment.state > target) {
            fragment.stepDown();
        }
    }

    private ViewGroup container(int id) {
        if (id == 0) {
            return null;
        }
        View root = host != null ? host.getWindow().getDecorView() : parent.getView();
        // A missing container gives null, leaving the fragment's view unattached, while the
        // library throws IllegalArgumentException for a nonzero id with no view.
        return root == null ? null : (ViewGroup) root.findViewById(id);
    }

    Bundle saveState() {
        Bundle out = new Bundle();
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < added.size(); i++) {
            Fragment fragment = added.get(i);
            names.add(fragment.getClass().getName());
            Bundle record = new Bundle();
            record.putString("tag", fragment.tag);
            record.putInt("container", fragment.containerId);
            record.putBundle("arguments", fragment.getArguments());
            record.putBundle("state", fragment.saveState());
            out.putBundle("fragment" + i, record);
        }
        out.putStringArrayList("classes", names);
        return out;
    }

    /** Recreates the fragments saved by {@link #saveState()}; they are not yet created. */
    void restoreState(Bundle in) {
        if (in == null || in.getStringArrayList("classes") == null) {
            return;
        }
        ArrayList<String> names = in.getStringArrayList("classes");
        for (int i = 0; i < names.size(); i++) {
            Bundle record = in.getBundle("fragment" + i);
            try {
                Fragment fragment = (Fragment) Class.forName(names.get(i)).getDeclaredConstructor().newInstance();
                fragment.setArguments(record.getBundle("arguments"));
                fragment.savedState = record.getBundle("state");
                add(fragment, record.getInt("container"), record.getString("tag"));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + names.get(i), e);
            }
        }
    }
}
