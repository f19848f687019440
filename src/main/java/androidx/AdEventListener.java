/*
 * Callback with one no-argument method, called when an ad event occurs.
 */
package androidx;

/**
 * Told of an ad event.
 */
public interface AdEventListener {
    void onAdEvent();
}
