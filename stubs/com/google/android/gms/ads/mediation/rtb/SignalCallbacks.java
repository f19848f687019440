// Stand-in for Google Mobile Ads: mediation.rtb.SignalCallbacks, results of a signal collection.
package com.google.android.gms.ads.mediation.rtb;

import com.google.android.gms.ads.AdError;

public interface SignalCallbacks {
    void onSuccess(String signals);

    void onFailure(AdError error);

    void onFailure(String message);
}
