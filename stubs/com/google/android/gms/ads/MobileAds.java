// Stand-in for Google Mobile Ads: MobileAds, start-up of the ad service.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    /**
     * Completes at once; the listener hears of it on the main looper.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Starts nothing, unlike the real call, which initializes the mediation adapters.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
