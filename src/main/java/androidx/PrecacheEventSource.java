/*
 * Bridges a video cache to an AdWebView. onPrecacheComplete posts a PrecacheCompleteTask carrying
 * the source, cached source and byte count to the main looper. The static dispatchEvent passes a
 * named event and its parameters to the web view.
 */
package androidx;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/** Reports the precaching of a video to the ad page, as events of its web view. */
final class PrecacheEventSource {
    private final AdWebView webView;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whichever thread posts them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    PrecacheEventSource(AdWebView webView) {
        this.webView = webView;
    }

    /** May be called from the caching thread; the event is sent on the main thread. */
    void onPrecacheComplete(String src, String cachedSrc, int totalBytes) {
        mainHandler.post(new PrecacheCompleteTask(this, src, cachedSrc, totalBytes));
    }

    static void dispatchEvent(PrecacheEventSource owner, String name, Map params) {
        owner.webView.dispatchEvent(name, params);
    }
}
