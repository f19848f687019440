/*
 * Success callback that takes the reply body as one decoded string.
 */
package androidx;

/**
 * Receives the body of a server reply on the main thread.
 */
public interface StoryResponse {
    void onResponse(String body);
}
