/*
 * Runs one form POST synchronously on the caller's thread, then posts exactly one callback to the
 * given executor: the cancelled error, the captured failure, or the reply body. Since the network
 * call blocks, the caller must not be Android's main thread. HTTP status failures and transport
 * failures are told apart by their ClaimError kind.
 */
package androidx;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

/**
 * Sends a request on the calling thread and delivers its outcome through the dispatcher: the body
 * to the response, or a ClaimError to the error handler. Cancellation is checked before sending
 * and again when the outcome is delivered.
 */
public class StoryDispatcher {
    private static final int timeoutMs = 15000;

    public static void dispatch(Executor dispatcher, StoryRequest request, StoryResponse response, ErrorHandler errorHandler) {
        String body = null;
        ClaimError error = null;
        // A request cancelled before sending makes no network call; body and error stay null, and
        // delivery reports the cancellation.
        if (!request.isCancelled()) {
            try {
                body = post(request);
            } catch (HttpStatusException e) {
                error = new ClaimError(ClaimError.serverError, e.getMessage());
            } catch (IOException e) {
                // String.valueOf turns a null exception message into the text "null", so
                // ClaimError always gets a string.
                error = new ClaimError(ClaimError.networkError, String.valueOf(e.getMessage()));
            }
        }
        // Copied into finals because the lambda may only capture effectively final locals.
        final String result = body;
        final ClaimError failure = error;
        dispatcher.execute(() -> {
            // Cancellation is checked again here, so a cancel that arrives during the POST
            // discards the body or the failure.
            if (request.isCancelled()) {
                errorHandler.onError(new ClaimError(ClaimError.requestCancelledError, "The request was cancelled"));
            } else if (failure != null) {
                errorHandler.onError(failure);
            } else {
                response.onResponse(result);
            }
        });
    }

    private static String post(StoryRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.body().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new HttpStatusException("HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                // Decoding the whole body at once keeps intact any multi-byte UTF-8 character that
                // straddles two reads.
                return bytes.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    private static class HttpStatusException extends IOException {
        HttpStatusException(String message) {
            super(message);
        }
    }
}
