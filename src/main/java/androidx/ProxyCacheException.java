/*
 * Checked exception, so callers must catch or declare it; the two-argument form keeps the
 * underlying cause.
 */
package androidx;

/** Failure of the video cache proxy: its source, its cache or a request. */
class ProxyCacheException extends Exception {

    ProxyCacheException(String message) {
        super(message);
    }

    ProxyCacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
