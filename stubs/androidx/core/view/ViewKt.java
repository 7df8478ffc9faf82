// Stand-in for androidx.core.view.ViewKt: a view and all its descendants as a sequence.
package androidx.core.view;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewKt {
    private ViewKt() {
    }

    /** The view itself first, then its subtree depth first. */
    public static Iterable<View> getAllViews(View view) {
        List<View> views = new ArrayList<>();
        collect(view, views);
        return views;
    }

    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (View child : ViewGroupKt.getChildren((ViewGroup) view)) {
                collect(child, views);
            }
        }
    }
}
