package androidx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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

    public static AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static void loadBanner(final Context context, final RelativeLayout container) {
        try {
            AdView adView = new AdView(context);
            adView.setAdUnitId(AppPreferences.getGlBannerId());
            // Tablets get the 728x90 leaderboard and other devices the 320x50 banner.
            adView.setAdSize(context.getResources().getBoolean(R.bool.isTablet) ? AdSize.LEADERBOARD : AdSize.BANNER);
            container.removeAllViews();
            container.addView(adView);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    container.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    container.setVisibility(View.GONE);
                }
            });
            adView.loadAd(buildAdRequest());
            if (AppPreferences.getGlDisplayBannerBorder()) {
                container.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_banner_ads));
                int padding = AppUtils.dpToPx(context, 1);
                container.setPadding(padding, padding, padding, padding);
            } else {
                container.setBackground(ContextCompat.getDrawable(context, R.color.colorWhite));
                container.setPadding(0, 0, 0, 0);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Requests three native ads for the list. The adapter gets them once the last one is in; a
     * failed load leaves the list without ads.
     */
    public static void loadNativeAds(Context context, final StoryAdapter adapter) {
        try {
            adapter.setAdInterval(AppPreferences.getGlNativeCount() + 1);
            final List<NativeAd> ads = new ArrayList<>();
            final AdLoader[] loader = new AdLoader[1];
            loader[0] = new AdLoader.Builder(context, AppPreferences.getGlNativeId())
                    .forNativeAd(nativeAd -> {
                        ads.add(nativeAd);
                        if (!loader[0].isLoading()) {
                            adapter.setGoogleAds(ads);
                            adapter.notifyDataSetChanged();
                        }
                    })
                    .build();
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
                        bind(adView, nativeAd);
                        container.removeAllViews();
                        container.addView(adView);
                        container.setVisibility(View.VISIBLE);
                        if (AppPreferences.getGlDisplayNativeSingleBorder()) {
                            adView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_native_ads));
                            int padding = AppUtils.dpToPx(context, 1);
                            adView.setPadding(padding, padding, padding, padding);
                        } else {
                            adView.setBackground(ContextCompat.getDrawable(context, R.color.colorWhite));
                            adView.setPadding(0, 0, 0, 0);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            container.setVisibility(View.GONE);
                        }
                    })
                    .build();
            adLoader.loadAd(buildAdRequest());
        } catch (Exception ignored) {
        }
    }

    /**
     * Binds the ad as the list rows do: a missing body or call to action turns INVISIBLE, the other
     * missing assets GONE.
     */
    private static void bind(NativeAdView adView, NativeAd nativeAd) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        setText(adView.getBodyView(), nativeAd.getBody(), View.INVISIBLE);
        setText(adView.getCallToActionView(), nativeAd.getCallToAction(), View.INVISIBLE);
        setText(adView.getPriceView(), nativeAd.getPrice(), View.GONE);
        setText(adView.getStoreView(), nativeAd.getStore(), View.GONE);
        setText(adView.getAdvertiserView(), nativeAd.getAdvertiser(), View.GONE);
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    private static void setText(View view, String text, int visibilityWhenMissing) {
        if (text == null) {
            view.setVisibility(visibilityWhenMissing);
        } else {
            ((TextView) view).setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }
}
