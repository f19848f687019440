package androidx;

/** Options that a load or decode is made with. */
public final class DecodeOptions {
}
