// Stand-in for Google Mobile Ads: InitializationStatus, the result of a completed start-up.
package com.google.android.gms.ads.initialization;

/**
 * Empty, whereas the real InitializationStatus is an interface giving each adapter's status.
 */
public class InitializationStatus {
}
