/*
 * Opens an HttpURLConnection to the url with the configured timeouts and headers, optionally
 * resuming at a byte offset, then exposes the body as a stream together with the full length. open
 * must come before read and length. close may be called from another thread, which is why
 * connection is volatile while input is not.
 */
package androidx;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** Reads a url over HTTP from a given offset on. */
final class HttpUrlSource {
    final String url;
    private final int timeoutMs;
    private final Map<String, String> headers;
    private volatile HttpURLConnection connection;
    private InputStream input;
    /**
     * Stays -1 until open sets it.
     */
    private long length = -1;

    HttpUrlSource(String url, int timeoutMs, Map<String, String> headers) {
        this.url = url;
        this.timeoutMs = timeoutMs;
        this.headers = headers;
    }

    /** Opens the url at offset; length() then tells the full size, -1 when the origin does not. */
    void open(long offset) throws ProxyCacheException {
        try {
            HttpURLConnection opened = (HttpURLConnection) new URL(url).openConnection();
            // Stored before the request goes out, so close on another thread can disconnect even
            // while getResponseCode is blocked.
            connection = opened;
            opened.setConnectTimeout(timeoutMs);
            opened.setReadTimeout(timeoutMs);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                opened.setRequestProperty(header.getKey(), header.getValue());
            }
            // Offset 0 sends no Range header and asks for the whole body.
            if (offset > 0) {
                opened.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = opened.getResponseCode();
            // Every code of 400 or above fails. Lower codes carry on.
            if (code >= HttpURLConnection.HTTP_BAD_REQUEST) {
                throw new ProxyCacheException("Origin answered " + code + " for " + url);
            }
            long rest = opened.getContentLengthLong();
            input = new BufferedInputStream(opened.getInputStream());
            if (code == HttpURLConnection.HTTP_PARTIAL) {
                // A 206 reply gives only the remaining length. For example, offset 1000 plus 4000
                // remaining gives 5000.
                length = rest < 0 ? -1 : offset + rest;
            } else {
                // The origin ignored the range: skip to offset.
                length = rest;
                // skip may return fewer bytes than asked, so the loop repeats until offset bytes
                // are gone.
                for (long skipped = 0; skipped < offset; ) {
                    long n = input.skip(offset - skipped);
                    // A skip of zero or less is taken as the end of the stream.
                    if (n <= 0) {
                        throw new ProxyCacheException("Origin ended before " + offset + " for " + url);
                    }
                    skipped += n;
                }
            }
        } catch (IOException e) {
            // Timeouts and connection errors arrive here as IOException.
            throw new ProxyCacheException("Cannot open " + url, e);
        }
    }

    long length() {
        return length;
    }

    /** Reads into buffer; -1 at the end. */
    int read(byte[] buffer) throws ProxyCacheException {
        try {
            return input.read(buffer);
        } catch (IOException e) {
            throw new ProxyCacheException("Cannot read " + url, e);
        }
    }

    /** Ends the connection; a read blocked on it fails. */
    void close() {
        HttpURLConnection opened = connection;
        if (opened != null) {
            opened.disconnect();
        }
    }
}
