package app.concurrent;

/**
 * Holds one value handed from a worker thread to the thread that waits for it. get() does not
 * block: it returns null until set has been called.
 */
public final class ResultSlot<T> {
    private volatile T value;

    public void set(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
