/*
 * A callback with one method, which takes the ClaimError of a failed call.
 */
package androidx;

/**
 * Receives the error of a server call on the main thread.
 */
public interface ErrorHandler {
    void onError(ClaimError error);
}
