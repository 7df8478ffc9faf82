/*
 * Receives a task's outcome: onResult for a non-null value, onError for a caught failure.
 */
package app.task;

public interface Callback<R> {

  void onResult(R result);

  void onError(Exception e);
}
