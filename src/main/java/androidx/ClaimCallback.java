/*
 * Two outcomes: a server message on success, error details otherwise.
 */
package androidx;

/**
 * Outcome of a claim, on the main thread.
 */
public interface ClaimCallback {
    void onSuccess(String message);

    void onFailure(ErrorDetails error);
}
