/*
 * Drives the main feed screen end to end under Robolectric, against a local StoryServer listening
 * on the port from the base_url resource and serving a JSON data file. Tests set the terms flag,
 * open the activity through AppLauncher, let pending work settle and read visible texts from the
 * list and the state panel. change writes each feed edit to a new temporary copy and restarts the
 * server, so the shared data file is never modified. stop tears the server down and clears claim
 * results after each test.
 */
package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ronald.dailyrewards.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StoryServer;

/** MainActivity with StoryAdapter and AcceptTermPrivacyActivity, against the server stand-in serving a copy of its data. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StoryServer server;
    /**
     * Starts as the shared data file; change replaces it with each temporary copy's path, so later
     * reads in the same test see the edited data.
     */
    private Path data = StoryServer.dataFile();
    private MainActivity main;

    private void serve() throws Exception {
        // The server must listen on the port that base_url points at, or the activity's requests
        // would never reach it.
        server = StoryServer.start(URI.create(context.getString(R.string.base_url)).getPort(), data);
    }

    /** Writes the data file's copy with this feed change. */
    private void change(String key, Object value) throws Exception {
        JsonObject root = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
        // A null value removes the key; any other value is parsed from its toString as JSON, so
        // objects must be passed as JSON source and an empty JsonArray becomes [].
        if (value == null) root.getAsJsonObject("feed").remove(key);
        else root.getAsJsonObject("feed").add(key, JsonParser.parseString(value.toString()));
        data = Files.write(Files.createTempFile("data", ".json"), root.toString().getBytes());
        // The running server is stopped first because the new one binds the same port.
        if (server != null) server.stop();
        serve();
    }

    @After
    public void stop() {
        if (server != null) server.stop();
        // claimResults is static on MyApplication and would otherwise carry over into the next
        // test.
        MyApplication.claimResults.clear();
    }

    private List<String> open() throws Exception {
        // Accepting the terms first avoids the redirect to the terms screen that
        // termsComeFirstThenTheMainScreen covers.
        AppConfig.setTermsAccepted(true);
        main = AppLauncher.open(MainActivity.class, new Intent(context, MainActivity.class));
        AppLauncher.settle();
        return AppLauncher.visibleTexts(main.findViewById(R.id.storyListView));
    }

    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    private View row(int id) {
        // Reads from the first laid-out child, the top row of the list.
        return ((RecyclerView) main.findViewById(R.id.storyListView)).getChildAt(0).findViewById(id);
    }

    private List<String> state() {
        return AppLauncher.visibleTexts(main.findViewById(R.id.linearOptional));
    }

    @Test
    public void termsComeFirstThenTheMainScreen() {
        // Without accepted terms the main activity finishes at once and starts the terms screen,
        // whose started intent is then opened.
        main = AppLauncher.open(MainActivity.class, new Intent(context, MainActivity.class));
        assertTrue(main.isFinishing());
        AcceptTermPrivacyActivity terms = AppLauncher.open(AcceptTermPrivacyActivity.class, started());
        terms.findViewById(R.id.btn_accept).performClick();
        assertTrue(AppConfig.isTermsAccepted());
        assertEquals(MainActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppLauncher.open(MainActivity.class, new Intent(context, MainActivity.class)).isFinishing());
    }

    @Test
    public void splashThenFeedNoticeAndButtons() throws Exception {
        change("show_history_menu", null);
        // Three rows, each giving a title, a formatted time and a view count, in the order the
        // list shows them.
        assertEquals(List.of("25 free spins", "01 May 2024, 06:30 PM", "41 views", "2 million coins", "01 May 2024, 09:00 AM",
                "7 views", "Gift code", "30 Apr 2024, 12:00 PM", "0 views"), open());
        assertEquals(View.GONE, main.findViewById(R.id.linear_splash).getVisibility());
        assertEquals("support@dailyrewards.example", MyApplication.prefs.getString("ContactEmail", ""));
        // Unread rows use colorListUnread; after a claim the same row is expected to use
        // colorListRead.
        assertEquals(context.getColor(R.color.colorListUnread), ((ColorDrawable) row(R.id.linear_main).getBackground()).getColor());
        assertEquals(R.drawable.abc_vector_material, shadowOf(((ImageView) row(R.id.img_story)).getDrawable()).getCreatedFromResId());

        assertEquals(List.of("New rewards every day.", "[Close]"), AppLauncher.visibleTexts(main.findViewById(R.id.linear_notice)));
        // Closing the notice hides its whole container, not just the text.
        main.findViewById(R.id.img_note_close).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.linear_notice).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_facebook).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.img_instagram).getVisibility());

        main.findViewById(R.id.img_share).performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent; its text must carry both share_text and the
        // download_url read back from the current data copy.
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(context.getString(R.string.share_text)));
        assertTrue(text.contains(JsonParser.parseString(Files.readString(data)).getAsJsonObject().getAsJsonObject("feed").get("download_url").getAsString()));
        main.findViewById(R.id.img_rate_us).performClick();
        // Rate us opens the store details URI built from this app's package name.
        assertEquals("market://details?id=" + context.getPackageName(), started().getDataString());
        main.findViewById(R.id.img_privacy_policy).performClick();
        // The privacy page is started with its full address in the url extra, built by appending
        // to base_url.
        assertEquals(context.getString(R.string.base_url) + "privacy-policy", started().getStringExtra("url"));
    }

    @Test
    public void failingFeedShowsRetryThenReloadAndPullToRefreshReloads() throws Exception {
        // No server has been started in this test, so the feed request fails with a server error
        // toast and the empty state offering retry.
        open();
        assertEquals(context.getString(R.string.server_error), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(context.getString(R.string.state_empty), "[" + context.getString(R.string.retry) + "]"), state());

        // Starting the server before tapping retry lets the reload succeed: the panel first shows
        // the reloading text, then hides once work settles.
        serve();
        ((LinearLayout) main.findViewById(R.id.linearOptional)).getChildAt(1).performClick();
        assertEquals(List.of(context.getString(R.string.state_reload)), state());
        AppLauncher.settle();
        assertEquals(View.GONE, main.findViewById(R.id.linearOptional).getVisibility());

        // An empty data array is a successful response with no stories, yet it ends in the same
        // empty state as a failed request.
        change("data", new JsonArray());
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read and invoked directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        AppLauncher.settle();
        assertEquals(List.of(context.getString(R.string.state_empty), "[" + context.getString(R.string.retry) + "]"), state());
    }

    @Test
    public void customAdShowsOnceAndBackTwiceWithinTwoSecondsExits() throws Exception {
        File image = File.createTempFile("custom-ad", ".png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", image);
        // The custom ad's image points at the temporary PNG written above.
        change("custom_ad", "{\"enabled\":true,\"image\":\"" + image.getPath() + "\",\"open_store\":true,\"package_name\":\"\",\"url\":\"\"}");
        open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.img_close).performClick();
        // A second refresh must not show another ad dialog: the latest dialog is still the one
        // already closed.
        main.refreshData();
        AppLauncher.settle();
        assertEquals(dialog, ShadowDialog.getLatestDialog());

        main.onBackPressed();
        assertEquals(context.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        // Waiting the full 2000 ms makes the next press count as a first press again: it shows a
        // second toast and does not finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        main.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // The third press comes within the window and calls System.exit(0); this security manager
        // turns that call into an exception so the test JVM keeps running, and finally restores
        // the previous manager.
        SecurityManager system = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // checkPermission is left empty so that installing this manager and restoring the old
            // one are not themselves refused.
            public void checkPermission(java.security.Permission permission) {}
            public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            main.onBackPressed();
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(system);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void tappedStoryOpensDetailsAndOkTakesClaimStates() throws Exception {
        serve();
        open();
        row(R.id.card_view).performClick();
        // The details screen is started for a result so the list can reload when it returns.
        Intent details = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(StoryDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("101", details.getStringExtra(IntentKeys.keyId()));
        assertEquals("25 free spins", ((RewardModel) details.getSerializableExtra(IntentKeys.keyStory())).getTitle());
        assertEquals(List.of("coinmaster.onelink.me", "promotions"), details.getSerializableExtra(IntentKeys.keyKeywords()));

        // Records a view count of 42 for story 101 so the reload after RESULT_OK shows 42 views.
        ClaimApi.updateStory("101", 42);
        shadowOf(main).receiveResult(details, Activity.RESULT_OK, null);
        AppLauncher.settle();
        assertEquals(List.of("25 free spins", "01 May 2024, 06:30 PM", "42 views"), AppLauncher.visibleTexts(row(R.id.card_view)));
        // The claimed row has switched to the read color.
        assertEquals(context.getColor(R.color.colorListRead), ((ColorDrawable) row(R.id.linear_main).getBackground()).getColor());
    }
}
