/*
 * Styles the layout held by BannerInitListener once its banner loads. The layout becomes visible,
 * and a preference chooses between a bordered background with 1 dp padding and a plain white
 * background with none. A failed load only calls the base handler and leaves the layout as it was.
 */
package androidx;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.ronald.dailyrewards.R;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

class BannerLoadListener extends BannerView.Listener {
    final BannerInitListener initListener;

    BannerLoadListener(BannerInitListener bannerInitListener) {
        this.initListener = bannerInitListener;
    }

    @Override
    public void onBannerLoaded(BannerView bannerView) {
        super.onBannerLoaded(bannerView);
        this.initListener.layout.setVisibility(View.VISIBLE);
        if (AppPreferences.getUntDisplayNativeSingleBorder()) {
            this.initListener.layout.setBackground(ContextCompat.getDrawable(this.initListener.context, R.drawable.bg_native_single_ads));
            // The 1 dp padding from AppUtils.dpToPx is applied on all four sides.
            int padding = AppUtils.dpToPx(this.initListener.context, 1);
            this.initListener.layout.setPadding(padding, padding, padding, padding);
        } else {
            this.initListener.layout.setBackground(ContextCompat.getDrawable(this.initListener.context, R.color.colorWhite));
            this.initListener.layout.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
        super.onBannerFailedToLoad(bannerView, errorInfo);
    }
}
