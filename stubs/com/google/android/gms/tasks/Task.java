// Stand-in for Play services Tasks: a result that completes once, with listeners run on completion
// (at once when it has completed already).
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();

    public boolean isComplete() {
        return complete;
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Before the Task completes, this returns null; Play services throws IllegalStateException
     * instead.
     */
    public TResult getResult() {
        if (exception != null) {
            throw new RuntimeExecutionException(exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /**
     * Runs the listener on the caller's thread, either at once or later inside finish; Play
     * services posts it to the main thread instead.
     */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                listener.onSuccess(task.getResult());
            }
        });
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnCompleteListener(task -> {
            if (task.getException() != null) {
                listener.onFailure(task.getException());
            }
        });
    }

    /** Runs the continuation once this Task completes, successful or not; its Task's outcome is the result's. */
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            Continuation<TResult, Task<TContinuationResult>> continuation) {
        TaskCompletionSource<TContinuationResult> next = new TaskCompletionSource<>();
        addOnCompleteListener(task -> {
            Task<TContinuationResult> following;
            try {
                // If the continuation returns a null Task, this listener throws; Play services
                // fails next with a NullPointerException instead.
                following = continuation.then(task);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            following.addOnCompleteListener(done -> {
                if (done.getException() != null) {
                    next.setException(done.getException());
                } else {
                    next.setResult(done.getResult());
                }
            });
        });
        return next.getTask();
    }

    void finish(TResult result, Exception exception) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        this.result = result;
        this.exception = exception;
        complete = true;
        for (OnCompleteListener<TResult> listener : listeners) {
            listener.onComplete(this);
        }
        listeners.clear();
    }
}
