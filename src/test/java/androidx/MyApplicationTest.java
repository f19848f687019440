/*
 * Checks the application class under Robolectric: what its startup stores and caches, how
 * handleResponse routes each server status to a screen, a toast or a change of state, and how
 * applySettings and applyUserInfo write JSON fields into preferences, including how far they get
 * when a field is missing. Robolectric creates the application before each test, so the first test
 * inspects that start before calling onCreate a second time.
 */
package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startKeepsInstallIdRefreshesVersionAndSubscribesOnSuccess() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Idling the main looper runs work posted during startup before its results are checked.
        shadowOf(Looper.getMainLooper()).idle();
        String installId = AppPreferences.getDeviceId();
        assertFalse(installId.isEmpty());
        assertTrue(MyApplication.prefs.getBoolean("ReleaseBuild", false));
        assertTrue(BitmapOptionsStore.getInstance().getOptions().inPurgeable);
        // The hook must hold the application's own base context.
        assertSame(app.getBaseContext(), BaseContextHook.baseContext);
        // Repeated calls return the same component instance.
        assertSame(MyApplication.getAppComponent(app), MyApplication.getAppComponent(app));

        // Second start: the id stays, the version is written again, the flag waits for success.
        AppPreferences.setAppVersion("old");
        // Cleared so the test can see the flag being set again by this start.
        AppPreferences.setIsSubscribeTokenLinkMaster(false);
        app.onCreate();
        assertEquals(installId, AppPreferences.getDeviceId());
        assertNotEquals("old", AppPreferences.getAppVersion());
        assertFalse(AppPreferences.getIsSubscribeTokenLinkMaster());
        // The flag turns true only once the posted success runs on this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppPreferences.getIsSubscribeTokenLinkMaster());
    }

    private Intent started;

    /** Routes the reply from a fresh activity, keeping the intent it started. */
    private boolean route(String reply) throws Exception {
        // A fresh activity per reply means started reflects only this call.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        boolean result = MyApplication.handleResponse(activity, new JSONObject(reply));
        started = shadowOf(activity).getNextStartedActivity();
        // A reply that starts a screen must also finish the calling activity, and one that starts
        // nothing must leave it open.
        assertEquals(started != null, activity.isFinishing());
        return result;
    }

    @Test
    public void handleResponseRoutesEachStatus() throws Exception {
        // Replies use the lenient form that org.json accepts, with unquoted keys and single-quoted
        // strings.
        assertFalse(route("{status:maintenance,message:'Back soon',image:'m.png'}"));
        assertEquals(WorkInProgressActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Back soon", started.getStringExtra(IntentKeys.messageKey()));
        // Maintenance turns ads off; by the update reply further down they are enabled again.
        assertFalse(AdsController.getInstance().isEnabled());

        assertFalse(route("{status:message,message:'Hello'}"));
        assertNull(started);
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());

        // Unauthorized removes the stored UserId and sends the user back to the terms screen.
        AppConfig.setUserId("u1");
        assertFalse(route("{status:unauthorized}"));
        assertEquals(AcceptTermPrivacyActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(MyApplication.secondaryPrefs.contains("UserId"));

        assertFalse(route("{status:update,message:'New',download_url:'u',package_name:'p'}"));
        assertEquals(NewUpdateAppActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(IntentKeys.updateStatus(), started.getStringExtra(IntentKeys.typeKey()));
        assertTrue(AdsController.getInstance().isEnabled());

        // The download reply's title, message, image and URL come from the nested data object,
        // while package_name is read at the top level.
        route("{status:download,package_name:'p',data:{title:'T',message:'M',image:'i',download_url:'d'}}");
        assertEquals(IntentKeys.downloadStatus(), started.getStringExtra(IntentKeys.typeKey()));
        assertEquals("T", started.getStringExtra(IntentKeys.titleKey()));
        assertEquals("p", started.getStringExtra(IntentKeys.packageNameKey()));

        // status true is the only reply in this test that returns true.
        assertTrue(route("{status:true}"));
    }

    /** An enabled settings block with every field; ids end with tag. */
    private static String block(String tag) {
        // Values differ so each getter's source field can be told apart: priorities 2, 3, 1 and 0,
        // interval 4 and limit 7, and every enabled flag is true except the last network's.
        return "{enabled:true,facebook_enabled:true,facebook_id:'f" + tag + "',facebook_priority:2,facebook_option:false,"
                + "google_enabled:true,google_id:'g" + tag + "',google_priority:3,google_interval:4,max_enabled:true,"
                + "max_id:'m" + tag + "',max_option:false,max_priority:1,max_limit:7,unity_enabled:true,unity_id:'u" + tag
                + "',unity_option:false,ironsource_enabled:false,ironsource_id:'i',ironsource_priority:0}";
    }

    @Test
    public void applySettingsStoresUnderTheReadersKeys() throws Exception {
        // A banner block with enabled false leaves this earlier banner id in place.
        AppPreferences.setGlBannerId("kept");
        MyApplication.applySettings(new JSONObject("{package_name:'pkg',download_url:'dl',banner:{enabled:false},"
                + "interstitial:" + block("1") + ",rewarded:" + block("1") + "}"));
        assertEquals("pkg", AppPreferences.getPackageName());
        assertTrue(AppPreferences.getGlDisplayInterstitial());
        assertEquals("g1", AppPreferences.getGlInterstitialId());
        // These getters return the priority values 2 and 3, not the interval 4.
        assertEquals(2, AppPreferences.getFbInterstitialPer());
        assertEquals("u1", AppPreferences.getUntRewardId());
        assertEquals(3, (int) AppPreferences.getGlRewardPer());
        assertEquals(7, AppPreferences.getMxRewardLimit());
        assertEquals("kept", AppPreferences.getGlBannerId());

        // Without its unity fields the block stops after the MAX ones are stored.
        try {
            // Renaming the key makes its read throw JSONException out of applySettings.
            MyApplication.applySettings(new JSONObject("{package_name:'p',download_url:'d',rewarded:"
                    + block("2").replace("unity_enabled", "x") + "}"));
            fail();
        } catch (JSONException expected) {
            assertEquals("m2", AppPreferences.getMxRewardId());
            assertEquals("u1", AppPreferences.getUntRewardId());
        }
    }

    @Test
    public void applyUserInfoSetsLoggedInLast() throws Exception {
        try {
            // Without auth_token the call throws after storing UserId, and LoggedIn, written after
            // the other fields, is never set.
            MyApplication.applyUserInfo(new JSONObject("{user_id:'u7'}"));
            fail();
        } catch (JSONException expected) {
            assertEquals("u7", MyApplication.secondaryPrefs.getString("UserId", ""));
            assertFalse(MyApplication.secondaryPrefs.contains("LoggedIn"));
        }
        // With both fields present the call completes and sets LoggedIn.
        MyApplication.applyUserInfo(new JSONObject("{user_id:'u8',auth_token:'t'}"));
        assertTrue(MyApplication.secondaryPrefs.getBoolean("LoggedIn", false));
    }
}
