package androidx;

/** The track groups of a ky6 period. */
public final class q07 {
}
