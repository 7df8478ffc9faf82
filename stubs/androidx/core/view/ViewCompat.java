// Stand-in for androidx.core.view.ViewCompat: the platform View helpers it wraps.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static int generateViewId() {
        return View.generateViewId();
    }
}
