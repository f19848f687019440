/*
 * An immutable pair of start offset and Range flag, fixed at construction.
 */
package androidx;

/** A GET request that a player sent to the proxy. */
final class GetRequest {
    /** First byte wanted. */
    final long rangeOffset;
    /** True when the request carried a Range header. */
    final boolean partial;

    GetRequest(long offset, boolean partial) {
        rangeOffset = offset;
        this.partial = partial;
    }
}
