/*
 * Drives StoryDetailsActivity through Robolectric with the extras MainActivity passes: the story
 * id, the RewardModel and the list of hosts whose links go to the game. Helpers install the game
 * package in the shadow package manager, tap the claim button, and read the started intents,
 * dialogs, clipboard and views. The tests cover showing the story, the confirmation sheet, the
 * reward ad, the install and update dialogs, code and link handling, recording a claim with the
 * server, sharing, cancelling the notification, and the rating prompt. MyApplication.claimResults
 * is static, so it is cleared after each test.
 */
package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ronald.dailyrewards.R;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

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
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.util.ReflectionHelpers;

import server.StoryServer;

/** StoryDetailsActivity started as MainActivity starts it, with ClaimDialogs and RateDialogHelper. */
@RunWith(RobolectricTestRunner.class)
public class StoryDetailsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The package the activity treats as the game, read from AppPreferences once per test
     * instance.
     */
    private final String game = AppPreferences.getCmPackage();
    private ActivityController<StoryDetailsActivity> controller;

    @Before
    public void skipConfirmation() {
        // Most tests skip the confirmation sheet; the sheet test turns it back on itself.
        StoryPrefs.setDoNotAsk(true);
    }

    @After
    public void clearResults() {
        MyApplication.claimResults.clear();
    }

    /**
     * Builds a story whose code and link end in its id, so assertions can tell stories apart; ads
     * decides whether claiming runs a reward ad first.
     */
    private static RewardModel story(String id, String type, boolean ads) {
        return new RewardModel(id, "Free spins", "Spins " + id, "", type, "CODE-" + id, "https://promotions/s" + id,
                "2024-05-01 18:30:00", "", 41, false, ads, false);
    }

    private StoryDetailsActivity open(RewardModel story, String... hosts) {
        Intent intent = new Intent(app, StoryDetailsActivity.class)
                .putExtra(IntentKeys.keyId(), story.getId())
                .putExtra(IntentKeys.keyStory(), story)
                .putExtra(IntentKeys.keyKeywords(), new ArrayList<>(Arrays.asList(hosts)));
        // setup takes the activity through create, start and resume. The controller is kept so
        // tests can pause and resume the same activity.
        controller = Robolectric.buildActivity(StoryDetailsActivity.class, intent).setup();
        return controller.get();
    }

    /** Installs the game from the installer; with links it has a launcher and takes VIEW links. */
    private void installGame(String installer, boolean links) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = game;
        pm.installPackage(info);
        // The installer name is what the install-dialog test compares against the store list; null
        // leaves it unset.
        app.getPackageManager().setInstallerPackageName(game, installer);
        if (links) {
            ResolveInfo resolve = ShadowResolveInfo.newResolveInfo("Game", game, game + ".Main");
            // The VIEW and launcher matches let the game take hand-off links and be launched.
            // Without links, neither intent resolves to the game.
            pm.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setPackage(game), resolve);
            pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(game), resolve);
        }
    }

    /** Taps claim once the click interval has passed, running what was posted. */
    private static void claim(Activity activity) {
        // Two seconds of looper time lets the claim button accept a new tap even when a test taps
        // several times in a row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.btn_claim_now).performClick();
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int imageRes(Activity activity) {
        // The resource id tells which drawable the story image uses, which changes once the story
        // is claimed.
        return shadowOf(((ImageView) activity.findViewById(R.id.img_story)).getDrawable()).getCreatedFromResId();
    }

    private String clip() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void press(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Claims through the in-app web view and follows a link of an allowed host. */
    private boolean followLink(StoryDetailsActivity activity, String url) {
        claim(activity);
        WebView webView = ReflectionHelpers.getField(activity, "webView");
        // The web view client decides per URL; true means the activity took the link itself
        // instead of loading it.
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
    }

    @Test
    public void showsTheStoryAndFinishesOkOnHomeAndBack() {
        AppPreferences.setDetailsTips("<b>Tip</b> one");
        StoryDetailsActivity activity = open(story("101", "link", false));
        assertEquals("Spins 101", activity.getSupportActionBar().getTitle());
        // The stored 24-hour timestamp is shown as day, month name and year, followed by 12-hour
        // time.
        assertEquals("01 May 2024, 06:30 PM", text(activity, R.id.txt_posted_on));
        assertEquals("41", text(activity, R.id.txt_view_count));
        // abc_vector_material marks a story not yet claimed; after a claim the image becomes
        // abc_vector_material_read.
        assertEquals(R.drawable.abc_vector_material, imageRes(activity));
        // The tip is given as HTML and shown as plain text with its tags removed.
        assertEquals("Tip one", text(activity, R.id.txt_details_tips));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        activity = open(story("102", "link", false));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void confirmationSheetCancelsClosesOrOpensAndSavesDoNotAsk() {
        StoryPrefs.setDoNotAsk(false);
        installGame(null, false);
        StoryDetailsActivity activity = open(story("103", "link", false));
        // Cancel and the close icon each dismiss the sheet without starting anything.
        for (int button : new int[]{R.id.btn_cancel, R.id.img_close}) {
            claim(activity);
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            sheet.findViewById(button).performClick();
            assertFalse(sheet.isShowing());
            assertNull(started());
        }
        claim(activity);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((CheckBox) sheet.findViewById(R.id.check_do_not_ask)).setChecked(true);
        sheet.findViewById(R.id.btn_open).performClick();
        assertFalse(sheet.isShowing());
        // Ticking do-not-ask before Open stores the choice in StoryPrefs.
        assertTrue(StoryPrefs.isDoNotAsk());
        // No allowed hosts: the browser opens the story.
        Intent browser = started();
        assertEquals("https://promotions/s103", browser.getDataString());
        assertNull(browser.getPackage());

        // With do-not-ask saved, the next claim opens the link directly and creates no new sheet,
        // so the latest dialog is still the old one.
        claim(activity);
        assertSame(sheet, ShadowDialog.getLatestDialog());
        assertEquals("https://promotions/s103", started().getDataString());
    }

    @Test
    public void theRewardAdRunsAndEveryOutcomeGoesOnToTheClaim() {
        installGame(null, false);
        AppPreferences.setAdOpen(true);
        AppPreferences.setGlAdOpen(true);
        AppPreferences.setGlDisplayReward(true);
        AppPreferences.setGlRewardId("gl-reward");
        StoryDetailsActivity activity = open(story("104", "link", true));
        // With the reward ad on, the tap itself starts nothing. Only after idling does the ad
        // finish and the claim go on to the browser, and the first Ads log line names the ad unit.
        claim(activity);
        assertNull(started());
        idle();
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.endsWith("ad unit gl-reward"));
        assertEquals("https://promotions/s104", started().getDataString());

        // An empty reward id still ends in the claim once the looper has run.
        AppPreferences.setGlRewardId("");
        claim(activity);
        assertNull(started());
        idle();
        assertEquals("https://promotions/s104", started().getDataString());

        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the tap starts nothing.
        shadowOf(manager).setActiveNetworkInfo(null);
        claim(activity);
        assertNull(started());
    }

    @Test
    public void aMissingOrUnfitGameGetsTheInstallDialog() {
        StoryDetailsActivity activity = open(story("105", "link", false));
        // With no game installed, the claim shows the download dialog, and its button opens the
        // market page for the game's package.
        claim(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.download_game_first), message(dialog));
        assertEquals("Download", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        press(dialog);
        assertEquals("market://details?id=" + game, started().getDataString());

        // When the game comes from a store missing from the store list and isPlayStore is on, the
        // same dialog offers Update instead.
        installGame("com.other.store", false);
        AppPreferences.setIsPlayStore(true);
        AppPreferences.setStoreList(Collections.singletonList("com.android.vending"));
        claim(activity);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Update", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // Once the installer is in the store list and deep mode is on, a different dialog shows
        // and nothing is started.
        AppPreferences.setStoreList(Collections.singletonList("com.other.store"));
        AppPreferences.setIsPlayStoreDeep(true);
        claim(activity);
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        assertNull(started());
    }

    @Test
    public void openShowsOrCopiesTheCodeOrHandsAllowedLinksToTheGame() {
        installGame(null, true);
        StoryDetailsActivity activity = open(story("106", "code", false));
        // A code story shows its code in a dialog, and the positive button copies it to the
        // clipboard.
        claim(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("CODE-106", message(dialog));
        press(dialog);
        assertEquals("CODE-106", clip());

        // CopyLinkMode in secondaryPrefs makes the claim copy the story's link instead of showing
        // the code.
        MyApplication.secondaryPrefs.edit().putBoolean("CopyLinkMode", true).commit();
        claim(activity);
        assertEquals("https://promotions/s106", clip());

        MyApplication.secondaryPrefs.edit().putBoolean("CopyLinkMode", false).commit();
        activity = open(story("107", "link", false), "promotions");
        // With "promotions" as an allowed host, a link of that host is handed to the game package
        // with its full query, while the web view itself keeps only the story link. A link of any
        // other host stays in the web view.
        assertTrue(followLink(activity, "https://promotions/s107?go=1"));
        Intent handOff = started();
        assertEquals(game, handOff.getPackage());
        assertEquals("https://promotions/s107?go=1", handOff.getDataString());
        WebView webView = ReflectionHelpers.getField(activity, "webView");
        assertEquals("https://promotions/s107", shadowOf(webView).getLastLoadedUrl());
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://elsewhere/page"));
    }

    @Test
    public void theClaimIsRecordedOnceAndSentToTheServer() throws Exception {
        StoryServer server = null;
        // Retries binding up to 100 times, 100 ms apart, for about ten seconds, then rethrows the
        // BindException.
        for (int i = 0; server == null; i++) { // other runs on this machine may hold the port a moment
            try { server = StoryServer.start(URI.create(app.getString(R.string.base_url)).getPort(), StoryServer.dataFile()); }
            catch (java.net.BindException e) { if (i == 100) throw e; Thread.sleep(100); }
        }
        try {
            installGame(null, false);
            StoryDetailsActivity activity = open(story("108", "link", false));
            claim(activity);
            // One claim records the link in StoryPrefs, raises the view count from 41 to 42 both
            // on screen and in ClaimApi, and switches the image to the read drawable. It also
            // sends the claim to the server, which is polled for up to three seconds.
            assertEquals(Collections.singletonList("108"), StoryPrefs.getClaimedLinks());
            assertEquals("42", text(activity, R.id.txt_view_count));
            assertEquals(42, ClaimApi.findByStoryId("108").getViewCount());
            assertEquals(R.drawable.abc_vector_material_read, imageRes(activity));
            for (int i = 0; i < 300 && server.claimCount("108") == 0; i++) {
                Thread.sleep(10);
            }
            assertEquals(1, server.claimCount("108"));

            // A second claim of the same story is not sent again and leaves the count at 42. The
            // 300 ms sleep gives a stray request time to arrive.
            claim(activity);
            Thread.sleep(300);
            assertEquals(1, server.claimCount("108"));
            assertEquals("42", text(activity, R.id.txt_view_count));
        } finally {
            server.stop();
        }
    }

    @Test
    public void shareSendsTheMessageAndResumeCancelsTheNotificationAndOffersRating() {
        AppPreferences.setShareMessage("Hi");
        AppPreferences.setDownloadUrl("https://get.app/x");
        installGame(null, true);
        StoryDetailsActivity activity = open(story("109", "link", false), "promotions");
        activity.findViewById(R.id.btn_share).performClick();
        // The share tap starts a chooser, and the real send intent is its EXTRA_INTENT.
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is the share message, a blank line, the share_text string, then the download
        // URL on its own line.
        assertEquals("Hi\n\n" + app.getString(R.string.share_text) + "\nhttps://get.app/x", send.getStringExtra(Intent.EXTRA_TEXT));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification posted under the story's id, 109, is gone once the activity resumes.
        notifications.notify(109, new Notification.Builder(app, "rewards").build());
        controller.pause().resume();
        assertEquals(0, shadowOf(notifications).size());

        // Rating on from the first day, at the second launch through a hand-off.
        AppPreferences.setRateUs(true);
        AppPreferences.setRateMinDay(0);
        AppPreferences.setRateMinLaunch(2);
        // Each hand-off counts as a launch. After the first, resuming shows no rating dialog;
        // after the second, with a minimum of 2 launches and 0 days, it does.
        followLink(activity, "https://promotions/s109");
        controller.pause().resume();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        followLink(activity, "https://promotions/s109");
        controller.pause().resume();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertEquals(app.getString(R.string.rate_message), message(rate));
        // Another resume adds no second dialog, so the same rating dialog is still the latest.
        controller.pause().resume();
        assertSame(rate, ShadowDialog.getLatestDialog());
    }
}
