// Stand-in for Google Mobile Ads: VideoController, holding the internal video controller it drives.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.zzdq;

/**
 * Only holds its controller, unlike the real VideoController, which also offers play, pause and
 * mute.
 */
public final class VideoController {
    private final zzdq controller;

    public VideoController(zzdq controller) {
        this.controller = controller;
    }

    public zzdq zza() {
        return controller;
    }
}
