// Stand-in for Play services' Task: its lock, whether it is complete or canceled, its result and its failure.
package com.google.android.gms.tasks;

public final class Task {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    // Completes the task with a result.
    public void setResult(Object result) {
        // A second call overwrites here, whereas TaskCompletionSource throws.
        synchronized (lock) {
            this.result = result;
            complete = true;
        }
    }
}
