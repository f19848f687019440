/*
 * Unit checks for small adapter and callback classes around the ads library. They cover forwarders
 * that relay signal results, load events and full-screen callbacks, factories and holders that
 * build wrapped adapters and products, and a reporter that merges metadata into the parameters it
 * reports. Every listener appends to the shared got list, and each test compares that list with
 * the expected sequence, so call order matters as much as content.
 */
package androidx;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.internal.client.zzbh;
import com.google.android.gms.ads.internal.client.zzcb;
import com.google.android.gms.ads.internal.client.zzdg;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzs;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediationForwardersTest {
    /**
     * JUnit creates a new test instance for each test method, so got starts empty in every test.
     */
    private final List<Object> got = new ArrayList<>();

    @Test
    public void signalCallbacksForwarderForwardsSignalResultsAndSwallowsRemoteException() {
        SignalCallbacksForwarder callbacks = new SignalCallbacksForwarder(new MediationSignalAdapter(), new SignalResultListener() {
            public void onSuccess(String signals) { got.add("ok " + signals); }
            // Throwing RemoteException here checks that the forwarder swallows it: the following
            // onFailure call still reaches the listener.
            public void onFailure(String message) throws RemoteException {
                got.add("fail " + message);
                throw new RemoteException("gone");
            }
            public void onFailureWithError(zze error) { got.add("error " + error.zza + " " + error.zzc); }
        });
        callbacks.onSuccess("sig");
        callbacks.onFailure("no fill");
        // The AdError reaches the listener as a zze whose zza and zzc fields read 3 and no ad,
        // giving the entry error 3 no ad.
        callbacks.onFailure(new AdError(3, "no ad"));
        assertEquals(asList("ok sig", "fail no fill", "error 3 no ad"), got);
    }

    @Test
    public void adLoadedActionAndAdEventNotifyTaskDeliverToListeners() {
        LoadedAd ad = new LoadedAd();
        // The cast selects AdLoadedListener as the target type of the method reference.
        new AdLoadedAction(ad).runOn((AdLoadedListener) got::add);
        Set<AdEventListener> listeners = Collections.singleton(() -> got.add("event"));
        // A null second argument still lets run notify every listener in the set.
        new AdEventNotifyTask(new AdEventListenerSet(listeners), null).run();
        assertEquals(asList(ad, "event"), got);
    }

    @Test
    public void adEventNotifyTaskDoesNothingOnceTargetIsGone() {
        Set<AdEventListener> listeners = Collections.singleton(() -> got.add("event"));
        AdEventListenerSet target = new AdEventListenerSet(listeners);
        WeakReference<AdEventListenerSet> probe = new WeakReference<>(target);
        AdEventNotifyTask task = new AdEventNotifyTask(target, null);
        // Dropping the only strong reference and calling System.gc up to 50 times lets the
        // WeakReference clear; the following assertion confirms it cleared before run is tried, so
        // the task must hold its target only weakly.
        target = null;
        for (int i = 0; i < 50 && probe.get() != null; i++) {
            System.gc();
        }
        assertNull(probe.get());
        task.run();
        assertTrue(got.isEmpty());
    }

    @Test
    public void finderWrappedAdapterFactoryWrapsFoundAdapterElseNullAndEmptyAdSourceIsEmpty() throws Exception {
        MediationAdapter adapter = new MediationAdapter() {};
        // The lookup returns the adapter only for the name rtb and null for any other name.
        FinderWrappedAdapterFactory finder = new FinderWrappedAdapterFactory(name -> "rtb".equals(name) ? adapter : null);
        WrappedAdapter found = finder.createWrappedAdapter("rtb", new JSONObject());
        // The wrapper keeps the found adapter and its name and gets a MediationAdapterListener.
        assertEquals(asList(adapter, "rtb", MediationAdapterListener.class), asList(found.adapter, found.adapterName, found.listener.getClass()));
        // Each call builds a new listener, even for the same name and with null parameters.
        assertNotSame(found.listener, finder.createWrappedAdapter("rtb", null).listener);
        // An unknown name yields null rather than a wrapper.
        assertNull(finder.createWrappedAdapter("other", null));
        EmptyAdSource source = new EmptyAdSource(new EmptyAdSourceOwner(), null);
        assertTrue(source.f(new AdSourceRequest()).isEmpty() && source.g(new AdSourceRequest()).isEmpty());
    }

    @Test
    public void wrappedAdapterLoadPreparerAppliesFlagThenContextAndWrapsFailureCause() {
        Exception cause = new IllegalStateException("no context");
        // setEnabled records the flag and setContext records the context before failing, so got
        // proves both ran in that order before the failure.
        ConfigurableMediationAdapter adapter = new ConfigurableMediationAdapter() {
            public void setEnabled(boolean enabled) { got.add(enabled); }
            public void setContext(Context context) throws MediationAdapterException {
                got.add(context);
                throw new MediationAdapterException(cause);
            }
        };
        Context ctx = RuntimeEnvironment.getApplication();
        try {
            new WrappedAdapterLoadPreparer(new WrappedAdapter(adapter, null, "n")).prepare(true, ctx, new AdLoadParams());
            fail();
        } catch (AdapterLoadException e) {
            // The cause inside the MediationAdapterException, not that exception itself, becomes
            // the cause of the AdapterLoadException.
            assertSame(cause, e.getCause());
        }
        assertEquals(asList(true, ctx), got);
    }

    @Test
    public void customFormatAdListenerHolderMakesOneWrapperForAllCallers() {
        // Both listeners record what they receive, so got shows which wrapper each forwarder
        // passed on.
        CustomFormatAdListenerHolder holder = new CustomFormatAdListenerHolder(got::add, (ad, asset) -> { got.add(ad); got.add(asset); });
        InternalCustomFormatAd ad = new InternalCustomFormatAd() {};
        holder.newLoadedForwarder().onCustomFormatAdLoaded(ad);
        holder.newClickForwarder().onCustomClick(ad, "image");
        // A different ad object still produces the same wrapper, so the holder makes one wrapper
        // and reuses it for every forwarder.
        holder.newLoadedForwarder().onCustomFormatAdLoaded(new InternalCustomFormatAd() {});
        assertTrue(got.get(0) instanceof CustomFormatAdWrapper);
        assertEquals(asList(got.get(0), got.get(0), "image", got.get(0)), got);
        // Without a click listener the holder makes no click forwarder.
        assertNull(new CustomFormatAdListenerHolder(got::add, null).newClickForwarder());
    }

    @Test
    public void clientActionsApplyStoredValues() throws Exception {
        zzs size = new zzs();
        zze error = new zze(1, "x");
        // Each action passes the value it was built with to the given interface; the casts choose
        // zzcb, zzdg and zzbh as the lambdas' target types.
        new StringPairClientAction("a", "b").apply((zzcb) (first, second) -> { got.add(first); got.add(second); });
        new ValueClientAction(size).apply((zzdg) got::add);
        new ClientErrorAction(error).apply((zzbh) got::add);
        assertEquals(asList("a", "b", size, error), got);
        zzq request = new zzq();
        assertSame(request, new RequestHolder(request).request);
    }

    @Test
    public void fullScreenProxyForwardsUntilCleared() {
        FullScreenCallbackProxy proxy = new FullScreenCallbackProxy();
        proxy.setFullScreenContentCallback(new FullScreenContentCallback() {
            public void onAdClicked() { got.add("clicked"); }
            public void onAdImpression() { got.add("impression"); }
            public void onAdShowedFullScreenContent() { got.add("showed"); }
            public void onAdFailedToShowFullScreenContent(AdError e) { got.add("failed " + e.getMessage()); }
            public void onAdDismissedFullScreenContent() { got.add("dismissed"); }
        });
        proxy.onAdShowed();
        proxy.onAdImpression();
        proxy.onAdClicked();
        // The zze failure reaches the callback as an AdError carrying the message late.
        proxy.onAdFailedToShow(new zze(2, "late"));
        proxy.onAdDismissed();
        // After clearing, later events are dropped, so got ends at dismissed.
        proxy.setFullScreenContentCallback(null);
        proxy.onAdClicked();
        proxy.onAdFailedToShow(new zze(2, "late"));
        assertEquals(asList("showed", "impression", "clicked", "failed late", "dismissed"), got);
    }

    @Test
    public void adEventReporterReportsLoadAndFailedLoad() {
        // Each report is copied into a TreeMap, so the printed keys come out sorted and the string
        // comparison is stable.
        AdEventReporter reporter = new AdEventReporter(new EventParamsBuilder(), params -> got.add(new TreeMap<>(params)));
        reporter.onAdMetadata(new AdMetadata(Collections.singletonMap("gqi", "q1")));
        reporter.onImpressionData(new AdImpressionData(Collections.singletonMap("imp", "1")));
        reporter.onAdLoaded();
        reporter.onAdFailedToLoad(new zze(3, "No fill"));
        // Metadata and impression data are kept and merged into both reports: a load adds
        // action=loaded, and a failed load adds action=ftl, ftl with the error code 3 and ed with
        // the message.
        assertEquals("[{action=loaded, gqi=q1, imp=1}, {action=ftl, ed=No fill, ftl=3, gqi=q1, imp=1}]", got.toString());
    }

    @Test
    public void trustlessTokenGoesIntoPiiWhenSet() throws Exception {
        JSONObject withPii = new JSONObject().put("pii", new JSONObject().put("k", "v"));
        new TrustlessTokenAppender("id-1").apply(withPii);
        // An existing pii object keeps its keys and gains adsid.
        assertEquals("{\"k\":\"v\",\"adsid\":\"id-1\"}", withPii.getJSONObject("pii").toString());
        JSONObject bare = new JSONObject();
        new TrustlessTokenAppender("id-2").apply(bare);
        // Without pii, a new pii object holding adsid is created.
        assertEquals("id-2", bare.getJSONObject("pii").getString("adsid"));
        JSONObject untouched = new JSONObject();
        new TrustlessTokenAppender("").apply(untouched);
        assertEquals(0, untouched.length());
    }

    @Test
    public void providedProductFactoryMakesNewProductEachCallAndSingletonHolderHasOneInstance() {
        Object value = new Object();
        ProvidedProductFactory factory = new ProvidedProductFactory(new InstanceProvider(value));
        // Each get builds a new ProvidedProduct, but both hold the same value from the provider.
        ProvidedProduct first = (ProvidedProduct) factory.get();
        ProvidedProduct second = (ProvidedProduct) factory.get();
        assertNotSame(first, second);
        assertEquals(asList(value, value), asList(first.value, second.value));
        // SingletonHolder's first declared constructor must be private.
        assertTrue(Modifier.isPrivate(SingletonHolder.class.getDeclaredConstructors()[0].getModifiers()));
    }
}
