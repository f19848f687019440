/*
 * Exposes only the view; nothing else about the ad passes through here.
 */
package androidx;

import android.view.View;

/** A web view ad: the view that shows it. */
public interface WebViewAd {
    View getAdView();
}
