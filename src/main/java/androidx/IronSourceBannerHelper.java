/*
 * Starts the IronSource SDK for banners, builds a banner sized by the isTablet resource and makes
 * it the container's only child. The listener shows the container when the banner loads and hides
 * it when the load fails, so the container keeps its old visibility until a callback arrives. The
 * layout returned is the same one placed in the container.
 */
package androidx;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;


import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ronald.dailyrewards.R;

/**
 * Starts IronSource for banners and puts one banner into the given layout. The context must be an
 * Activity.
 */
public class IronSourceBannerHelper {

    /**
     * Returns the banner so that the caller can destroy it with its screen; null when anything
     * threw, the exception being swallowed.
     */
    public static IronSourceBannerLayout loadBanner(final Context context, final RelativeLayout container) {
        try {
            // The init call runs again on every call, ahead of createBanner, with
            // AppPreferences.getIsAdId() as its key.
            IronSource.init((Activity) context, AppPreferences.getIsAdId(), IronSource.AD_UNIT.BANNER);
            // Tablets get the 90 high banner and other devices the 50 high one.
            IronSourceBannerLayout banner = IronSource.createBanner((Activity) context,
                    context.getResources().getBoolean(R.bool.isTablet) ? ISBannerSize.LARGE : ISBannerSize.BANNER);
            banner.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                    container.setVisibility(View.VISIBLE);
                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError error) {
                    container.setVisibility(View.GONE);
                }

                @Override
                public void onBannerAdClicked() {}

                @Override
                public void onBannerAdScreenPresented() {}

                @Override
                public void onBannerAdScreenDismissed() {}

                @Override
                public void onBannerAdLeftApplication() {}
            });
            // Clearing first means repeated calls leave only the newest banner, and the banner is
            // attached before its load starts.
            container.removeAllViews();
            container.addView(banner);
            IronSource.loadBanner(banner, AppPreferences.getIsBannerId());
            // The border background is applied straight away, whether or not the load later
            // succeeds.
            AppUtils.setAdBackground(context, container, AppPreferences.getIsDisplayBannerBorder(), R.drawable.bg_banner_ads);
            return banner;
        } catch (Exception ignored) {
            return null;
        }
    }
}
