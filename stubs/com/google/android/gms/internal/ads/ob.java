// Stand-in for Google Mobile Ads: internal.ads.ob, the error of reading a malformed message.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class ob extends IOException {
    public ob(String message) {
        super(message);
    }
}
