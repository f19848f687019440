package androidx;

/**
 * Hands a click to the holder's click listener with the holder's ad wrapper.
 */
final class i03 implements po2 {
    private final l03 a;

    i03(l03 holder, Object unused) {
        this.a = holder;
    }

    @Override
    public final void a(fo2 ad, String assetName) {
        l03.c(this.a).onCustomClick(l03.e(this.a, ad), assetName);
    }
}
