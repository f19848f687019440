/*
 * A pair of payload bytes and format code read through final fields. The array reference is kept
 * as given, not copied.
 */
package androidx;

/** A fetched program payload (null when none came) and the format the source gave it in. */
final class FetchResult {
    final byte[] data;
    final int format;

    FetchResult(byte[] data, int format) {
        this.data = data;
        this.format = format;
    }
}
