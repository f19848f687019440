package androidx;

/** A GET request that a player sent to the proxy. */
final class ov {
    /** First byte wanted. */
    final long a;
    /** True when the request carried a Range header. */
    final boolean b;

    ov(long offset, boolean partial) {
        a = offset;
        b = partial;
    }
}
