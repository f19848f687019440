/*
 * Reports a typed response with its token and id, or a failure message.
 */
package androidx;

public interface ResponseCallback<T> {
    void onResponse(String token, String id, T response);

    void onFailure(String message);
}
