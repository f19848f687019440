package androidx;

/**
 * Hands a loaded ad to the holder's loaded listener as the holder's ad wrapper.
 */
final class k03 implements so2 {
    private final l03 a;

    k03(l03 holder, Object unused) {
        this.a = holder;
    }

    @Override
    public final void a(fo2 ad) {
        l03.d(this.a).onCustomFormatAdLoaded(l03.e(this.a, ad));
    }
}
