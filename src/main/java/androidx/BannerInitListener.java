/*
 * When the ad SDK reports that initialization has finished, builds a banner sized from the
 * isTablet resource: 728x90 on tablets, 468x60 otherwise. The banner becomes the layout's only
 * child and starts loading, and BannerLoadListener later reads this listener's context and layout
 * fields to style the layout.
 */
package androidx;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.ronald.dailyrewards.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

class BannerInitListener implements IUnityAdsInitializationListener {
    final Context context;
    final RelativeLayout layout;

    BannerInitListener(Context context, RelativeLayout relativeLayout) {
        this.context = context;
        this.layout = relativeLayout;
    }

    @Override
    public void onInitializationComplete() {
        int width;
        int height;
        if (this.context.getResources().getBoolean(R.bool.isTablet)) {
            width = 728;
            height = 90;
        } else {
            width = 468;
            height = 60;
        }
        // The context is cast to Activity, so it must be one.
        BannerView bannerView = new BannerView((Activity) this.context, AppPreferences.getUntNativeSingleId(), new UnityBannerSize(width, height));
        bannerView.setListener(new BannerLoadListener(this));
        this.layout.removeAllViews();
        this.layout.addView(bannerView);
        bannerView.load();
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        new StringBuilder().append("Init Error: ").append(message);
    }
}
