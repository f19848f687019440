package androidx;

/** Converts values to and from their stored form. */
public interface Codec {
}
