// Stand-in for Google Play services tasks: Task, the result of an operation, here always a success.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Unlike the real Task, no failure or completion listeners.
 */
public class Task<TResult> {
    private final TResult result;

    Task(TResult result) {
        this.result = result;
    }

    /**
     * The task has already succeeded: the listener hears the result on the main looper.
     */
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }
}
