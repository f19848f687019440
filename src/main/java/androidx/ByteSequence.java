/*
 * Byte-array value whose equality and hash follow the contents, so equal bytes make equal map
 * keys.
 */
package androidx;

import java.util.Arrays;

/** An immutable sequence of bytes, compared by content. */
public final class ByteSequence {
    private final byte[] bytes;

    private ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    /** A sequence holding a copy of the given bytes. */
    public static ByteSequence of(byte[] bytes) {
        // Cloning keeps later writes to the caller's array from changing this value or its hash.
        return new ByteSequence(bytes.clone());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteSequence && Arrays.equals(bytes, ((ByteSequence) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

}
