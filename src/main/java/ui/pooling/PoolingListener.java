package ui.pooling;

/**
 * Told when a pooling container releases the view it was added to.
 */
public interface PoolingListener {
    void onRelease();
}
