/*
 * Routes messages that arrive as URIs to listeners registered under the URI's path. add files
 * listeners under this object's monitor. handleGmsg copies the query keys, reads their values on
 * the executor, and hands the map to a GmsgParamsCallback built with the same owner, keys and path
 * that handleParams takes. handleParams looks up the path's listeners under the same monitor, then
 * calls each one outside it with the values in key order.
 */
package androidx;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/** The gmsg handlers of a web view, by path, and the parsing of the messages sent to them. */
final class GmsgHandler {
    /** Handles the messages of one path. */
    interface Listener {
        void onGmsg(AdWebView view, Map<String, String> params);
    }

    private final AdWebView webView;
    private final Executor executor;
    /**
     * Guarded by this. The lists are CopyOnWriteArrayList, so handleParams can iterate a list
     * after leaving the monitor while add appends to it.
     */
    private final Map<String, List<Listener>> handlers = new HashMap<>();

    GmsgHandler(AdWebView webView, Executor executor) {
        this.webView = webView;
        this.executor = executor;
    }

    synchronized void add(String path, Listener handler) {
        // The first add for a path creates its list. Registering the same listener twice keeps
        // both entries, so it is called twice per message.
        handlers.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>()).add(handler);
    }

    /** The query params of the message are parsed on the executor, then go to the handlers of its path. */
    void handleGmsg(Uri uri) {
        // The keys are copied here, before the async step, which fixes the order later used to
        // build the ordered map.
        List<String> keys = new ArrayList<>(uri.getQueryParameterNames());
        GmsgParamsCallback callback = new GmsgParamsCallback(this, keys, uri.getPath(), uri);
        CompletableFuture.supplyAsync(() -> {
            Map<String, String> params = new HashMap<>();
            for (String key : keys) {
                params.put(key, uri.getQueryParameter(key));
            }
            return params;
        }, executor).whenComplete((params, error) -> {
            if (error != null) {
                callback.onFailure(error);
            } else {
                callback.onSuccess(params);
            }
        });
    }

    /** Each handler of the path gets the params, in the order of keys; a path without handlers is logged. */
    static void handleParams(GmsgHandler owner, Map params, List keys, String path) {
        List<Listener> list;
        synchronized (owner) {
            // Only the lookup is done under the monitor. Listeners are called without it, so a
            // listener can call add without blocking.
            list = owner.handlers.get(path);
        }
        if (list == null) {
            AdLogger.logInfo("No gmsg handler for " + path);
            return;
        }
        // getQueryParameterNames gives each key once, so no entry is overwritten. A key missing
        // from params maps to null.
        Map<String, String> ordered = new LinkedHashMap<>();
        for (Object key : keys) {
            ordered.put((String) key, (String) params.get(key));
        }
        // Every listener gets the same map instance, so a change one listener makes is seen by the
        // listeners after it.
        for (Listener listener : list) {
            listener.onGmsg(owner.webView, ordered);
        }
    }
}
