/*
 * Stores a value either in a plain field or in a per-thread ThreadLocal, chosen by the static
 * enabled flag on each call. In per-thread mode, a thread's first get fills its slot from
 * create(), which subclasses override.
 */
package app.mathutil;

import java.util.function.Supplier;

public class ThreadScopedValue<T> {

    /**
     * Read on every get, set and reset. Flipping it changes which storage is used, and values
     * stored in the other mode are not seen.
     */
    public static boolean enabled = false;

    public ThreadLocal<T> threadLocal;
    private T value;
    protected T create() {
        throw null;
    }

    public ThreadScopedValue() {
        ensureThreadLocal();
    }
    private void ensureThreadLocal() {
        // The ThreadLocal is created lazily, so an instance built while the flag was off gets one
        // on its first call after the flag turns on.
        if (enabled && threadLocal == null) {
            Supplier<T> supplier = () -> computeValue();
            threadLocal = new ThreadLocal<T>() {
                // Runs once per thread, on the first get that finds nothing stored. The base
                // create() executes "throw null", which throws NullPointerException.
                protected T initialValue() {
                    return supplier.get();
                }
            };
        }
    }
    private T computeValue() {
        return create();
    }
    /**
     * Calls the supplier once, so every thread's initial value is that same object. When enabled,
     * set stores it only for the calling thread.
     */
    public static <T> ThreadScopedValue<T> of(Supplier<T> supplier) {
        T value = supplier.get();
        ThreadScopedValue tsv = new ThreadScopedValue() {
            @Override
            protected T create() {
                return value;
            }
        };
        tsv.set(value);
        return tsv;
    }
    public T get() {
        if (enabled) {
            ensureThreadLocal();
            return threadLocal.get();
        } else {
            return value;
        }
    }
    public void reset() {
        if (enabled) {
            ensureThreadLocal();
            threadLocal.remove();
        } else {
            value = null;
        }
    }
    public void set(T t) {
        if (enabled) {
            ensureThreadLocal();
            threadLocal.set(t);
        } else {
            value = t;
        }
    }
}
