/*
 * The constructor copies the array, so later changes by the caller don't reach it.
 */
package androidx;

/** Secret key bytes. */
public final class KeyMaterial {
    private final byte[] bytes;

    public KeyMaterial(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
