/*
 * Single-method function from an input of type T to a result of type R.
 */
package app.task;

public interface Calculation<T, R> {
  R apply(T value);
}
