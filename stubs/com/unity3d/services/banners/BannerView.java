// Stand-in for Unity Ads: BannerView, a banner shown as a plain view with a line of text.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BannerView extends FrameLayout {
    private final String placementId;
    private Listener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        float density = activity.getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(size.getWidth() * density));
        setMinimumHeight(Math.round(size.getHeight() * density));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * An empty placement id fails through the listener; any other id fills the banner with text.
     */
    public void load() {
        Handler handler = new Handler(Looper.getMainLooper());
        // Unity Ads can also fail a banner load for lack of fill, which this stub never does.
        if (placementId.isEmpty()) {
            handler.post(() -> listener.onBannerFailedToLoad(this, new BannerErrorInfo("The placement id is empty")));
        } else {
            handler.post(() -> {
                TextView text = new TextView(getContext());
                text.setText("Unity Ads banner (stand-in), placement " + placementId);
                removeAllViews();
                addView(text);
                listener.onBannerLoaded(this);
            });
        }
    }

    /**
     * Lacks onBannerClick and onBannerLeftApplication, which Unity Ads' BannerView.Listener also
     * has, so clicks are never reported.
     */
    public abstract static class Listener {
        public void onBannerLoaded(BannerView bannerView) {
        }

        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
        }
    }
}
