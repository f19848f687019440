/*
 * Drives MainActivity and StoryDetailsActivity against a local StoryServer to check where ads
 * appear. Native rows are interleaved in the story list for the gl, fb and mx networks. The gl and
 * mx interstitials come between a story tap and StoryDetailsActivity, and each network has a
 * single native ad in the details screen. Each test switches networks on through AppPreferences,
 * opens an activity, runs the main looper and reads the visible texts. The helpers switch a
 * network off again once checked, so the next network is tested alone.
 */
package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAdListener;
import com.ronald.dailyrewards.R;

import java.net.URI;
import java.util.ArrayList;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import server.StoryServer;

/** The ads of MainActivity (list rows, interstitial) and of StoryDetailsActivity (native single). */
@RunWith(RobolectricTestRunner.class)
public class ScreenAdsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StoryServer server;
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void start() throws Exception {
        // The server listens on the port taken from base_url, so the app's requests reach it.
        server = StoryServer.start(URI.create(app.getString(R.string.base_url)).getPort(), StoryServer.dataFile());
        AppConfig.setTermsAccepted(true);
        AppPreferences.setAdOpen(true);
        // glInterstitialLoads is a static counter that outlives a test, so it is reset before any
        // test counts loads.
        MyApplication.glInterstitialLoads = 0;
    }

    @After
    public void stop() {
        server.stop();
    }

    private void open() throws Exception {
        main = AppLauncher.open(MainActivity.class, new Intent(app, MainActivity.class));
        AppLauncher.settle();
        list = main.findViewById(R.id.storyListView);
        while (shadowOf(main).getNextStartedActivity() != null) ;
    }

    /** The row as the list shows it; off screen, bound as the list binds it. */
    private String row(int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // createViewHolder with the position's view type, followed by bindViewHolder, follows
            // the adapter's own path without needing the row on screen.
            holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
            list.getAdapter().bindViewHolder(holder, position);
        }
        return String.join("|", AppLauncher.visibleTexts(holder.itemView));
    }

    /** At interval 2 the feed's three stories give: story, ad, story, ad, story, footer. */
    private void checkFeed(Consumer<Boolean> network, String ad) throws Exception {
        network.accept(true);
        open();
        assertEquals(6, list.getAdapter().getItemCount());
        assertTrue(row(0).startsWith("25 free spins|"));
        assertTrue(row(1).contains(ad));
        assertTrue(row(2).startsWith("2 million coins|"));
        assertTrue(row(3).contains(ad));
        assertTrue(row(4).startsWith("Gift code|"));
        // Switching the network off afterwards leaves the next checkFeed call showing only its own
        // network's ads.
        network.accept(false);
    }

    @Test
    public void nativeAdsTakeEveryIntervalthRow() throws Exception {
        AppPreferences.setGlDisplayNative(true);
        AppPreferences.setGlNativeCount(1);
        AppPreferences.setGlNativeId("gl-native");
        // The full text of row 3 pins what a bound gl native row shows: title, network label,
        // body, media description and the Open button.
        checkFeed(AppPreferences::setGlAdOpen, "gl-native");
        assertEquals("Google native ad (stand-in)|Google Mobile Ads|Plain native ad for ad unit gl-native|"
                + "Media of the Google native ad for ad unit gl-native|[Open]", row(3));

        AppPreferences.setFbDisplayNative(true);
        AppPreferences.setFbNativeCount(1);
        AppPreferences.setFbNativeId("fb-native");
        // The same list switched to Facebook's ads binds no Google holder as Facebook's.
        FacebookAdsHelper.loadNativeAds(main, (StoryAdapter) list.getAdapter());
        AppLauncher.settle();
        assertTrue(row(3).contains("for placement fb-native|[Open]"));
        checkFeed(AppPreferences::setFbAdOpen, "for placement fb-native|[Open]");

        AppPreferences.setMxDisplayNative(true);
        AppPreferences.setMxNativeCount(1);
        AppPreferences.setMxNativeId("mx-native");
        AppPreferences.setMxNativeLoadCount(2);
        checkFeed(AppPreferences::setMxAdOpen, "MAX native ad (stand-in), ad unit mx-native");
    }

    private String tapStory() {
        // Tapping the first row's card either starts StoryDetailsActivity at once or, when an
        // interstitial is ready, starts nothing, and this returns null.
        list.getChildAt(0).findViewById(R.id.card_view).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void interstitialShowsBeforeTheStoryWhenReady() throws Exception {
        // The feed turns the Google interstitial on; two may load.
        AppPreferences.setGlAdOpen(true);
        AppPreferences.setGlInterstitialCount(2);
        open();
        // Opening the feed starts exactly one interstitial load.
        assertEquals(1, MyApplication.glInterstitialLoads);
        // Each tap shows the ready ad instead of the story; idling ends the ad and the story
        // starts. The first shown ad triggers a second load, bringing the count to 2, and the
        // limit of 2 keeps it there after the second tap.
        for (int shown = 1; shown <= 2; shown++) {
            assertNull(tapStory());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(StoryDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(2, MyApplication.glInterstitialLoads);
        }
        // None ready now: the story opens at once and, under a higher limit, a load starts.
        AppPreferences.setGlInterstitialCount(3);
        assertEquals(StoryDetailsActivity.class.getName(), tapStory());
        assertEquals(3, MyApplication.glInterstitialLoads);
    }

    @Test
    public void maxInterstitialThatFailsToShowStillOpensTheStory() throws Exception {
        AppPreferences.setMxInterstitialId("mx-interstitial");
        open();
        // The loader and the ad field are private, so they are reached by reflection; the ad's
        // listener field is then read the same way to fire a display failure by hand.
        ReflectionHelpers.callInstanceMethod(main, "loadMaxInterstitial");
        shadowOf(Looper.getMainLooper()).idle();
        Object ad = ReflectionHelpers.getField(main, "maxInterstitial");
        assertNull(tapStory());
        ((MaxAdListener) ReflectionHelpers.getField(ad, "listener")).onAdDisplayFailed(null, () -> "display failed");
        assertEquals(StoryDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Switches one network and its details native ad on with the given id, opens the details
     * screen for a fixed story, and checks that the adView container is visible and shows the id.
     * The network is switched off at the end so the next call tests only its own.
     */
    private void single(Consumer<Boolean> network, Consumer<Boolean> display, Consumer<String> setId, String id) {
        network.accept(true);
        display.accept(true);
        setId.accept(id);
        RewardModel story = new RewardModel("101", "Free spins", "Spins", "", "code", "CODE-1", "https://promotions/s1",
                "2024-05-01 18:30:00", "", 41, false, false, false);
        Intent intent = new Intent(app, StoryDetailsActivity.class).putExtra(IntentKeys.keyId(), "101")
                .putExtra(IntentKeys.keyStory(), story).putExtra(IntentKeys.keyKeywords(), new ArrayList<String>());
        View container = Robolectric.buildActivity(StoryDetailsActivity.class, intent).setup().get().findViewById(R.id.adView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(String.join("|", AppLauncher.visibleTexts(container)).contains(id));
        network.accept(false);
    }

    @Test
    public void nativeSingleFillsTheDetailsContainer() {
        single(AppPreferences::setGlAdOpen, AppPreferences::setGlDisplayNativeSingle, AppPreferences::setGlNativeSingleId, "gl-single");
        single(AppPreferences::setFbAdOpen, AppPreferences::setFbDisplayNativeSingle, AppPreferences::setFbNativeSingleId, "fb-single");
        single(AppPreferences::setMxAdOpen, AppPreferences::setMxDisplayNativeSingle, AppPreferences::setMxNativeSingleId, "mx-single");
        single(AppPreferences::setUntAdOpen, AppPreferences::setUntDisplayNativeSingle, AppPreferences::setUntNativeSingleId, "unt-single");
        // The "is" network shows the id set through setIsAdId, so that id is what its container
        // must contain.
        single(AppPreferences::setIsAdOpen, AppPreferences::setIsDisplayNativeSingle, AppPreferences::setIsAdId, "is-app");
    }
}
