/*
 * Bridges internal load callbacks to the app's loaded listener.
 */
package androidx;

/**
 * Hands a loaded ad to the holder's loaded listener as the holder's ad wrapper.
 */
final class CustomFormatAdLoadedForwarder implements CustomFormatAdLoadedListener {
    private final CustomFormatAdListenerHolder holder;

    CustomFormatAdLoadedForwarder(CustomFormatAdListenerHolder holder, Object unused) {
        this.holder = holder;
    }

    @Override
    public final void onCustomFormatAdLoaded(InternalCustomFormatAd ad) {
        // The holder's wrapper is reused if one exists, so this ad becomes the wrapped one only
        // when it is forwarded first.
        CustomFormatAdListenerHolder.getLoadedListener(this.holder).onCustomFormatAdLoaded(CustomFormatAdListenerHolder.getCustomAd(this.holder, ad));
    }
}
