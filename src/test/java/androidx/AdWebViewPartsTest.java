/*
 * Exercises the ad web view pieces under Robolectric: gmsg URLs pass through the view's
 * WebViewClient to registered handlers, and the active-view binder ties a web view to a visibility
 * emitter and tracker. Lifecycle holders forward pause, resume and destroy, a mapper and a
 * response loader hand over and fill a web view, and precache completions become page events. The
 * gmsg helper and RecordingWebView are shared by the tests, but each test builds its own view, so
 * no state carries between tests. Work posted to the main looper runs only when the looper is
 * idled, which the helper and the tests do explicitly.
 */
package androidx;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdWebViewPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Captures dispatched page events as name=params strings and does not call super. Copying
     * params into a TreeMap sorts the keys, so assertions do not depend on map ordering.
     */
    static class RecordingWebView extends AdWebView {
        final List<String> events = new ArrayList<>();

        RecordingWebView(Context context) {
            super(context);
        }

        @Override
        public void dispatchEvent(String name, Map<String, ?> params) {
            events.add(name + "=" + new TreeMap<>(params));
        }
    }

    /**
     * Simulates the page navigating to a gmsg URL. The client must claim the URL by returning
     * true. Idling the main looper then runs whatever handlers were posted there, so assertions
     * after this call see their effects.
     */
    private static void gmsg(AdWebView web, String url) {
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void activeViewBinderWiresWebViewToEmitterAndTracker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingWebView web = new RecordingWebView(activity);
        List<Runnable> queued = new ArrayList<>();
        AdEventEmitter emitter = new AdEventEmitter();
        // A null view is bound first to show that binding does not throw on it. The later count
        // covers everything both binders and the emitter put in the queue.
        new ActiveViewBinder(queued::add, new ActiveViewTracker(), emitter).bindToAdView(null);
        new ActiveViewBinder(queued::add, new ActiveViewTracker(), emitter).bindToAdView(web);
        gmsg(web, "gmsg://ads/trackActiveViewUnit");
        activity.setContentView(web);
        emitter.checkVisibility();
        // The binders and the emitter hand their work to the queue instead of running it, so
        // nothing reaches the view until the queued runnables run.
        assertEquals(3, queued.size());
        queued.forEach(Runnable::run);
        // Visibility is reported twice, once as a plain change and once as an active-view update,
        // because trackActiveViewUnit enrolled the view. The order follows the queue.
        assertEquals(List.of("onVisibilityChanged={isVisible=true}", "activeViewUpdate={isVisible=true}"), web.events);
        assertTrue(shadowOf(web).wasOnResumeCalled());

        // After untracking, the next visibility change yields only onVisibilityChanged. The event
        // list grows by one to three, and the view is paused rather than resumed.
        gmsg(web, "gmsg://ads/untrackActiveViewUnit");
        activity.setContentView(new View(activity));
        emitter.checkVisibility();
        // Runs only the runnables queued after the first batch, so earlier events are not
        // replayed.
        queued.subList(3, queued.size()).forEach(Runnable::run);
        assertEquals("onVisibilityChanged={isVisible=false}", web.events.get(2));
        assertEquals(3, web.events.size());
        assertTrue(shadowOf(web).wasOnPauseCalled());
    }

    @Test
    public void lifecycleReachesTheComponentsWebViewOnlyWhenItHasOne() {
        AdWebView web = new AdWebView(context);
        // The first holder has no web view and the second has one. Running the same three calls on
        // both checks that the empty holder does not throw and that the full one forwards each
        // call.
        for (AdViewLifecycle lifecycle : List.of(new WebViewHolder(new ComponentConfig()).getLifecycle(),
                new WebViewHolder(new ComponentConfig(), web).getLifecycle())) {
            lifecycle.onPause(context);
            lifecycle.onResume(context);
            lifecycle.onDestroy(context);
        }
        ShadowWebView shadow = shadowOf(web);
        assertTrue(shadow.wasOnPauseCalled() && shadow.wasOnResumeCalled() && shadow.wasDestroyCalled());
    }

    @Test
    public void mapperGivesHeldWebViewAndLoadedWebViewGetsTheResponseBound() throws Exception {
        AdWebView web = new AdWebView(context);
        WebViewAdMapper mapper = new WebViewAdMapper(web);
        assertSame(web, mapper.transform(new AdWebView(context)));
        // A null input is rejected with an AdResponseException carrying errorCode 1, rather than
        // the held view being returned.
        assertEquals(1, assertThrows(AdResponseException.class, () -> mapper.transform(null)).errorCode);

        CompletableFuture<AdWebView> loading = new CompletableFuture<>();
        List<String> bodies = new ArrayList<>();
        // The loader waits on the future. The HTML is loaded only once the future completes with a
        // view, and the body of a later gmsg response message is passed to the callback.
        new AdResponseLoader().load(loading, bodies::add, new ResponseContext("https://ad.test/", "<p>ad</p>"));
        loading.complete(web);
        assertEquals("<p>ad</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        gmsg(web, "gmsg://ads/response?body=done");
        assertEquals(List.of("done"), bodies);
    }

    @Test
    public void gmsgParamsReachHandlersAndParseFailureIsLogged() {
        AdWebView web = new AdWebView(context);
        List<Map<String, String>> got = new ArrayList<>();
        web.addGmsgHandler("/click", (view, params) -> got.add(params));
        // Query values arrive decoded, so %20 becomes a space. The handler is found by the URL
        // path /click.
        gmsg(web, "gmsg://ads/click?x=1&y=a%20b");
        assertEquals(List.of(Map.of("x", "1", "y", "a b")), got);

        // onFailure needs no view or handlers in order to log. The logged message names the gmsg
        // URI under the Ads tag.
        new GmsgParamsCallback(null, List.of(), "/click", Uri.parse("gmsg://ads/click")).onFailure(new Exception());
        assertTrue(ShadowLog.getLogsForTag("Ads").stream()
                .anyMatch(log -> log.msg.equals("Failed to parse gmsg params for: gmsg://ads/click")));
    }

    @Test
    public void precacheCompleteIsSentToThePage() {
        RecordingWebView web = new RecordingWebView(context);
        // Precache completion is posted to the main looper, hence the idle before reading events.
        // The four params arrive sorted by key through RecordingWebView.
        new PrecacheEventSource(web).onPrecacheComplete("https://v.test/a.mp4", "file:///c/a.mp4", 2048);
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("onPrecacheEvent={cachedSrc=file:///c/a.mp4, event=precacheComplete, "
                + "src=https://v.test/a.mp4, totalBytes=2048}"), web.events);
    }
}
