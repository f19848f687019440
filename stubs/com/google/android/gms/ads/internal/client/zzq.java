// Stand-in for Google Mobile Ads: internal.client.zzq, an ad request value.
package com.google.android.gms.ads.internal.client;

public final class zzq {
}
