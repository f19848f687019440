/*
 * Fixed settings the video cache proxy reads, plus the mapping from a source url to its file in
 * the cache directory; the headers map is kept by reference, not copied.
 */
package androidx;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/** Settings of the video cache proxy. */
final class ProxyCacheConfig {
    private final File cacheDir;
    /** Most bytes that the completed files of the cache directory may take. */
    final long maxCacheBytes;
    /** Connect and read timeout towards the origin, in milliseconds. */
    final int timeoutMs;
    /** Headers sent to the origin with every request. */
    final Map<String, String> headers;

    ProxyCacheConfig(File cacheDir, long maxCacheBytes, int timeoutMs, Map<String, String> headers) {
        this.cacheDir = cacheDir;
        this.maxCacheBytes = maxCacheBytes;
        this.timeoutMs = timeoutMs;
        this.headers = headers;
    }

    /** The cache file of url, named by the MD5 of the url. */
    File cacheFile(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, digest) makes the value non-negative and %032x pads it to 32 hex
            // digits, so a digest with leading zero bytes still gives a full-length name and one
            // url always maps to one file.
            return new File(cacheDir, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on Java platforms; the unchecked wrapper spares callers
            // a checked exception.
            throw new IllegalStateException(e);
        }
    }
}
