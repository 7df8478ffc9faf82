/*
 * Runs a Calculation off the main thread through AsyncTask and hands its result or failure to an
 * optional Callback.
 */
package app.task;

import app.util.Logger;

import android.os.AsyncTask;

public class CalculationTask<In, Res> extends AsyncTask<In, Void, Res> {

  private final Calculation<In, Res> function;
  private final Callback<Res> callback;
  private Exception error;

  public CalculationTask(
    final Calculation<In, Res> function,
    final Callback<Res> callback
  ) {
    this.function = function;
    this.callback = callback;
  }

  @SuppressWarnings("unchecked")
  protected Res doInBackground(In... params) {
    try {
      // Only params[0] is read; executing with no arguments throws here, and the failure ends up
      // in onError.
      Res result = function.apply(params[0]);
      if (Logger.throwErrors) {
        Logger.logStdout("CalculationTask", "result = " + result);
      }
      return result;
    } catch (Exception e) {
      error = e;
      return null;
    } catch (Throwable e) {
      // Errors and other non-Exception throwables are wrapped, because Callback.onError takes an
      // Exception.
      error = new RuntimeException(e);
      return null;
    }
  }

  protected void onPostExecute(Res result) {
    super.onPostExecute(result);
    if (isCancelled()) {
      return;
    }
    if (result != null) {
      if (callback != null) {
        callback.onResult(result);
      }
    } else {
      // A null result with no stored error, meaning the function itself returned null, reaches
      // neither callback method.
      if (callback != null) {
        if (error != null) {
          callback.onError(error);
        }
      }
    }
  }
}
