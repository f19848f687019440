/*
 * Callback with one method for the reply body and one for a ClaimError.
 */
package androidx;

/**
 * Result of a feed fetch, on the main thread: the reply body, or the error.
 */
public interface RewardCallback {
    void onSuccess(String response);

    void onError(ClaimError error);
}
