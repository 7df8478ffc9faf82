/*
 * Three-argument counterpart of BiConsumer, used for the logger sinks that also take a Throwable.
 */
package app.util;

public interface TriConsumer<T1, T2, T3> {
    void accept(T1 t1, T2 t2, T3 t3);
}
