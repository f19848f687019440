/*
 * Hosts an ad page and serves as its own ad view. Page messages travel as gmsg urls caught in
 * shouldOverrideUrlLoading and handed to GmsgHandler, while dispatchEvent sends DOM events the
 * other way. bindResponse wires the "/response" path to a StoryResponse before loading the page.
 */
package androidx;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import org.json.JSONObject;

/**
 * The web view an ad page runs in. The page sends its messages as "gmsg:" urls; each reaches the
 * handlers added for its path, on the main thread.
 */
public class AdWebView extends WebView implements WebViewAd {
    private final GmsgHandler gmsgHandler;

    public AdWebView(Context context) {
        super(context);
        gmsgHandler = new GmsgHandler(this, new Handler(Looper.getMainLooper())::post);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (!"gmsg".equals(uri.getScheme())) {
                    // Any other scheme is left for the web view to load as usual.
                    return false;
                }
                gmsgHandler.handleGmsg(uri);
                // Returning true keeps the gmsg url from being loaded as a page.
                return true;
            }
        });
    }

    @Override
    public View getAdView() {
        return this;
    }

    public void addGmsgHandler(String path, GmsgHandler.Listener handler) {
        gmsgHandler.add(path, handler);
    }

    /** Fires a DOM event of this name on the page, with the params as its detail. */
    public void dispatchEvent(String name, Map<String, ?> params) {
        // quote escapes the name into a JavaScript string and the map becomes a JSON object, so
        // name "close" with {x=1} runs window.dispatchEvent(new CustomEvent("close", {detail:
        // {"x":1}})); the script's result is not read.
        evaluateJavascript("window.dispatchEvent(new CustomEvent(" + JSONObject.quote(name)
                + ", {detail: " + new JSONObject(params) + "}));", null);
    }

    /**
     * Loads the page of the response context; the page's "/response" messages pass their body to
     * the response.
     */
    public void bindResponse(StoryResponse response, ResponseContext context) {
        // The handler goes in before the load starts, so the page's first messages already find
        // it.
        addGmsgHandler("/response", (view, params) -> response.onResponse(params.get("body")));
        loadDataWithBaseURL(context.baseUrl, context.html, "text/html", "UTF-8", null);
    }
}
