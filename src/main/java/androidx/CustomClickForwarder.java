/*
 * Bridges internal click callbacks to the holder's app listener.
 */
package androidx;

/**
 * Hands a click to the holder's click listener with the holder's ad wrapper.
 */
final class CustomClickForwarder implements CustomFormatAdClickListener {
    private final CustomFormatAdListenerHolder holder;

    CustomClickForwarder(CustomFormatAdListenerHolder holder, Object unused) {
        this.holder = holder;
    }

    @Override
    public final void onCustomClick(InternalCustomFormatAd ad, String assetName) {
        // The first forward from either forwarder creates the wrapper from its ad; later clicks
        // reuse it.
        CustomFormatAdListenerHolder.getClickListener(this.holder).onCustomClick(CustomFormatAdListenerHolder.getCustomAd(this.holder, ad), assetName);
    }
}
