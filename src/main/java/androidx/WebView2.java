package androidx;

import android.view.View;

/** A web view ad: the view that shows it. */
public interface WebView2 {
    View getAdView();
}
