// Stand-in for androidx.core.view.ViewGroupKt: the direct children of a ViewGroup as a sequence.
package androidx.core.view;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewGroupKt {
    private ViewGroupKt() {
    }

    public static Iterable<View> getChildren(ViewGroup group) {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            children.add(group.getChildAt(i));
        }
        return children;
    }
}
