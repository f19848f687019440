// Stand-in for Google Mobile Ads: internal.client.zzs, a value handed to an ad client.
package com.google.android.gms.ads.internal.client;

public final class zzs {
}
