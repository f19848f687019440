// Stand-in for Google Mobile Ads: AdView, a banner shown as a plain view with a line of text.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId = "";
    private AdListener listener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        setMinimumHeight(Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * An empty ad unit id fails through the listener; any other id fills the banner with text.
     */
    public void loadAd(AdRequest adRequest) {
        // Nothing is requested over the network, unlike the real AdView: any non-empty ad unit id
        // fills at once with a text view.
        Handler handler = new Handler(Looper.getMainLooper());
        if (adUnitId.isEmpty()) {
            handler.post(() -> listener.onAdFailedToLoad(new LoadAdError("Invalid request: the ad unit id is empty")));
        } else {
            handler.post(() -> {
                TextView text = new TextView(getContext());
                text.setText("Google banner ad (stand-in), ad unit " + adUnitId);
                removeAllViews();
                addView(text);
                listener.onAdLoaded();
            });
        }
    }
}
