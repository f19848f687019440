/*
 * Builds banner and native ad views from the unit ids in AppPreferences, puts them into the
 * caller's containers, and shows or hides the containers from the load callbacks. Every load uses
 * the plain request from buildAdRequest. The banner and single native loads replace whatever the
 * container held, while the list load hands its ads to a StoryAdapter instead of touching views.
 * Border backgrounds come from AppUtils.setAdBackground with a switch from AppPreferences.
 */
package androidx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;


import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ronald.dailyrewards.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads Google banner and native ads into given views. Every entry point swallows exceptions, so
 * ad failures never reach the caller.
 */
public class GoogleAdsHelper {

    /**
     * A fresh request with no targeting or extras is built for every load.
     */
    public static AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static void loadBanner(final Context context, final RelativeLayout container) {
        try {
            AdView adView = new AdView(context);
            adView.setAdUnitId(AppPreferences.getGlBannerId());
            // Tablets get the 728x90 leaderboard and other devices the 320x50 banner.
            adView.setAdSize(context.getResources().getBoolean(R.bool.isTablet) ? AdSize.LEADERBOARD : AdSize.BANNER);
            // Clearing first keeps repeated calls from stacking banners in the same container.
            container.removeAllViews();
            container.addView(adView);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The container is only made visible once an ad has actually loaded, and
                    // onAdFailedToLoad hides it again.
                    container.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    container.setVisibility(View.GONE);
                }
            });
            adView.loadAd(buildAdRequest());
            // This runs right after the load starts, without waiting for its result, so the
            // background is set even if the ad later fails.
            AppUtils.setAdBackground(context, container, AppPreferences.getGlDisplayBannerBorder(), R.drawable.bg_banner_ads);
        } catch (Exception ignored) {
        }
    }

    /**
     * Requests three native ads for the list. The adapter gets them once the last one is in; a
     * failed load leaves the list without ads.
     */
    public static void loadNativeAds(Context context, final StoryAdapter adapter) {
        try {
            // The interval is one more than the configured count. For example, a count of 4 gives
            // 5.
            adapter.setAdInterval(AppPreferences.getGlNativeCount() + 1);
            final List<NativeAd> ads = new ArrayList<>();
            // The one-element array lets the callback reach the loader, which is assigned only
            // after build. Callbacks come after loadAds, so loader[0] is set by then.
            final AdLoader[] loader = new AdLoader[1];
            loader[0] = new AdLoader.Builder(context, AppPreferences.getGlNativeId())
                    .forNativeAd(nativeAd -> {
                        ads.add(nativeAd);
                        // isLoading turns false once the last requested ad has arrived, so the
                        // adapter is updated once with all of them rather than after each ad.
                        if (!loader[0].isLoading()) {
                            // The adapter gets this same list instance.
                            adapter.setGoogleAds(ads);
                            adapter.notifyDataSetChanged();
                        }
                    })
                    .build();
            // Three ads are asked for in one request.
            loader[0].loadAds(buildAdRequest(), 3);
        } catch (Exception ignored) {
        }
    }

    /**
     * Native single: one ad bound into item_native_google_ad, replacing what the container showed.
     * The container collapses when the load fails.
     */
    public static void loadAdInto(final Context context, final RelativeLayout container) {
        try {
            AdLoader adLoader = new AdLoader.Builder(context, AppPreferences.getGlNativeSingleId())
                    .forNativeAd(nativeAd -> {
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.item_native_google_ad, null, false);
                        // Asset views are registered before binding, so bindNativeAd can fill
                        // them.
                        StoryAdapter.registerAssetViews(adView);
                        StoryAdapter.bindNativeAd(adView, nativeAd);
                        // Any earlier ad in the container is removed only once a new one has
                        // arrived.
                        container.removeAllViews();
                        container.addView(adView);
                        container.setVisibility(View.VISIBLE);
                        AppUtils.setAdBackground(context, adView, AppPreferences.getGlDisplayNativeSingleBorder(), R.drawable.bg_native_ads);
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            // On failure the container is hidden, but its earlier children stay in
                            // it.
                            container.setVisibility(View.GONE);
                        }
                    })
                    .build();
            adLoader.loadAd(buildAdRequest());
        } catch (Exception ignored) {
        }
    }
}
