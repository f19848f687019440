/*
 * Holds the process-wide startup and the server-reply handling for the app. onCreate fills the
 * static context and preference fields, seeds the device id and app version, picks the ads
 * listener from isDebug, starts each ad SDK in its own try block and subscribes once to a
 * messaging topic. handleResponse inspects the status of a server reply and either lets the caller
 * go on or redirects to a maintenance, terms or update screen and finishes the calling activity.
 * applySettings copies per-format ad configuration into AppPreferences, and applyUserInfo stores
 * the login in AppConfig.
 */
package androidx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.support.multidex.MultiDex;

import androidx.appcompat.app.AppCompatDelegate;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ronald.dailyrewards.R;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Application subclass that holds process-wide static state: the context, the two preference
 * files, ad counters and the claim results. All statics set in onCreate stay null until it runs.
 */
public class MyApplication extends Application {

    private static final String logTag = MyApplication.class.getSimpleName();

    /**
     * Set to the application context in onCreate rather than to an activity, so the static
     * reference keeps no activity alive; the lint warning about static contexts is suppressed
     * here.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    /**
     * Two separate preference files named by IntentKeys.prefsName() and
     * IntentKeys.secondaryPrefsName(), both opened with MODE_PRIVATE so only this app can read
     * them.
     */
    public static SharedPreferences prefs, secondaryPrefs;
    /**
     * Created lazily by getAppComponent on first request and then reused for the life of this
     * Application instance.
     */
    private AppComponent appComponent;

    /**
     * Shared mutable list that starts empty; it is a plain ArrayList, so callers on different
     * threads have to coordinate access themselves.
     */
    public static List<ClaimResult> claimResults = new ArrayList<>();

    /**
     * Interstitial load counters, one per network prefix used by the AppPreferences setters (gl,
     * fb, mx, unt, is); all start at zero and are plain ints, not atomics.
     */
    public static int glInterstitialLoads = 0,
            fbInterstitialLoads = 0,
            mxInterstitialLoads = 0,
            untInterstitialLoads = 0,
            isInterstitialLoads = 0;

    /**
     * Read once in onCreate: true registers AdsListener.BODY and marks the build as not release,
     * false registers NONE and marks it as release. Changing it after onCreate has run has no
     * effect on that choice.
     */
    public static boolean isDebug = false;

    static {
        // Runs once when the class loads, which happens before onCreate and before any activity
        // inflates layouts, so AppCompat can load vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Dispatches on the string under IntentKeys.statusKey(): returns true only when it matches
     * none of the five known statuses, and false after handling any of them. context must be an
     * Activity for the maintenance, unauthorized, update and download statuses, because it is cast
     * in order to finish it; a missing status key makes getString throw JSONException. For
     * example, a status equal to messageStatus() only shows a toast and returns false, leaving the
     * current screen in place.
     */
    public static boolean handleResponse(Context context, JSONObject object) throws Exception {

        if (object.getString(IntentKeys.statusKey()).equals(IntentKeys.maintenanceStatus())) {

            // Ads are switched off before leaving for the maintenance screen; the update and
            // download branches switch them back on.
            AdsManager.disable();

            Intent intent = new Intent(context, WorkInProgressActivity.class);
            intent.putExtra(IntentKeys.messageKey(), object.getString(IntentKeys.messageKey()));
            intent.putExtra(IntentKeys.imageKey(), object.getString(IntentKeys.imageKey()));
            // NEW_TASK together with CLEAR_TASK replaces the whole task, so the maintenance screen
            // becomes the only activity and Back cannot return to the caller.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivityLogged(context, intent);

            ((Activity) context).overridePendingTransition(0, 0);
            ((Activity) context).finish();

            return false;
        }


        else if (object.getString(IntentKeys.statusKey()).equals(IntentKeys.messageStatus())) {
            // Only a toast is shown and nothing is started or finished, so in this branch the
            // context may be any Context, not just an Activity.
            AppUtils.showToast(object.getString(IntentKeys.messageKey()));
            return false;
        }

        else if (object.getString(IntentKeys.statusKey()).equals(IntentKeys.unauthorizedStatus())) {

            // The stored session is cleared before the terms screen starts a fresh task, so that
            // screen opens with no logged-in state.
            AdsManager.disable();
            AppConfig.clearSession();
            AppUtils.showToast(context.getString(R.string.unauthorized));

            // Unlike the other redirects, this one makes no overridePendingTransition(0, 0) call,
            // so the default transition plays.
            startActivityLogged(context, new Intent(context, AcceptTermPrivacyActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            ((Activity) context).finish();

            return false;
        }

        else if (object.getString(IntentKeys.statusKey()).equals(IntentKeys.updateStatus())) {

            // Ads are enabled here, while the maintenance and unauthorized branches disable them.
            AdsManager.enable();

            Intent intent = new Intent(context, NewUpdateAppActivity.class);

            intent.putExtra(IntentKeys.messageKey(), object.getString(IntentKeys.messageKey()));
            intent.putExtra(IntentKeys.downloadUrlKey(), object.getString(IntentKeys.downloadUrlKey()));
            intent.putExtra(IntentKeys.packageNameKey(), object.getString(IntentKeys.packageNameKey()));
            // The type extra carries updateStatus(), which NewUpdateAppActivity compares against
            // to choose between its update and download modes.
            intent.putExtra(IntentKeys.typeKey(), IntentKeys.updateStatus());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivityLogged(context, intent);

            ((Activity) context).overridePendingTransition(0, 0);
            ((Activity) context).finish();

            return false;
        }

        else if (object.getString(IntentKeys.statusKey()).equals(IntentKeys.downloadStatus())) {

            // Title, message, image and download URL come from this nested data object, while the
            // package name is read from the top level of the response; a missing data object or
            // field throws JSONException before any activity starts.
            JSONObject action = object.getJSONObject(IntentKeys.dataKey());

            AdsManager.enable();

            Intent intent = new Intent(context, NewUpdateAppActivity.class);
            intent.putExtra(IntentKeys.titleKey(), action.getString(IntentKeys.titleKey()));
            intent.putExtra(IntentKeys.messageKey(), action.getString(IntentKeys.messageKey()));
            intent.putExtra(IntentKeys.imageKey(), action.getString(IntentKeys.imageKey()));
            intent.putExtra(IntentKeys.downloadUrlKey(), action.getString(IntentKeys.downloadUrlKey()));
            intent.putExtra(IntentKeys.packageNameKey(), object.getString(IntentKeys.packageNameKey()));
            // A type of downloadStatus() puts NewUpdateAppActivity into download mode, where its
            // button prefers the download URL over the store page.
            intent.putExtra(IntentKeys.typeKey(), IntentKeys.downloadStatus());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivityLogged(context, intent);

            ((Activity) context).overridePendingTransition(0, 0);
            ((Activity) context).finish();

            return false;
        }

        // Reached only when the status matches none of the handled values; in that case nothing is
        // started, shown or finished.
        return true;
    }
    /**
     * Goes through getApplicationContext(), so any Context from this process works, and casts the
     * result to MyApplication. The first call creates the component and stores it on the
     * application; later calls return that same instance.
     */
    public static AppComponent getAppComponent(Context context) {
        MyApplication application = (MyApplication) context.getApplicationContext();
        AppComponent appComponent = application.appComponent;

        if (appComponent == null) {
            appComponent = application.createAppComponent();
            application.appComponent = appComponent;
        }

        return appComponent;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Any exception from the hook is swallowed, so a failure there does not stop the
        // application from starting.
        try {
            BaseContextHook.attach(this);
        }
        catch (Exception exception) {
        }

        // Installs the secondary dex files here, before onCreate, so classes stored in them can be
        // loaded by the time onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // Logs a fixed marker through the imported Logger and notifies DexBridge before the
        // superclass onCreate runs.
        Logger.d("SafeDK|SafeDK: App> Landroidx/MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();

        // The static context and both preference files are assigned before any other setup step in
        // this method, so everything later in onCreate sees them non-null.
        appContext = this.getApplicationContext();
        prefs = this.getApplicationContext().getSharedPreferences(IntentKeys.prefsName(), Context.MODE_PRIVATE);
        secondaryPrefs = this.getApplicationContext().getSharedPreferences(IntentKeys.secondaryPrefsName(), Context.MODE_PRIVATE);

        // AdsManager is given the application context, not an activity.
        AdsManager.initialize(appContext);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        AdsManager.applyBitmapOptions(options);

        // A new install id is generated only when the stored id equals the empty string; otherwise
        // the existing id is kept across launches.
        if (AppPreferences.getDeviceId().equals(""))
            AppPreferences.setDeviceId(DeviceInfo.newInstallId());
        // The app version is rewritten on every start, so the stored value follows the installed
        // version after an update.
        AppPreferences.setAppVersion(String.valueOf(DeviceInfo.appVersion()));

        if (isDebug) {
            AdsManager.registerListener(AdsConfig.AdsListener.BODY);
            AppPreferences.setReleaseBuild(false);
        }
        else {
            AdsManager.registerListener(AdsConfig.AdsListener.NONE);
            AppPreferences.setReleaseBuild(true);
        }

        // Each SDK starts inside its own try block, so an exception from one does not skip the
        // others or the topic subscription below.
        try {
            AudienceNetworkAds.initialize(this);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Mobile Ads initialization completes asynchronously and reports its status to
            // onAdsInitialized.
            MobileAds.initialize(this, MyApplication::onAdsInitialized);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        try {
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.getInstance(this).getSettings().setVerboseLogging(false);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Subscribes only while the flag is false; the flag is set only in onTopicSubscribed, so a
        // subscription that never succeeds is attempted again on the next process start.
        if (!AppPreferences.getIsSubscribeTokenLinkMaster()) {

            FirebaseMessaging.getInstance().subscribeToTopic(TopicKeys.defaultTopic()).addOnSuccessListener(MyApplication::onTopicSubscribed);
        }
    }

    private static void onAdsInitialized(InitializationStatus initializationStatus) {
    }

    /**
     * Success listener for the topic subscription; persisting the flag keeps onCreate from
     * subscribing again on later starts.
     */
    private static void onTopicSubscribed(Void unused) {
        AppPreferences.setIsSubscribeTokenLinkMaster(true);
    }

    private AppComponent createAppComponent() {
        return new AppComponent(this);
    }

    // Logs the call before starting the activity; a null intent is ignored
    public static void startActivityLogged(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Constants are grouped by network, each plain variant followed by its REWARDS variant, with
     * ADS_NONE first; the trailing numbers are each constant's ordinal, so inserting or reordering
     * constants shifts them.
     */
    public enum AdNetwork {
        ADS_NONE, // 0

        ADS_FB, // 1
        ADS_FB_REWARDS, // 2

        ADS_GL, // 3
        ADS_GL_REWARDS, // 4

        ADS_MX, // 5
        ADS_MX_REWARDS, // 6

        ADS_UNT, // 7
        ADS_UNT_REWARDS, // 8

        ADS_IS, // 9
        ADS_IS_REWARDS // 10
    }

    /**
     * Copies ad configuration into AppPreferences. Package name and download URL are required: a
     * missing key throws JSONException before anything else is stored. Each format block
     * (interstitial, interstitial video, rewarded, rewarded interstitial, banner) is optional;
     * when present, its enabled flag is always stored, but the per-network fields are written only
     * when it is true, so values from an earlier call stay in place when a block is disabled. A
     * missing field inside an enabled block throws and leaves all later blocks unapplied.
     */
    public static void applySettings(JSONObject settings) throws Exception {
        AppPreferences.setPackageName(settings.getString(IntentKeys.packageNameKey()));

        AppPreferences.setDownloadUrl(settings.getString(IntentKeys.downloadUrlKey()));

        // Skipped entirely when the settings have no interstitial block, leaving every stored
        // interstitial value untouched.
        if (settings.has(IntentKeys.interstitialKey())) {

            JSONObject appInterstitial = settings.getJSONObject(IntentKeys.interstitialKey());

            AppPreferences.setInterstitialEnabled(appInterstitial.getBoolean(IntentKeys.enabledKey()));
            // The enabled flag is read again here; when it is false, none of the network settings
            // below are written.
            if (appInterstitial.getBoolean(IntentKeys.enabledKey())) {
                // In this block fb, gl, mx and is each store a display flag, an id and a priority,
                // while unt stores only a display flag, an id and an option; gl alone adds an
                // interval, and fb and mx add an option.
                AppPreferences.setFbDisplayInterstitial(appInterstitial.getBoolean(IntentKeys.facebookEnabledKey()));
                AppPreferences.setFbInterstitialId(appInterstitial.getString(IntentKeys.facebookIdKey()));
                AppPreferences.setFbInterstitialPer(appInterstitial.getInt(IntentKeys.facebookPriorityKey()));
                AppPreferences.setInterstitialFacebookOption(appInterstitial.getBoolean(IntentKeys.facebookOptionKey()));
                AppPreferences.setGlDisplayInterstitial(appInterstitial.getBoolean(IntentKeys.googleEnabledKey()));
                AppPreferences.setGlInterstitialId(appInterstitial.getString(IntentKeys.googleIdKey()));
                AppPreferences.setGlInterstitialPer(appInterstitial.getInt(IntentKeys.googlePriorityKey()));
                AppPreferences.setInterstitialGoogleInterval(appInterstitial.getInt(IntentKeys.googleIntervalKey()));
                AppPreferences.setMxDisplayInterstitial(appInterstitial.getBoolean(IntentKeys.maxEnabledKey()));
                AppPreferences.setMxInterstitialId(appInterstitial.getString(IntentKeys.maxIdKey()));
                AppPreferences.setInterstitialMaxOption(appInterstitial.getBoolean(IntentKeys.maxOptionKey()));
                AppPreferences.setMxInterstitialPer(appInterstitial.getInt(IntentKeys.maxPriorityKey()));
                AppPreferences.setUntDisplayInterstitial(appInterstitial.getBoolean(IntentKeys.unityEnabledKey()));
                AppPreferences.setUntInterstitialId(appInterstitial.getString(IntentKeys.unityIdKey()));
                AppPreferences.setInterstitialUnityOption(appInterstitial.getBoolean(IntentKeys.unityOptionKey()));
                AppPreferences.setIsDisplayInterstitial(appInterstitial.getBoolean(IntentKeys.ironSourceEnabledKey()));
                AppPreferences.setIsInterstitialId(appInterstitial.getString(IntentKeys.ironSourceIdKey()));
                AppPreferences.setIsInterstitialPer(appInterstitial.getInt(IntentKeys.ironSourcePriorityKey()));
            }
        }

        // Interstitial video has the same shape as the interstitial block, including a unity entry
        // without a priority, but writes through the InterstitialVideo setters.
        if (settings.has(IntentKeys.interstitialVideoKey())) {

            JSONObject appInterstitialVideo = settings.getJSONObject(IntentKeys.interstitialVideoKey());

            AppPreferences.setInterstitialVideoEnabled(appInterstitialVideo.getBoolean(IntentKeys.enabledKey()));
            if (appInterstitialVideo.getBoolean(IntentKeys.enabledKey())) {
                AppPreferences.setInterstitialVideoFacebookEnabled(appInterstitialVideo.getBoolean(IntentKeys.facebookEnabledKey()));
                AppPreferences.setInterstitialVideoFacebookId(appInterstitialVideo.getString(IntentKeys.facebookIdKey()));
                AppPreferences.setInterstitialVideoFacebookPriority(appInterstitialVideo.getInt(IntentKeys.facebookPriorityKey()));
                AppPreferences.setInterstitialVideoFacebookOption(appInterstitialVideo.getBoolean(IntentKeys.facebookOptionKey()));
                AppPreferences.setInterstitialVideoGoogleEnabled(appInterstitialVideo.getBoolean(IntentKeys.googleEnabledKey()));
                AppPreferences.setInterstitialVideoGoogleId(appInterstitialVideo.getString(IntentKeys.googleIdKey()));
                AppPreferences.setInterstitialVideoGooglePriority(appInterstitialVideo.getInt(IntentKeys.googlePriorityKey()));
                AppPreferences.setInterstitialVideoGoogleInterval(appInterstitialVideo.getInt(IntentKeys.googleIntervalKey()));
                AppPreferences.setInterstitialVideoMaxEnabled(appInterstitialVideo.getBoolean(IntentKeys.maxEnabledKey()));
                AppPreferences.setInterstitialVideoMaxId(appInterstitialVideo.getString(IntentKeys.maxIdKey()));
                AppPreferences.setInterstitialVideoMaxOption(appInterstitialVideo.getBoolean(IntentKeys.maxOptionKey()));
                AppPreferences.setInterstitialVideoMaxPriority(appInterstitialVideo.getInt(IntentKeys.maxPriorityKey()));
                AppPreferences.setInterstitialVideoUnityEnabled(appInterstitialVideo.getBoolean(IntentKeys.unityEnabledKey()));
                AppPreferences.setInterstitialVideoUnityId(appInterstitialVideo.getString(IntentKeys.unityIdKey()));
                AppPreferences.setInterstitialVideoUnityOption(appInterstitialVideo.getBoolean(IntentKeys.unityOptionKey()));
                AppPreferences.setInterstitialVideoIronSourceEnabled(appInterstitialVideo.getBoolean(IntentKeys.ironSourceEnabledKey()));
                AppPreferences.setInterstitialVideoIronSourceId(appInterstitialVideo.getString(IntentKeys.ironSourceIdKey()));
                AppPreferences.setInterstitialVideoIronSourcePriority(appInterstitialVideo.getInt(IntentKeys.ironSourcePriorityKey()));
            }
        }

        // Rewarded matches the interstitial shape and adds one field no other block has: a limit
        // for mx, read from maxLimitKey().
        if (settings.has(IntentKeys.rewardedKey())) {

            JSONObject appRewarded = settings.getJSONObject(IntentKeys.rewardedKey());

            AppPreferences.setRewardedEnabled(appRewarded.getBoolean(IntentKeys.enabledKey()));
            if (appRewarded.getBoolean(IntentKeys.enabledKey())) {
                AppPreferences.setFbDisplayReward(appRewarded.getBoolean(IntentKeys.facebookEnabledKey()));
                AppPreferences.setFbRewardId(appRewarded.getString(IntentKeys.facebookIdKey()));
                AppPreferences.setFbRewardPer(appRewarded.getInt(IntentKeys.facebookPriorityKey()));
                AppPreferences.setRewardedFacebookOption(appRewarded.getBoolean(IntentKeys.facebookOptionKey()));
                AppPreferences.setGlDisplayReward(appRewarded.getBoolean(IntentKeys.googleEnabledKey()));
                AppPreferences.setGlRewardId(appRewarded.getString(IntentKeys.googleIdKey()));
                AppPreferences.setGlRewardPer(appRewarded.getInt(IntentKeys.googlePriorityKey()));
                AppPreferences.setRewardedGoogleInterval(appRewarded.getInt(IntentKeys.googleIntervalKey()));
                AppPreferences.setMxDisplayReward(appRewarded.getBoolean(IntentKeys.maxEnabledKey()));
                AppPreferences.setMxRewardId(appRewarded.getString(IntentKeys.maxIdKey()));
                AppPreferences.setRewardedMaxOption(appRewarded.getBoolean(IntentKeys.maxOptionKey()));
                AppPreferences.setMxRewardPer(appRewarded.getInt(IntentKeys.maxPriorityKey()));
                AppPreferences.setMxRewardLimit(appRewarded.getInt(IntentKeys.maxLimitKey()));
                AppPreferences.setUntDisplayReward(appRewarded.getBoolean(IntentKeys.unityEnabledKey()));
                AppPreferences.setUntRewardId(appRewarded.getString(IntentKeys.unityIdKey()));
                AppPreferences.setRewardedUnityOption(appRewarded.getBoolean(IntentKeys.unityOptionKey()));
                AppPreferences.setIsDisplayReward(appRewarded.getBoolean(IntentKeys.ironSourceEnabledKey()));
                AppPreferences.setIsRewardId(appRewarded.getString(IntentKeys.ironSourceIdKey()));
                AppPreferences.setIsRewardPer(appRewarded.getInt(IntentKeys.ironSourcePriorityKey()));
            }
        }

        // This block also reads a provider string and has no max entries; its unity entry again
        // has no priority.
        if (settings.has(IntentKeys.rewardedInterstitialKey())) {

            JSONObject appRewardedInterstitial = settings.getJSONObject(IntentKeys.rewardedInterstitialKey());

            AppPreferences.setRewardedInterstitialEnabled(appRewardedInterstitial.getBoolean(IntentKeys.enabledKey()));
            if (appRewardedInterstitial.getBoolean(IntentKeys.enabledKey())) {
                AppPreferences.setRewardedInterstitialProvider(appRewardedInterstitial.getString(IntentKeys.providerKey()));
                AppPreferences.setRewardedInterstitialFacebookEnabled(appRewardedInterstitial.getBoolean(IntentKeys.facebookEnabledKey()));
                AppPreferences.setRewardedInterstitialFacebookId(appRewardedInterstitial.getString(IntentKeys.facebookIdKey()));
                AppPreferences.setRewardedInterstitialFacebookPriority(appRewardedInterstitial.getInt(IntentKeys.facebookPriorityKey()));
                AppPreferences.setRewardedInterstitialFacebookOption(appRewardedInterstitial.getBoolean(IntentKeys.facebookOptionKey()));
                AppPreferences.setRewardedInterstitialGoogleEnabled(appRewardedInterstitial.getBoolean(IntentKeys.googleEnabledKey()));
                AppPreferences.setRewardedInterstitialGoogleId(appRewardedInterstitial.getString(IntentKeys.googleIdKey()));
                AppPreferences.setRewardedInterstitialGooglePriority(appRewardedInterstitial.getInt(IntentKeys.googlePriorityKey()));
                AppPreferences.setRewardedInterstitialGoogleInterval(appRewardedInterstitial.getInt(IntentKeys.googleIntervalKey()));
                AppPreferences.setRewardedInterstitialUnityEnabled(appRewardedInterstitial.getBoolean(IntentKeys.unityEnabledKey()));
                AppPreferences.setRewardedInterstitialUnityId(appRewardedInterstitial.getString(IntentKeys.unityIdKey()));
                AppPreferences.setRewardedInterstitialUnityOption(appRewardedInterstitial.getBoolean(IntentKeys.unityOptionKey()));
                AppPreferences.setRewardedInterstitialIronSourceEnabled(appRewardedInterstitial.getBoolean(IntentKeys.ironSourceEnabledKey()));
                AppPreferences.setRewardedInterstitialIronSourceId(appRewardedInterstitial.getString(IntentKeys.ironSourceIdKey()));
                AppPreferences.setRewardedInterstitialIronSourcePriority(appRewardedInterstitial.getInt(IntentKeys.ironSourcePriorityKey()));
            }
        }

        // Banner reads a provider string too and has no mx entries, so an enabled banner block
        // without a provider key throws before any banner network setting is written.
        if (settings.has(IntentKeys.bannerKey())) {

            JSONObject appBanner = settings.getJSONObject(IntentKeys.bannerKey());

            AppPreferences.setBannerEnabled(appBanner.getBoolean(IntentKeys.enabledKey()));
            if (appBanner.getBoolean(IntentKeys.enabledKey())) {
                AppPreferences.setBannerProvider(appBanner.getString(IntentKeys.providerKey()));
                AppPreferences.setFbDisplayBanner(appBanner.getBoolean(IntentKeys.facebookEnabledKey()));
                AppPreferences.setFbBannerId(appBanner.getString(IntentKeys.facebookIdKey()));
                AppPreferences.setFbBannerPer(appBanner.getInt(IntentKeys.facebookPriorityKey()));
                AppPreferences.setBannerFacebookOption(appBanner.getBoolean(IntentKeys.facebookOptionKey()));
                AppPreferences.setGlDisplayBanner(appBanner.getBoolean(IntentKeys.googleEnabledKey()));
                AppPreferences.setGlBannerId(appBanner.getString(IntentKeys.googleIdKey()));
                AppPreferences.setGlBannerPer(appBanner.getInt(IntentKeys.googlePriorityKey()));
                AppPreferences.setBannerGoogleInterval(appBanner.getInt(IntentKeys.googleIntervalKey()));
                AppPreferences.setUntDisplayBanner(appBanner.getBoolean(IntentKeys.unityEnabledKey()));
                AppPreferences.setUntBannerId(appBanner.getString(IntentKeys.unityIdKey()));
                AppPreferences.setBannerUnityOption(appBanner.getBoolean(IntentKeys.unityOptionKey()));
                AppPreferences.setIsDisplayBanner(appBanner.getBoolean(IntentKeys.ironSourceEnabledKey()));
                AppPreferences.setIsBannerId(appBanner.getString(IntentKeys.ironSourceIdKey()));
                AppPreferences.setIsBannerPer(appBanner.getInt(IntentKeys.ironSourcePriorityKey()));
            }
        }
    }

    /**
     * Stores the user id and auth token, then marks the session as logged in. If the auth token
     * key is missing, getString throws after the user id has already been stored, and the
     * logged-in flag is left unchanged.
     */
    public static void applyUserInfo(JSONObject user) throws Exception {
        AppConfig.setUserId(user.getString(IntentKeys.userIdKey()));
        AppConfig.setAuthToken(user.getString(IntentKeys.authTokenKey()));
        AppConfig.setLoggedIn(true);
    }
}
