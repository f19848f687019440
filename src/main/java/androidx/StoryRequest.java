/*
 * Collects form fields in insertion order and encodes them as a UTF-8 URL-encoded body when asked.
 * The cancel flag is the only state meant to be touched from other threads.
 */
package androidx;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One POST to the server: its URL and form fields. It may be cancelled from any thread; a
 * cancelled request delivers the requestCancelledError error instead of its answer.
 */
public class StoryRequest {
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    /**
     * Volatile, so a cancel made on the main thread is seen by the network thread that checks it.
     */
    private volatile boolean cancelled = false;

    public StoryRequest(String url) {
        this.url = url;
    }

    public StoryRequest param(String name, String value) {
        // Re-adding a name replaces its value but keeps its first position in the body.
        params.put(name, value);
        return this;
    }

    public String getUrl() {
        return url;
    }

    /** The fields as an application/x-www-form-urlencoded body. */
    public String body() {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                // Names and values are encoded separately, so a value "a b&c" becomes "a+b%26c"
                // and cannot split a field.
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return body.toString();
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
