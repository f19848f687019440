// Stand-in for AppLovin MAX: MaxAdView, a banner shown as a plain view with a line of text.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAd ad = new MaxAd() {
    };
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * An empty ad unit id fails through the listener; any other id fills the banner with text.
     */
    public void loadAd() {
        Handler handler = new Handler(Looper.getMainLooper());
        if (adUnitId.isEmpty()) {
            MaxError error = () -> "Invalid ad unit: the ad unit id is empty";
            handler.post(() -> listener.onAdLoadFailed(adUnitId, error));
        } else {
            // MAX fetches an ad over the network, but this stub only swaps in a text view on the
            // main looper.
            handler.post(() -> {
                TextView text = new TextView(getContext());
                text.setText("MAX banner ad (stand-in), ad unit " + adUnitId);
                removeAllViews();
                addView(text);
                listener.onAdLoaded(ad);
            });
        }
    }
}
