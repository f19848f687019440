/*
 * An untyped callback: results arrive as Object, failures as Throwable.
 */
package androidx;

/** Receives the outcome of a future: its value, or the error it failed with. */
interface FutureResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
