// Stand-in for Play services Tasks: turns a completed Task into the next result (or the next Task).
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
