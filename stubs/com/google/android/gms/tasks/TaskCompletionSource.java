// Stands in for Play services' task completion source.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    private Object result;
    private boolean complete;

    /**
     * A second call overwrites here, while the library's source throws IllegalStateException.
     */
    public void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }

    public boolean isComplete() {
        return complete;
    }

    public Object getResult() {
        return result;
    }
}
