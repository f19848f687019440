/*
 * Checks several small binder, parcel and task classes, each test independent on Robolectric's
 * application context. The helper remote returns an in-process Binder that checks the interface
 * token, logs every transaction as code:payload and replies with an optional Account, so proxies
 * can be exercised without any service.
 */
package androidx;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdBindersAndTasksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Binder remote(String descriptor, List<String> calls, Account answer) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws on a different token, so a proxy built with the wrong
                // descriptor fails its test.
                data.enforceInterface(descriptor);
                // Code 1 is read as a Point list and any other code as one string, matching how
                // UpdateUrlsCallbackProxy writes its two calls.
                calls.add(code + ":" + (code == 1 ? data.createTypedArrayList(Point.CREATOR) : data.readString()));
                reply.writeNoException();
                // With a null answer writeTypedObject writes only a zero marker, so every call
                // still gets a well-formed reply.
                reply.writeTypedObject(answer, 0);
                return true;
            }
        };
    }

    @Test
    public void playStorePurchaseListenerStubGivesItsLocalObjectOrAProxy() {
        PlayStorePurchaseListenerStub local = new PlayStorePurchaseListenerStub();
        Binder other = new Binder();
        // null gives null, the stub comes back as itself, and a foreign binder is wrapped in a
        // proxy around that same binder.
        assertNull(PlayStorePurchaseListenerStub.asInterface(null));
        assertSame(local, PlayStorePurchaseListenerStub.asInterface(local));
        assertTrue(PlayStorePurchaseListenerStub.asInterface(other) instanceof PlayStorePurchaseListenerProxy && PlayStorePurchaseListenerStub.asInterface(other).asBinder() == other);
    }

    @Test
    public void accountAccessorProxyReadsTheAccountOfTransaction2() throws Exception {
        Account account = new Account("a@b.test", "com.test");
        List<String> calls = new ArrayList<>();
        assertEquals(account, new AccountAccessorProxy(remote("com.google.android.gms.common.internal.IAccountAccessor", calls, account)).getAccount());
        // The accessor sends only the token under code 2, so the string read after it is null.
        assertEquals(List.of("2:null"), calls);
    }

    @Test
    public void updateUrlsCallbackProxySendsStringAsTransaction2AndListAsTransaction1() throws Exception {
        List<String> calls = new ArrayList<>();
        UpdateUrlsCallbackProxy proxy = new UpdateUrlsCallbackProxy(remote("com.google.android.gms.ads.internal.query.IUpdateUrlsCallback", calls, null));
        proxy.onError("https://u.test");
        proxy.onSuccess(List.of(new Point(1, 2)));
        // Log order shows each call went out as its own transaction, in call order, with Point's
        // toString in the list entry.
        assertEquals(List.of("2:https://u.test", "1:[Point(1, 2)]"), calls);
    }

    @Test
    public void viewAndMapParcelCarriesViewAndMapThroughAParcel() {
        View view = new View(context);
        Map<String, View> map = new HashMap<>();
        Parcel parcel = Parcel.obtain();
        // Wrapping here and unwrapping in the constructor cancel out, so the parcel carries
        // binders to the original objects.
        new ViewAndMapParcel(ObjectWrapper.wrap(view).asBinder(), ObjectWrapper.wrap(map).asBinder()).writeToParcel(parcel, 0);
        // Rewinds, since the creator reads from the current position.
        parcel.setDataPosition(0);
        ViewAndMapParcel read = ViewAndMapParcel.CREATOR.createFromParcel(parcel);
        assertSame(view, read.view);
        assertSame(map, read.map);
    }

    @Test
    public void intentParcelCreatorReadsIntentThenFlag() {
        PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent("x"), PendingIntent.FLAG_IMMUTABLE);
        Parcel parcel = Parcel.obtain();
        new PendingIntentResult(intent, false).writeToParcel(parcel, 0);
        // The second record is written by hand, intent first and flag as an int, so it shows the
        // layout the creator reads; 7 comes back as true.
        parcel.writeParcelable(intent, 0);
        parcel.writeInt(7);
        parcel.setDataPosition(0);
        PendingIntentResult first = (PendingIntentResult) PendingIntentResult.CREATOR.createFromParcel(parcel);
        PendingIntentResult second = (PendingIntentResult) PendingIntentResult.CREATOR.createFromParcel(parcel);
        assertEquals(intent, first.pendingIntent);
        assertFalse(first.flag);
        assertTrue(second.flag);
    }

    @Test
    public void clientSignalsFactoryBuildsRequestFromSourceAndConfig() {
        SignalSource source = new SignalSource() { };
        SignalConfig config = SignalConfig.builder().build();
        // Only AdComponentProvider is real; the null collaborators show createRequest does not
        // touch them on this path.
        SignalRequestBuilder request = (SignalRequestBuilder) new ClientSignalsFactory(null, null,
                new AdComponentProvider(), null, null, null, null).createRequest(null, source, config);
        assertSame(source, request.signalSource);
        assertSame(config, request.signalConfig);
    }

    @Test
    public void remoteCallsWaitForTheServiceAndAFailedCallGivesNull() {
        List<Object> calls = new ArrayList<>();
        RemoteServiceClient client = new RemoteServiceClient();
        Bundle bundle = new Bundle();
        // A call made before a service connects is held, not dropped: it reaches the service on
        // onServiceConnected, which is why calls starts with name, value and bundle.
        client.invoke("name", "value", bundle);
        assertTrue(calls.isEmpty());
        client.onServiceConnected(new RemoteService() {
            public void invoke(String name, String value, Bundle extras) {
                calls.addAll(Arrays.asList(name, value, extras));
            }
            public void call(Bundle extras, ResultCallback callback, int token) throws RemoteException {
                calls.addAll(Arrays.asList(extras, callback, token));
                // The remote throws, yet the exception never reaches the test: the callback
                // receives a single null result instead.
                throw new RemoteException("gone");
            }
        });
        List<Result> results = new ArrayList<>();
        ResultCallback callback = results::add;
        RemoteCallbackTask task = new RemoteCallbackTask(client, bundle, callback);
        client.execute(task);
        // The task passes its bundle, its callback and its own token to call, after the replayed
        // invoke.
        assertEquals(Arrays.asList("name", "value", bundle, bundle, callback, task.token), calls);
        assertEquals(Arrays.asList((Result) null), results);
    }

    @Test
    public void cancellingTheResultInterruptsThePendingRequestAndEndsCancelled() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The interrupted request throws at once, racing the cancel; repeated so a lost race shows.
        for (int run = 0; run < 50; run++) {
            CountDownLatch started = new CountDownLatch(1), interrupted = new CountDownLatch(1);
            PendingRequest request = new PendingRequest(executor, () -> {
                started.countDown();
                try {
                    Thread.sleep(10_000);
                } catch (InterruptedException e) {
                    interrupted.countDown();
                    throw e;
                }
                return null;
            });
            started.await();
            // cancel(true) interrupts the worker; it must report true because the task is still
            // sleeping.
            assertTrue(request.result.cancel(true));
            // Waiting on the latch shows the worker really saw the interrupt; five seconds bounds
            // a hang.
            assertTrue(interrupted.await(5, TimeUnit.SECONDS));
            // Although the task then throws InterruptedException, the result stays cancelled
            // rather than failed.
            assertTrue(request.result.isCancelled());
            assertThrows(CancellationException.class, request.result::get);
        }
        executor.shutdown();
    }

    @Test
    public void pauseMovesTheMonitorToBackgroundOnceDespiteAFailingListener() {
        AppStateMonitor monitor = new AppStateMonitor();
        List<Boolean> seen = new ArrayList<>();
        // The first listener throws on every call, yet the second still hears each change.
        monitor.addListener(foreground -> { throw new IllegalStateException(); });
        monitor.addListener(seen::add);
        // Resume, pause, resume before the delay passes: the pending move to background is
        // dropped, so only the foreground change is seen.
        monitor.onActivityResumed(null);
        monitor.onActivityPaused(null);
        monitor.onActivityResumed(null);
        Duration delay = Duration.ofMillis(AppStateMonitor.BACKGROUND_DELAY_MS);
        shadowOf(getMainLooper()).idleFor(delay);
        assertEquals(List.of(true), seen);
        // A real pause, idling past the delay and running AppBackgroundTask by hand together yield
        // exactly one false.
        monitor.onActivityPaused(null);
        shadowOf(getMainLooper()).idleFor(delay);
        new AppBackgroundTask(monitor).run();
        assertEquals(List.of(true, false), seen);
    }

    @Test
    public void configHolderNeverGivesNull() {
        // No setup runs first; getConfig must give a config in whatever state the singleton is in.
        assertNotNull(ConfigHolder.getInstance().getConfig());
    }

    /**
     * Records only paused activities and saved bundles, in arrival order, so one list shows both
     * order and arguments.
     */
    static class Recorder implements Application.ActivityLifecycleCallbacks {
        final List<Object> got = new ArrayList<>();
        public void onActivityPaused(Activity activity) { got.add(activity); }
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) { got.add(outState); }
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        public void onActivityStarted(Activity activity) { }
        public void onActivityResumed(Activity activity) { }
        public void onActivityStopped(Activity activity) { }
        public void onActivityDestroyed(Activity activity) { }
    }

    @Test
    public void pausedAndSaveStateAreReplayedToEachCallbacks() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        Bundle state = new Bundle();
        Recorder first = new Recorder(), second = new Recorder();
        ActivityLifecycleDispatcher dispatcher = new ActivityLifecycleDispatcher();
        dispatcher.add(first);
        dispatcher.add(second);
        // Each registered callbacks object must get both events in dispatch order with the same
        // arguments.
        dispatcher.onActivityPaused(activity);
        dispatcher.onActivitySaveInstanceState(activity, state);
        assertEquals(List.of(activity, state), first.got);
        assertEquals(first.got, second.got);
    }
}
