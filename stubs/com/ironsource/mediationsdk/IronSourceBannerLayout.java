// Stand-in for IronSource: IronSourceBannerLayout, the view a banner is shown in.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    private BannerListener bannerListener;

    IronSourceBannerLayout(Context context) {
        super(context);
    }

    /**
     * Never calls the stored listener, unlike IronSource, which reports banner events through it.
     */
    public void setBannerListener(BannerListener listener) {
        this.bannerListener = listener;
    }

    public BannerListener getBannerListener() {
        return bannerListener;
    }
}
