// Stand-in for Unity Ads: BannerErrorInfo, the error passed when a banner fails to load.
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public final String errorMessage;

    /**
     * Only a message here, whereas Unity Ads' BannerErrorInfo also has an errorCode field.
     */
    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
