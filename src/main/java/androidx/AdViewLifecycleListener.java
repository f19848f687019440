/*
 * Forwards destroy, resume and pause lifecycle calls to the ad web view it was built with,
 * ignoring the context argument.
 */
package androidx;

import android.content.Context;

public final class AdViewLifecycleListener implements AdViewLifecycle {
    private final AdWebView adView;

    AdViewLifecycleListener(AdWebView adWebView) {
        this.adView = adWebView;
    }

    @Override // androidx.AdViewLifecycle
    public final void onDestroy(Context context) {
        // A null web view makes all three callbacks do nothing.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override // androidx.AdViewLifecycle
    public final void onResume(Context context) {
        if (adView != null) {
            adView.onResume();
        }
    }

    @Override // androidx.AdViewLifecycle
    public final void onPause(Context context) {
        if (adView != null) {
            adView.onPause();
        }
    }
}
