// Stand-in for Huawei's task library's Task (com.huawei.hmf.tasks, not served by any registry this
// build reaches): the outcome of an HMS call. The stand-in's calls finish at once, so a task is
// created finished and a listener is told straight away.
package com.huawei.hmf.tasks;

public final class Task<TResult> {

    private final TResult result;

    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
