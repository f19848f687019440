// Stand-in for Google Play services tasks: OnSuccessListener, told the result of a successful task.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
