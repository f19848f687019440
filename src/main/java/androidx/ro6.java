package androidx;

/** Seek parameters that ky6.i is given. */
public final class ro6 {
}
