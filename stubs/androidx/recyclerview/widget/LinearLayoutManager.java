// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: the vertical list layout of the RecyclerView stand-in.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
