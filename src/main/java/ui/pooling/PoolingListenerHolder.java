/*
 * Keeps the pooling listeners registered on one view and calls their onRelease callbacks.
 */
package ui.pooling;

import collections.Lists;

import java.util.ArrayList;

final class PoolingListenerHolder {
    /**
     * Duplicates are kept and nothing removes entries, so a listener fires on every release.
     */
    private final ArrayList<PoolingListener> listeners = new ArrayList<>();

    public PoolingListenerHolder() {
    }

    public final void addListener(PoolingListener listener) {
        this.listeners.add(listener);
    }

    public final void notifyRelease() {
        // notify in reverse order of registration
        for (int i = Lists.lastIndex(this.listeners); -1 < i; i--) {
            this.listeners.get(i).onRelease();
        }
    }
}
