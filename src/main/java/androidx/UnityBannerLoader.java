/*
 * Starts the Unity Ads SDK with the app's ad id and, once it is ready, shows a banner in the given
 * layout. loadBannerAd does this inline. It sizes the banner 728x90 on tablets or 320x50
 * otherwise, replaces the layout's children, starts loading, styles the layout from the border
 * preference at once, and makes it visible only when a load succeeds. initAndLoadBanner hands the
 * job to BannerInitListener, which uses the native single id and styles only on a successful load.
 * Both ignore any exception thrown while starting initialization.
 */
package androidx;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.ronald.dailyrewards.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class UnityBannerLoader {
    static final String TAG = UnityBannerLoader.class.getSimpleName();

    public static void loadBannerAd(Context context, RelativeLayout layoutBanner) {
        try {
            new StringBuilder().append("isInitialized() = ").append(UnityAds.isInitialized());
            // The listener runs after initialization, so the captured context and layout are used
            // later, and the context must be an Activity for the banner cast.
            UnityAds.initialize(context, AppPreferences.getUntAdId(), false, new IUnityAdsInitializationListener() {
                @Override
                public void onInitializationComplete() {
                    new StringBuilder().append("isInitialized() = ").append(UnityAds.isInitialized());
                    int bannerWidth;
                    int bannerHeight;
                    if (context.getResources().getBoolean(R.bool.isTablet)) {
                        bannerWidth = 728;
                        bannerHeight = 90;
                    } else {
                        bannerWidth = 320;
                        bannerHeight = 50;
                    }
                    BannerView bottomBanner = new BannerView((Activity) context, AppPreferences.getUntBannerId(), new UnityBannerSize(bannerWidth, bannerHeight));
                    bottomBanner.setListener(new BannerView.Listener() {
                        @Override
                        public void onBannerLoaded(BannerView bannerAdView) {
                            super.onBannerLoaded(bannerAdView);
                            layoutBanner.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
                            super.onBannerFailedToLoad(bannerAdView, errorInfo);
                        }
                    });

                    layoutBanner.removeAllViews();
                    layoutBanner.addView(bottomBanner);
                    bottomBanner.load();
                    // Styling happens right after load() starts, before the outcome is known,
                    // whereas BannerLoadListener styles only on success.
                    if (AppPreferences.getUntDisplayBannerBorder()) {
                        layoutBanner.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_banner_ads));
                        int padding = AppUtils.dpToPx(context,1);
                        layoutBanner.setPadding(padding, padding, padding, padding);
                    } else {
                        layoutBanner.setBackground(ContextCompat.getDrawable(context,R.color.colorWhite));
                        layoutBanner.setPadding(0, 0, 0, 0);
                    }
                }

                @Override
                public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                    new StringBuilder().append("Init Error: ").append(message);
                }
            });
        }catch (Exception ignored){}
    }

    public static void initAndLoadBanner(Context context, RelativeLayout layoutBanner) {
        try {
            UnityAds.initialize(context, AppPreferences.getUntAdId(), false, new BannerInitListener(context,layoutBanner));
        } catch (Exception ignored) {

        }
    }
}
