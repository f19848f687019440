/*
 * Builds AppLovin MAX ad views from ids stored in AppPreferences and attaches them to the caller's
 * views: a banner into a container, a batch of native ads into a StoryAdapter, and one native ad
 * into a container. Listeners fire later, on load or failure, and either toggle the container's
 * visibility or refresh the adapter. Nothing is returned, so the caller holds no handle to these
 * ads.
 */
package androidx;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;


import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.ronald.dailyrewards.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads AppLovin MAX banner and native ads into given views. Every entry point swallows
 * exceptions, so ad failures never reach the caller.
 */
public class MaxAdsHelper {

    /**
     * Places a full-width banner in the container, which shows when the banner loads and hides
     * when the load fails.
     */
    public static void loadBanner(final Context context, final RelativeLayout container) {
        try {
            MaxAdView adView = new MaxAdView(AppPreferences.getMxBannerId(), context);
            // Tablets get a 90 dp high banner and other devices a 50 dp one.
            int height = AppUtils.dpToPx(context, context.getResources().getBoolean(R.bool.isTablet) ? 90 : 50);
            adView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    container.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    container.setVisibility(View.GONE);
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {}

                @Override
                public void onAdHidden(MaxAd ad) {}

                @Override
                public void onAdClicked(MaxAd ad) {}

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {}

                @Override
                public void onAdExpanded(MaxAd ad) {}

                @Override
                public void onAdCollapsed(MaxAd ad) {}
            });
            // Removing old children leaves only this banner, and it is attached before loadAd
            // starts.
            container.removeAllViews();
            container.addView(adView);
            adView.loadAd();
            AppUtils.setAdBackground(context, container, AppPreferences.getMxDisplayBannerBorder(), R.drawable.bg_banner_ads);
        } catch (Exception ignored) {
        }
    }

    /**
     * Makes one request per ad, as many as the native load count. Each ad that arrives is handed
     * to the adapter with those before it.
     */
    public static void loadNativeAds(Activity activity, final StoryAdapter adapter) {
        try {
            // The adapter gets the native count plus one: a count of 4 sets an interval of 5.
            adapter.setAdInterval(AppPreferences.getMxNativeCount() + 1);
            // One list is shared by all callbacks; each loaded view is appended, and the adapter
            // receives the same growing list and then redraws.
            final List<MaxNativeAdView> ads = new ArrayList<>();
            MaxNativeAdLoader loader = new MaxNativeAdLoader(AppPreferences.getMxNativeId(), activity);
            loader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                    ads.add(nativeAdView);
                    adapter.setApplovinAds(ads);
                    adapter.notifyDataSetChanged();
                }
            });
            // Every request goes through one loader, as many times as getMxNativeLoadCount gives;
            // a count of 0 or less makes none. Failures have no handler here, so a failed request
            // adds nothing.
            for (int i = 0; i < AppPreferences.getMxNativeLoadCount(); i++) {
                loader.loadAd();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Native single: the loaded ad view replaces what the container showed. The container
     * collapses when the load fails.
     */
    public static void loadAdInto(final Context context, final RelativeLayout container) {
        try {
            MaxNativeAdLoader loader = new MaxNativeAdLoader(AppPreferences.getMxNativeSingleId(), context);
            loader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                    // A loaded view replaces any earlier one. The background is set only on
                    // success, whereas loadBanner sets it right after starting the load.
                    container.removeAllViews();
                    container.addView(nativeAdView);
                    container.setVisibility(View.VISIBLE);
                    AppUtils.setAdBackground(context, container, AppPreferences.getMxDisplayNativeSingleBorder(), R.drawable.bg_native_single_ads);
                }

                @Override
                public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                    container.setVisibility(View.GONE);
                }
            });
            loader.loadAd();
        } catch (Exception ignored) {
        }
    }
}
