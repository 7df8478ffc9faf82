// Stand-in for androidx.fragment.app.FragmentTransaction: a list of fragment operations run together on commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> operations = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        operations.add(() -> manager.replace(containerViewId, fragment, tag));
        return this;
    }

    /**
     * Runs at once; the library's commit is scheduled on the main thread.
     */
    public int commit() {
        for (Runnable operation : operations) {
            operation.run();
        }
        operations.clear();
        return 0;
    }
}
