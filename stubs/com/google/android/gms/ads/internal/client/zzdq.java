// Stand-in for Google Mobile Ads: internal.client.zzdq, the internal video controller.
package com.google.android.gms.ads.internal.client;

public interface zzdq {
}
