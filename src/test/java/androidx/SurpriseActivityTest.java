/*
 * Drives SurpriseActivity under Robolectric against a local StoryServer started on the port of the
 * app's base_url, so the app's feed and claim requests reach it. Each test builds events as
 * RewardConfig objects and passes them in the launch intent. It then checks the countdown, the
 * step views, the ad flow, the claim flow, and when back or a missing event ends the process.
 * await waits for work on other threads by sleeping in real time while it advances the main
 * looper. endsApp installs a SecurityManager that catches a process exit without stopping the JVM.
 */
package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.ronald.dailyrewards.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.URI;
import java.security.Permission;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import server.StoryServer;

/** The surprise event screen, opened with the event as MainActivity sends it. */
@RunWith(RobolectricTestRunner.class)
public class SurpriseActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Package name of the game that the claim flow checks for; the claim test installs it into the
     * package manager step by step.
     */
    private final String game = AppPreferences.getCmPackage();
    private StoryServer server;

    @Before
    public void startServer() throws Exception {
        // Other test runs on this machine may hold the port a while.
        for (int i = 0; server == null; i++) {
            try {
                server = StoryServer.start(URI.create(context.getString(R.string.base_url)).getPort(), StoryServer.dataFile());
            } catch (java.net.BindException busy) {
                // Gives up after 300 sleeps of 200 ms, about a minute, and rethrows the last bind
                // failure.
                if (i == 300) throw busy;
                Thread.sleep(200);
            }
        }
    }

    @After
    public void stopServer() {
        // Frees the port so the next test's startServer can bind it.
        server.stop();
    }

    private static RewardConfig.Builder ad(String unitId, boolean rewarded) {
        // Each ad network set up this way is enabled with a reward limit of 1; rewarded chooses
        // between the rewarded and the interstitial format.
        return new RewardConfig.Builder().setEnabled(true).setRewarded(rewarded).setRewardLimit(1).setAdUnitId(unitId);
    }

    /**
     * A builder with nothing set, shared by every event for the networks that event does not
     * configure.
     */
    private static final RewardConfig.Builder off = new RewardConfig.Builder();

    private static RewardConfig event(int id, long expiresAt, String link, boolean external, RewardConfig.Builder google, RewardConfig.Builder facebook) {
        // The one host list entry, game.example, is the host whose links the claim test expects to
        // be handed to the game; the text fields stay fixed.
        return new RewardConfig(id, expiresAt, "Spins", "Free spins", "", "Claim", "Gone", link, external, true, true,
                Collections.singletonList("game.example"), Collections.emptyList(), google, facebook, off, off);
    }

    private static RewardConfig event(long expiresAt) {
        // An event with id 7, no link and no ads, where only the expiry varies.
        return event(7, expiresAt, "", false, off, off);
    }

    private ActivityController<SurpriseActivity> open(RewardConfig event) {
        // Mode 0 is always set; a null event leaves out the event extra, so the screen starts
        // without one.
        Intent intent = new Intent(context, SurpriseActivity.class).putExtra(SurpriseKeys.keyMode(), 0);
        return Robolectric.buildActivity(SurpriseActivity.class, event == null ? intent : intent.putExtra(IntentKeys.rewardConfigKey(), event));
    }

    private static int visibility(SurpriseActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 500 rounds. Each round sleeps 10 ms so server and network threads can run,
        // then runs the main looper 50 ms ahead so posted callbacks and timers fire. It returns
        // quietly on timeout, so the callers assert afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** True when the action asked to end the process; the exit is refused so the test goes on. */
    private static boolean endsApp(Runnable action) {
        // An array, so the anonymous SecurityManager can set the flag.
        boolean[] exited = {false};
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other permission keeps the rest of the test working, including
            // restoring the previous manager.
            @Override public void checkPermission(Permission permission) { }
            // Throwing here is what stops System.exit from ending the test JVM.
            @Override public void checkExit(int status) { exited[0] = true; throw new SecurityException("exit"); }
        });
        try {
            action.run();
        } catch (RuntimeException ignored) {
        } finally {
            System.setSecurityManager(previous);
        }
        return exited[0];
    }

    @Test
    public void surpriseButtonOpensTheEventScreenAndNoEventEndsTheApp() throws Exception {
        // Terms must be accepted before the main screen goes on to the promo.
        AppConfig.setTermsAccepted(true);
        // The promo starts off; only the feed from the data file turns it on.
        assertFalse(AppConfig.isSurpriseEnabled());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View button = main.findViewById(R.id.img_surprise);
        // The data file's feed enables the promo.
        await(() -> button.getVisibility() == View.VISIBLE);
        button.performClick();
        Intent intent;
        // Main may start other screens first, so intents are skipped until the one for
        // SurpriseActivity.
        do intent = shadowOf(main).getNextStartedActivity(); while (!intent.getComponent().getClassName().endsWith("SurpriseActivity"));
        SurpriseActivity screen = Robolectric.buildActivity(SurpriseActivity.class, intent).setup().get();
        // The title comes from the feed, not from this test.
        assertEquals("Event Title", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(View.VISIBLE, visibility(screen, R.id.step1));

        ActivityController<SurpriseActivity> empty = open(null);
        // With no event, the screen asks to end the process and finishes.
        assertTrue(endsApp(empty::setup));
        assertTrue(empty.get().isFinishing());
    }

    @Test
    public void countdownShowsTimeLeftColouredByUrgencyOrTheExpiredState() {
        // Expiry 0 means no deadline: no time text is shown, and the live panel and step1 stay up.
        SurpriseActivity never = open(event(0)).setup().get();
        assertEquals("", ((TextView) never.findViewById(R.id.txt_event_time)).getText().toString());
        assertEquals(View.VISIBLE, visibility(never, R.id.linear_alive));
        assertEquals(View.VISIBLE, visibility(never, R.id.step1));

        long now = AppUtils.getCurrentTime();
        // 180 999 ms left shows as 00:03:00, so the display drops the part below a second.
        SurpriseActivity soon = open(event(now + 180_999)).setup().get();
        TextView time = soon.findViewById(R.id.txt_event_time);
        assertEquals(context.getString(R.string.ends_in, "00:03:00"), time.getText().toString());
        assertEquals(context.getColor(R.color.colorTimeLow), time.getCurrentTextColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second later, 179 999 ms remain, shown as 00:02:59.
        assertEquals(context.getString(R.string.ends_in, "00:02:59"), time.getText().toString());
        assertEquals(View.VISIBLE, visibility(soon, R.id.step1));
        // Under two minutes left, step2 takes over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // After 62 seconds in all, 118 999 ms remain, which is under the two minutes at which
        // step2 replaces step1.
        assertEquals(View.GONE, visibility(soon, R.id.step1));
        assertEquals(View.VISIBLE, visibility(soon, R.id.step2));

        // Two hours shows 02:00:00 in the high colour, so the colour follows the time left.
        time = open(event(AppUtils.getCurrentTime() + 7_200_999)).setup().get().findViewById(R.id.txt_event_time);
        assertEquals(context.getString(R.string.ends_in, "02:00:00"), time.getText().toString());
        assertEquals(context.getColor(R.color.colorTimeHigh), time.getCurrentTextColor());

        // An event already past shows the expired text and goes straight to step2.
        SurpriseActivity past = open(event(now - 1000)).setup().get();
        assertEquals(View.VISIBLE, visibility(past, R.id.txt_expired));
        assertEquals(View.GONE, visibility(past, R.id.linear_alive));
        assertEquals(View.VISIBLE, visibility(past, R.id.step2));
        assertEquals(View.GONE, visibility(past, R.id.step1));
    }

    @Test
    public void tapRunsThePickedAdAndEveryOutcomeEndsInStep2() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // Google's rewarded ad fills; Audience Network's interstitial has no placement and fails.
        for (RewardConfig event : new RewardConfig[]{event(7, 0, "", false, ad("gl-unit", true), off), event(7, 0, "", false, off, ad("", false))}) {
            SurpriseActivity screen = open(event).setup().get();
            View tap = screen.findViewById(R.id.txt_tap_here);
            // With no active network the tap starts nothing: the loader stays hidden and the tap
            // view keeps its listener for another try.
            shadowOf(manager).setActiveNetworkInfo(null);
            tap.performClick();
            assertEquals(View.GONE, visibility(screen, R.id.stepLoader));
            assertTrue(tap.hasOnClickListeners());

            shadowOf(manager).setActiveNetworkInfo(network);
            // Cleared so that the log check below sees only this tap's output.
            ShadowLog.clear();
            tap.performClick();
            assertEquals(View.VISIBLE, visibility(screen, R.id.stepLoader));
            // Whether the ad succeeds or fails, the screen lands in step2 with the loader and the
            // tap view hidden.
            await(() -> screen.findViewById(R.id.step1).getVisibility() == View.GONE);
            assertEquals(View.GONE, visibility(screen, R.id.step1));
            assertEquals(View.GONE, visibility(screen, R.id.stepLoader));
            assertEquals(View.GONE, tap.getVisibility());
            assertEquals(View.VISIBLE, visibility(screen, R.id.step2));
            // The Ads entry naming unit gl-unit must appear only in the run where Google ads are
            // enabled.
            assertEquals(event.getGoogleAds().isEnabled(), ShadowLog.getLogsForTag("Ads").stream()
                    .anyMatch(log -> log.msg.equals("Google rewarded ad (stand-in), ad unit gl-unit")));
        }
    }

    private static WebView webView(SurpriseActivity screen) throws Exception {
        // The screen keeps its WebView in a private field, which stays null until a claim opens
        // the link inside the app.
        java.lang.reflect.Field field = SurpriseActivity.class.getDeclaredField("webView");
        field.setAccessible(true);
        return (WebView) field.get(screen);
    }

    private static CharSequence installButton() {
        // The label of the positive button shows which install prompt the claim raised.
        return ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getText();
    }

    @Test
    public void claimAsksForTheGameThenOpensTheLinkAndClaimsOnce() throws Exception {
        String link = "https://game.example/reward/55";
        SurpriseActivity screen = open(event(55, 0, link, false, off, off)).setup().get();
        Button claim = screen.findViewById(R.id.btn_claim_now);
        // With the game not installed, claim raises the prompt with the download label.
        claim.performClick();
        assertEquals(context.getString(R.string.download), installButton());

        // Installed, but not from a store: the event checks where the game came from.
        PackageManager packages = context.getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = game;
        shadowOf(packages).installPackage(info);
        claim.performClick();
        // An install with no installer gets the update prompt, and no page is opened.
        assertEquals(context.getString(R.string.update), installButton());
        assertNull(webView(screen));

        // A Play Store installer plus a launcher activity is what lets the claim go through.
        packages.setInstallerPackageName(game, "com.android.vending");
        ComponentName launcher = new ComponentName(game, game + ".Main");
        shadowOf(packages).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(packages).addIntentFilterForActivity(launcher, filter);
        claim.performClick();
        WebView web = webView(screen);
        // The claim loads the link in the in-app WebView, posts one claim for event 55, records 55
        // as read and switches the button to the cancel background.
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        await(() -> server.claimCount("55") == 1);
        assertEquals(Collections.singletonList("55"), StoryPrefs.getReadIds());
        assertEquals(R.drawable.bg_btn_cancel, shadowOf(claim.getBackground()).getCreatedFromResId());

        // Links to an allowed host go to the game; others stay in the page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://game.example/spin"));
        // The allowed link goes to the game's own package as a VIEW intent.
        Intent toGame = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, toGame.getAction());
        assertEquals("https://game.example/spin", toGame.getDataString());
        assertEquals(game, toGame.getComponent().getPackageName());
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/"));

        claim.performClick();
        int[] rounds = {0};
        // Always runs 20 full rounds, giving any second claim time to reach the server; the count
        // must stay at 1.
        await(() -> ++rounds[0] > 20);
        assertEquals(1, server.claimCount("55"));

        // With external true, the link leaves the app through a started activity instead, and the
        // claim is still posted once.
        SurpriseActivity outside = open(event(56, 0, link, true, off, off)).setup().get();
        outside.findViewById(R.id.btn_claim_now).performClick();
        Intent page = shadowOf(outside).getNextStartedActivity();
        // The link may arrive as the intent's data or as a "url" extra.
        assertEquals(link, page.getData() != null ? page.getDataString() : page.getStringExtra("url"));
        await(() -> server.claimCount("56") == 1);
        assertEquals(1, server.claimCount("56"));
    }

    @Test
    public void backEndsTheAppOnlyWithoutLoaderOrStep1AndResumeCancelsTheNotification() throws Exception {
        ActivityController<SurpriseActivity> controller = open(event(0));
        SurpriseActivity first = controller.setup().get();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 7 matches the event id, and resuming the screen must cancel it.
        notifications.notify(7, new Notification.Builder(context, "events").setSmallIcon(R.drawable.abc_vector_material).build());
        controller.pause().resume();
        assertNull(shadowOf(notifications).getNotification(7));
        // Back while step1 shows does not end the process.
        assertFalse(endsApp(first::onBackPressed));

        SurpriseActivity expired = open(event(7, AppUtils.getCurrentTime() - 1000, "", false, ad("gl-unit", true), off)).setup().get();
        // On an expired event the tap still starts the Google ad and shows the loader.
        expired.findViewById(R.id.txt_tap_here).performClick();
        // While the loader shows, back is refused as well.
        assertFalse(endsApp(expired::onBackPressed));
        await(() -> expired.findViewById(R.id.stepLoader).getVisibility() == View.GONE);
        // Once the loader is gone, back ends the process and finishes the screen.
        assertTrue(endsApp(expired::onBackPressed));
        assertTrue(expired.isFinishing());
    }
}
