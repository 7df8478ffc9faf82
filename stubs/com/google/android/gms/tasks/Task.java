// Stand-in for a Play services task: it is finished when made, and listeners run when added.
package com.google.android.gms.tasks;

public class Task<T> {
    private final Exception exception;

    protected Task(Exception exception) {
        this.exception = exception;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) listener.onFailure(exception);
        return this;
    }
}
