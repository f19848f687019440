/*
 * Calls go out on a background thread and report through callbacks that are delivered when the
 * main looper runs. Each test starts a call, then polls with await until the matching callback
 * field is set. The callbacks only write fields, which the assertions read afterwards. The server
 * is started and stopped around every test.
 */
package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ronald.dailyrewards.R;

import java.net.URI;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StoryServer;

/** StoryFetcher, ClaimRequester and ClaimApi against the server stand-in on base_url's port. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StoryServer server;
    /**
     * Each field stays null until its callback fires, so null means that outcome has not been
     * delivered yet.
     */
    private String body, message;
    private ClaimError error;
    private ErrorDetails failure;

    private final RewardCallback feedCallback = new RewardCallback() {
        public void onSuccess(String response) { body = response; }
        public void onError(ClaimError claimError) { error = claimError; }
    };
    private final ClaimCallback claimCallback = new ClaimCallback() {
        public void onSuccess(String text) { message = text; }
        public void onFailure(ErrorDetails details) { failure = details; }
    };

    @Before
    public void startServer() throws Exception {
        server = StoryServer.start(URI.create(context.getString(R.string.base_url)).getPort(), StoryServer.dataFile());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the background call has delivered. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls for at most 500 rounds of 10 ms, about five seconds, idling the main looper each
        // round. On timeout it returns quietly and leaves the following assertion to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void claimIsCountedAndShowsInTheNextFeed() throws Exception {
        ClaimRequester.sendClaim(context, claimCallback, "102");
        await(() -> message != null);
        assertEquals("Claim of 102 received", message);
        assertEquals(1, server.claimCount("102"));

        StoryFetcher.fetch(context, feedCallback);
        // The fetch is asynchronous, so right after the call no body has arrived.
        assertNull(body);
        await(() -> body != null);
        // The data file gives story 102 seven views.
        JSONObject story = new JSONObject(body).getJSONArray(IntentKeys.keyData()).getJSONObject(1);
        assertEquals("102", story.getString(IntentKeys.keyId()));
        // Seven views from the data file plus the one claim sent above gives 8.
        assertEquals("8", story.getString(IntentKeys.keyViews()));
    }

    @Test
    public void cancelledOrFailedCallsReportTheirErrors() throws Exception {
        // Cancelling straight away is reported through onError as requestCancelledError.
        StoryFetcher.fetch(context, feedCallback).cancel();
        await(() -> error != null);
        assertEquals(ClaimError.requestCancelledError, error.getErrorCode());

        // An empty story id is answered through onFailure with a message, not through onSuccess.
        ClaimRequester.sendClaim(context, claimCallback, "");
        await(() -> failure != null);
        assertEquals("No story id was sent", failure.getMessage());

        // With the server stopped, both calls fail with networkError and neither success field is
        // set. The server is started again so that @After has one to stop.
        server.stop();
        error = null;
        failure = null;
        StoryFetcher.fetch(context, feedCallback);
        ClaimRequester.sendClaim(context, claimCallback, "101");
        await(() -> error != null && failure != null);
        assertEquals(ClaimError.networkError, error.getErrorCode());
        assertNull(body);
        assertNull(message);
        startServer();
    }

    @Test
    public void claimApiKeepsOneResultPerStory() {
        // ClaimApi keeps its results in MyApplication.claimResults, which is static and shared
        // across tests, so the test clears it at the end.
        assertNull(ClaimApi.findByStoryId("7"));
        ClaimApi.updateStory("7", 41);
        // A second update of the same id replaces the view count, leaving one claimed entry with
        // 42.
        ClaimApi.updateStory("7", 42);
        ClaimResult result = ClaimApi.findByStoryId("7");
        assertTrue(result.isClaimed());
        assertEquals(42, result.getViewCount());
        assertEquals(1, MyApplication.claimResults.size());
        MyApplication.claimResults.clear();
    }
}
