/*
 * Holds the CMAC variant, which picks the tag prefix, fixed once at construction.
 */
package androidx;

/** Parameters of an AES-CMAC key. */
public final class CmacParameters extends MacParameters {
    private final CmacVariant variant;

    public CmacParameters(CmacVariant variant) {
        this.variant = variant;
    }

    public CmacVariant getVariant() {
        return variant;
    }
}
