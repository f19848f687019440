/*
 * Drives the process-wide AdSignalProvider through steps a to f that each build on what the one
 * before left: the instance, the temp source file and the system properties. Program payloads are
 * built by hand as one format byte followed by protobuf-style fields, and the provider's log
 * codes, counted under SignalLogger.TAG, show which path each fetch or call took.
 */
package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.x0;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** One provider per process: the steps run in name order on the same instance. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdSignalProviderTest {
    /**
     * Properties the provider reads: where to fetch a program from, and whether to go through the
     * remote client.
     */
    private static final String SOURCE = "gads.signals.program_source";
    private static final String USE_REMOTE = "gads.signals.use_remote_client";
    /**
     * One day past now in epoch seconds, so programs built with it are far from expiry.
     */
    private static final long LATER = System.currentTimeMillis() / 1000 + 86400;
    /**
     * Static because JUnit builds a new instance per method; steps share these across methods.
     */
    private static Context context;
    private static File source;

    @Test
    public void a_firstCallBuildsTheOnlyProvider() throws Exception {
        context = RuntimeEnvironment.getApplication();
        AdSignalProvider provider = AdSignalProvider.getInstance("app-1", context, true, false);
        // Another id, a wrapped context and other flags still return the same object; these
        // arguments only count on the first call.
        assertSame(provider, AdSignalProvider.getInstance("app-2", new ContextWrapper(context), false, true));
        assertFalse(provider.isReady());
        awaitLog("4013", 1); // nothing stored
        awaitLog("5009", 1); // the start fetch found no source
    }

    @Test
    public void b_noCollectorGivesEmptySignals() throws Exception {
        AdSignalProvider provider = provider();
        // With no collector each getter returns an empty string and none of the 5000 to 5002
        // codes, which step d logs once a collector answers.
        assertEquals("", provider.getClickSignals(context, "click", null));
        assertEquals("", provider.getQuerySignals(context));
        assertEquals("", provider.getViewSignals(context, null, null));
        awaitLog("5009", 3);
        assertEquals(0, logged("5000") + logged("5001") + logged("5002"));
    }

    @Test
    public void c_rejectedFetches() throws Exception {
        source = File.createTempFile("program", ".bin");
        // The source is a temp file as a file URI, so every fetch reads whatever bytes the test
        // last wrote.
        System.setProperty(SOURCE, source.toURI().toString());
        fetch(new byte[] {4}, "5009"); // empty payload
        fetch(new byte[] {4, 0x0a, 0x7f}, "4002"); // malformed program
        fetch(program(4, "", "k1", LATER, "id"), "5010"); // empty program version
        System.setProperty(USE_REMOTE, "true");
        fetch(program(5, "p1", "k1", LATER, "id"), "4009"); // the remote client takes formats 3 and 4 only
        System.clearProperty(USE_REMOTE);
        assertFalse(provider().isReady());
    }

    @Test
    public void d_storedProgramActivatedGivesSignals() throws Exception {
        // Expires a minute ahead; the body lists the keys to emit, and tx and ty stay out until a
        // touch supplies them.
        byte[] stored = program(4, "p1", "k1", System.currentTimeMillis() / 1000 + 60, "id,cs,tc,tx,ty");
        Files.write(source.toPath(), stored);
        AdSignalProvider provider = provider();
        // The bytes after the format byte go through x0.I and are saved to the cache with
        // SignalEventHandler, so checkCachedSignal finds them.
        new SignalCacheClient(context, Build.VERSION.SDK_INT).saveWithInfo(
                x0.I(ByteString.copyFrom(Arrays.copyOfRange(stored, 1, stored.length)), ExtensionRegistryLite.getEmptyRegistry()),
                new SignalEventHandler(provider, new SignalProgramHolder()));
        provider.checkCachedSignal();
        assertTrue(provider.isReady());
        // Signals come back url-safe Base64; the id is app-1 from the first getInstance, not the
        // id provider() passes.
        assertEquals("id=app-1&cs=click-1&tc=0", decode(provider.getClickSignals(context, "click-1", null)));
        assertEquals("id=app-1&tc=0", decode(provider.getQuerySignals(context)));
        assertEquals("id=app-1&tc=0", decode(provider.getViewSignals(context, new View(context), null)));
        awaitLog("5000", 1);
        awaitLog("5001", 1);
        awaitLog("5002", 1);
        awaitLog("5010", 1); // the fetched program equals the stored one, about to expire
    }

    @Test
    public void e_touchesGoToTheCollector() throws Exception {
        AdSignalProvider provider = provider();
        // Event times 100 then 50: the second is older and rejected with 1002, so only the first
        // touch counts, giving tc=1 and its 10.0, 20.0 coordinates.
        provider.onTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
        provider.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 30f, 40f, 0));
        awaitLog("1002", 1); // older than the last touch
        assertEquals("id=app-1&cs=c&tc=1&tx=10.0&ty=20.0", decode(provider.getClickSignals(context, "c", null)));
    }

    @Test
    public void f_newProgramSavedByRemoteClientAndActivated() throws Exception {
        AdSignalProvider provider = provider();
        System.setProperty(USE_REMOTE, "true");
        Files.write(source.toPath(), program(4, "p2", "k2", LATER, "id,tc"));
        String signals = "";
        // Polls up to 100 × 50 ms until the remote client has saved and activated the new program.
        for (int i = 0; i < 100 && !signals.equals("id=app-1&tc=0"); i++) {
            Thread.sleep(50);
            signals = decode(provider.getQuerySignals(context));
        }
        assertEquals("id=app-1&tc=0", signals); // a new collector, no touches yet
        Thread.sleep(300);
        ShadowLog.clear();
        Files.write(source.toPath(), new byte[] {4});
        provider.getQuerySignals(context);
        Thread.sleep(300);
        assertEquals(0, logged("5009")); // no fetch within the hour
        // Cleared so the properties do not leak into later tests in this JVM.
        System.clearProperty(USE_REMOTE);
        System.clearProperty(SOURCE);
    }

    private static AdSignalProvider provider() {
        return AdSignalProvider.getInstance("ignored", context, false, false);
    }

    private static void fetch(byte[] reply, String code) throws Exception {
        Files.write(source.toPath(), reply);
        provider().getQuerySignals(context);
        awaitLog(code, 1);
    }

    /**
     * Layout: the raw format byte, then field 1 holding a nested message (version, package, varint
     * expiry as field 3) and field 2 holding the body text.
     */
    private static byte[] program(int format, String version, String pkg, long expiry, String body) {
        ByteArrayOutputStream meta = new ByteArrayOutputStream();
        field(meta, 1, version.getBytes(StandardCharsets.UTF_8));
        field(meta, 2, pkg.getBytes(StandardCharsets.UTF_8));
        // Tag for field 3 with wire type 0, a varint: 3 << 3 | 0 = 24.
        meta.write(3 << 3);
        varint(meta, expiry);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(format);
        field(out, 1, meta.toByteArray());
        field(out, 2, body.getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    private static void field(ByteArrayOutputStream out, int number, byte[] value) {
        // Length-delimited tag, number << 3 | 2, so field 1 gives 10; then the varint length and
        // the bytes.
        out.write(number << 3 | 2);
        varint(out, value.length);
        out.write(value, 0, value.length);
    }

    private static void varint(ByteArrayOutputStream out, long value) {
        // Base-128, low bits first: seven bits per byte, high bit set on all but the last, so 300
        // becomes 0xAC 0x02.
        for (; value >= 0x80; value >>>= 7) {
            out.write((int) (value & 0x7f | 0x80));
        }
        out.write((int) value);
    }

    private static String decode(String signals) {
        // Url-safe alphabet; a string using + or / would throw here.
        return new String(Base64.getUrlDecoder().decode(signals), StandardCharsets.UTF_8);
    }

    private static long logged(String code) {
        // Matches the code plus a space, so 500 would not match a 5009 message.
        return ShadowLog.getLogsForTag(SignalLogger.TAG).stream().filter(l -> l.msg.startsWith(code + " ")).count();
    }

    private static void awaitLog(String code, int count) throws InterruptedException {
        // Polls up to 100 × 50 ms, about five seconds, because logs come from background work; it
        // needs at least count, not exactly.
        for (int i = 0; i < 100 && logged(code) < count; i++) {
            Thread.sleep(50);
        }
        assertTrue(code + " logged", logged(code) >= count);
    }
}
