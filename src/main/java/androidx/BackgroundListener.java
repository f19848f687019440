/*
 * A single callback whose flag gives the app's new foreground state.
 */
package androidx;

/** Told when the app moves to or from the foreground. */
interface BackgroundListener {
    void onForegroundChanged(boolean foreground);
}
