/*
 * Single-method callback that receives a Result.
 */
package androidx;

public interface ResultCallback {

    void onResult(Result result);
}
