// Stand-in for Audience Network: AdOptionsView, the ad choices label of a native ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        // A text label in this stub, where Audience Network draws the AdChoices icon.
        setText("AdChoices");
    }
}
