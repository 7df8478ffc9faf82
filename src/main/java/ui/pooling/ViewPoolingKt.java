/*
 * Attaches pooling listeners to Android views through view tags and triggers them on release. Each
 * view lazily gets one PoolingListenerHolder under its own tag id, so registering and releasing
 * share the same holder per view. releaseDescendants notifies the view and all its descendants,
 * while releaseChildren notifies only direct children.
 */
package ui.pooling;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;
import androidx.core.view.ViewKt;

import java.util.Iterator;

public final class ViewPoolingKt {
    private static final int listenerHolderTag = PoolingTagIds.pooling_container_listener_holder_tag;
    private static final int isPoolingContainerTag = PoolingTagIds.is_pooling_container_tag;

    public static final void releaseDescendants(View view) {
        Iterator<View> it = ViewKt.getAllViews(view).iterator();
        while (it.hasNext()) {
            getListenerHolder(it.next()).notifyRelease();
        }
    }

    public static final void releaseChildren(ViewGroup viewGroup) {
        Iterator<View> it = ViewGroupKt.getChildren(viewGroup).iterator();
        while (it.hasNext()) {
            getListenerHolder(it.next()).notifyRelease();
        }
    }

    public static final void addPoolingContainerListener(View view, PoolingListener listener) {
        getListenerHolder(view).addListener(listener);
    }

    /**
     * Creates and stores a holder on first access, so releasing a view that has no listeners still
     * attaches an empty holder to it.
     */
    private static final PoolingListenerHolder getListenerHolder(View view) {
        int tag = listenerHolderTag;
        PoolingListenerHolder poolingListenerHolder = (PoolingListenerHolder) view.getTag(tag);
        if (poolingListenerHolder == null) {
            PoolingListenerHolder newHolder = new PoolingListenerHolder();
            view.setTag(tag, newHolder);
            return newHolder;
        }
        return poolingListenerHolder;
    }

    /**
     * Stores a boxed Boolean under a separate tag from the holder.
     */
    public static final void setPoolingContainer(View view, boolean isPoolingContainer) {
        view.setTag(isPoolingContainerTag, Boolean.valueOf(isPoolingContainer));
    }
}
