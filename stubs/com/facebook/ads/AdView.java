// Stand-in for Audience Network: AdView, a banner shown as a plain view with a line of text.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight(Math.round(adSize.heightDp * context.getResources().getDisplayMetrics().density));
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /**
     * An empty placement id fails through the listener; any other id fills the banner with text.
     */
    public void loadAd() {
        Handler handler = new Handler(Looper.getMainLooper());
        if (placementId.isEmpty()) {
            handler.post(() -> listener.onError(this, new AdError("No fill: the placement id is empty")));
        } else {
            handler.post(() -> {
                TextView text = new TextView(getContext());
                text.setText("Audience Network banner (stand-in), placement " + placementId);
                removeAllViews();
                addView(text);
                listener.onAdLoaded(this);
            });
        }
    }

    public class AdViewLoadConfigBuilder {
        public AdViewLoadConfigBuilder withAdListener(AdListener adListener) {
            // The listener is set on the banner at once; Audience Network's builder ends in
            // build(), whose config is passed to loadAd, and this stub has no build().
            listener = adListener;
            return this;
        }
    }
}
