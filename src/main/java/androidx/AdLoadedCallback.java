/*
 * Callback with one no-argument method, called once an ad has loaded.
 */
package androidx;

/**
 * Told when an ad has loaded.
 */
public interface AdLoadedCallback {
    void onAdLoaded();
}
