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
 * files, ad counters and the pending list. All statics set in onCreate stay null until it runs.
 */
public class MyApplication extends Application {

    private static final String logTag = MyApplication.class.getSimpleName();

    /**
     * Only ever set to the application context, never to an activity, so holding it statically
     * outlives no screen.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static SharedPreferences prefs, secondaryPrefs;
    private AppComponent appComponent;

    /**
     * Process-wide list that starts empty; this class never adds to it or clears it.
     */
    public static List<ClaimResult> pendingAds = new ArrayList<>();

    /**
     * All counters start at zero and are not changed in this class.
     */
    public static int interstitialCount = 0,
            bannerCount = 0,
            rewardedCount = 0,
            nativeCount = 0,
            splashCount = 0;

    /**
     * Read once in onCreate to choose the ad listener and the release flag. Changing it after
     * onCreate has no effect there.
     */
    public static boolean isDebug = false;

    static {
        // Runs once when the class loads, before any layout is inflated, so vector drawables from
        // resources work in compat widgets.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Routes a server reply by its status field. Every known status returns false and only an
     * unmatched status returns true, so true means the caller may go on. Maintenance,
     * unauthorized, update and download finish the caller, so context must be an Activity or the
     * cast throws ClassCastException. A missing status, or a missing field that the chosen branch
     * reads, throws JSONException.
     */
    public static boolean handleResponse(Context context, JSONObject object) throws Exception {

        // The status is read again in each branch, and each read throws if the key is absent.
        if (object.getString(IntentKeys.statusKey()).equals(IntentKeys.maintenanceStatus())) {

            // Maintenance and unauthorized disable ads before leaving. Update and download enable
            // them.
            AdsManager.disable();

            Intent intent = new Intent(context, WorkInProgressActivity.class);
            intent.putExtra(IntentKeys.messageKey(), object.getString(IntentKeys.messageKey()));
            intent.putExtra(IntentKeys.imageKey(), object.getString(IntentKeys.imageKey()));
            // NEW_TASK with CLEAR_TASK wipes the existing back stack, so back cannot return to the
            // calling screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivityLogged(context, intent);

            ((Activity) context).overridePendingTransition(0, 0);
            ((Activity) context).finish();

            return false;
        }


        else if (object.getString(IntentKeys.statusKey()).equals(IntentKeys.messageStatus())) {
            // This branch only shows a toast. The caller stays open but still gets false.
            AppUtils.showToast(object.getString(IntentKeys.messageKey()));
            return false;
        }

        else if (object.getString(IntentKeys.statusKey()).equals(IntentKeys.unauthorizedStatus())) {

            AdsManager.disable();
            // The session is cleared before the terms screen opens.
            AppConfig.clearSession();
            AppUtils.showToast(context.getString(R.string.unauthorized));

            // No overridePendingTransition here, so the default transition plays, unlike the other
            // redirecting branches.
            startActivityLogged(context, new Intent(context, AcceptTermPrivacyActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            ((Activity) context).finish();

            return false;
        }

        else if (object.getString(IntentKeys.statusKey()).equals(IntentKeys.updateStatus())) {

            AdsManager.enable();

            Intent intent = new Intent(context, NewUpdateAppActivity.class);

            intent.putExtra(IntentKeys.messageKey(), object.getString(IntentKeys.messageKey()));
            intent.putExtra(IntentKeys.downloadUrlKey(), object.getString(IntentKeys.downloadUrlKey()));
            intent.putExtra(IntentKeys.packageNameKey(), object.getString(IntentKeys.packageNameKey()));
            // The type extra selects the mode of NewUpdateAppActivity. This value puts it in
            // update mode.
            intent.putExtra(IntentKeys.typeKey(), IntentKeys.updateStatus());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivityLogged(context, intent);

            ((Activity) context).overridePendingTransition(0, 0);
            ((Activity) context).finish();

            return false;
        }

        else if (object.getString(IntentKeys.statusKey()).equals(IntentKeys.downloadStatus())) {

            // Download reads title, message, image and URL from the nested data object, but the
            // package name from the top level. Either missing throws.
            JSONObject action = object.getJSONObject(IntentKeys.dataKey());

            AdsManager.enable();

            Intent intent = new Intent(context, NewUpdateAppActivity.class);
            intent.putExtra(IntentKeys.titleKey(), action.getString(IntentKeys.titleKey()));
            intent.putExtra(IntentKeys.messageKey(), action.getString(IntentKeys.messageKey()));
            intent.putExtra(IntentKeys.imageKey(), action.getString(IntentKeys.imageKey()));
            intent.putExtra(IntentKeys.downloadUrlKey(), action.getString(IntentKeys.downloadUrlKey()));
            intent.putExtra(IntentKeys.packageNameKey(), object.getString(IntentKeys.packageNameKey()));
            intent.putExtra(IntentKeys.typeKey(), IntentKeys.downloadStatus());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivityLogged(context, intent);

            ((Activity) context).overridePendingTransition(0, 0);
            ((Activity) context).finish();

            return false;
        }

        // Reached only when the status matches none of the known values.
        return true;
    }
    /**
     * Builds the component on first use and caches it on the Application. context must belong to
     * this app, since its application context is cast to MyApplication.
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

        // Any failure of the hook is swallowed so startup continues and MultiDex still installs.
        try {
            BaseContextHook.attach(this);
        }
        catch (Exception exception) {
        }

        // MultiDex.install has to run here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Landroidx/MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();

        // prefs and secondaryPrefs are null until these lines run. Both files are private to the
        // app.
        appContext = this.getApplicationContext();
        prefs = this.getApplicationContext().getSharedPreferences(IntentKeys.prefsName(), Context.MODE_PRIVATE);
        secondaryPrefs = this.getApplicationContext().getSharedPreferences(IntentKeys.secondaryPrefsName(), Context.MODE_PRIVATE);

        AdsManager.initialize(appContext);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        AdsManager.applyBitmapOptions(options);

        // An install id is generated only while the stored one is empty, so it survives restarts.
        // The app version is refreshed on every start.
        if (AppSettings.getInstallId().equals(""))
            AppSettings.setInstallId(DeviceInfo.newInstallId());
        AppSettings.setAppVersion(String.valueOf(DeviceInfo.appVersion()));

        if (isDebug) {
            AdsManager.registerListener(AdsConfig.AdsListener.BODY);
            AppSettings.setReleaseBuild(false);
        }
        else {
            AdsManager.registerListener(AdsConfig.AdsListener.NONE);
            AppSettings.setReleaseBuild(true);
        }

        // Each SDK is initialized in its own try, so one failing neither stops the others nor
        // crashes startup.
        try {
            AudienceNetworkAds.initialize(this);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The completion callback does nothing, and nothing here waits on it.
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

        // The flag is set only in the success listener. A failed attempt leaves it false, so the
        // next start tries again.
        if (!AppSettings.isTopicSubscribed()) {

            FirebaseMessaging.getInstance().C(TopicKeys.defaultTopic()).addOnSuccessListener(MyApplication::onTokenReceived);
        }
    }

    private static void onAdsInitialized(InitializationStatus initializationStatus) {
    }

    private static void onTokenReceived(Void aVoid) {
        AppSettings.setTopicSubscribed(true);
    }

    private AppComponent createAppComponent() {
        return new AppComponent(this);
    }

    // Logs the call before starting the activity; a null intent is ignored
    public static void startActivityLogged(Context context, Intent intent) {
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
     * The trailing numbers equal ordinal(). Adding a constant anywhere but the end shifts them.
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
     * Package name and download URL are required. Each ad block is optional. In a present block,
     * enabled is always stored, but the other fields are read only when it is true, so a disabled
     * block may omit them and their previously stored values stay. A missing field in an enabled
     * block throws JSONException partway, with the earlier fields already stored.
     */
    public static void applySettings(JSONObject settings) throws Exception {
        AppSettings.setPackageName(settings.getString(IntentKeys.packageNameKey()));

        AppSettings.setDownloadUrl(settings.getString(IntentKeys.downloadUrlKey()));

        if (settings.has(IntentKeys.interstitialKey())) {

            JSONObject appInterstitial = settings.getJSONObject(IntentKeys.interstitialKey());

            AppSettings.setInterstitialEnabled(appInterstitial.getBoolean(IntentKeys.enabledKey()));
            if (appInterstitial.getBoolean(IntentKeys.enabledKey())) {
                AppSettings.setInterstitialFacebookEnabled(appInterstitial.getBoolean(IntentKeys.facebookEnabledKey()));
                AppSettings.setInterstitialFacebookId(appInterstitial.getString(IntentKeys.facebookIdKey()));
                AppSettings.setInterstitialFacebookPriority(appInterstitial.getInt(IntentKeys.facebookPriorityKey()));
                AppSettings.setInterstitialFacebookOption(appInterstitial.getBoolean(IntentKeys.facebookOptionKey()));
                AppSettings.setInterstitialGoogleEnabled(appInterstitial.getBoolean(IntentKeys.googleEnabledKey()));
                AppSettings.setInterstitialGoogleId(appInterstitial.getString(IntentKeys.googleIdKey()));
                AppSettings.setInterstitialGooglePriority(appInterstitial.getInt(IntentKeys.googlePriorityKey()));
                AppSettings.setInterstitialGoogleInterval(appInterstitial.getInt(IntentKeys.googleIntervalKey()));
                AppSettings.setInterstitialMaxEnabled(appInterstitial.getBoolean(IntentKeys.maxEnabledKey()));
                AppSettings.setInterstitialMaxId(appInterstitial.getString(IntentKeys.maxIdKey()));
                AppSettings.setInterstitialMaxOption(appInterstitial.getBoolean(IntentKeys.maxOptionKey()));
                AppSettings.setInterstitialMaxPriority(appInterstitial.getInt(IntentKeys.maxPriorityKey()));
                AppSettings.setInterstitialUnityEnabled(appInterstitial.getBoolean(IntentKeys.unityEnabledKey()));
                AppSettings.setInterstitialUnityId(appInterstitial.getString(IntentKeys.unityIdKey()));
                AppSettings.setInterstitialUnityOption(appInterstitial.getBoolean(IntentKeys.unityOptionKey()));
                AppSettings.setInterstitialIronSourceEnabled(appInterstitial.getBoolean(IntentKeys.ironSourceEnabledKey()));
                AppSettings.setInterstitialIronSourceId(appInterstitial.getString(IntentKeys.ironSourceIdKey()));
                AppSettings.setInterstitialIronSourcePriority(appInterstitial.getInt(IntentKeys.ironSourcePriorityKey()));
            }
        }

        // Same fields as the interstitial block.
        if (settings.has(IntentKeys.interstitialVideoKey())) {

            JSONObject appInterstitialVideo = settings.getJSONObject(IntentKeys.interstitialVideoKey());

            AppSettings.setInterstitialVideoEnabled(appInterstitialVideo.getBoolean(IntentKeys.enabledKey()));
            if (appInterstitialVideo.getBoolean(IntentKeys.enabledKey())) {
                AppSettings.setInterstitialVideoFacebookEnabled(appInterstitialVideo.getBoolean(IntentKeys.facebookEnabledKey()));
                AppSettings.setInterstitialVideoFacebookId(appInterstitialVideo.getString(IntentKeys.facebookIdKey()));
                AppSettings.setInterstitialVideoFacebookPriority(appInterstitialVideo.getInt(IntentKeys.facebookPriorityKey()));
                AppSettings.setInterstitialVideoFacebookOption(appInterstitialVideo.getBoolean(IntentKeys.facebookOptionKey()));
                AppSettings.setInterstitialVideoGoogleEnabled(appInterstitialVideo.getBoolean(IntentKeys.googleEnabledKey()));
                AppSettings.setInterstitialVideoGoogleId(appInterstitialVideo.getString(IntentKeys.googleIdKey()));
                AppSettings.setInterstitialVideoGooglePriority(appInterstitialVideo.getInt(IntentKeys.googlePriorityKey()));
                AppSettings.setInterstitialVideoGoogleInterval(appInterstitialVideo.getInt(IntentKeys.googleIntervalKey()));
                AppSettings.setInterstitialVideoMaxEnabled(appInterstitialVideo.getBoolean(IntentKeys.maxEnabledKey()));
                AppSettings.setInterstitialVideoMaxId(appInterstitialVideo.getString(IntentKeys.maxIdKey()));
                AppSettings.setInterstitialVideoMaxOption(appInterstitialVideo.getBoolean(IntentKeys.maxOptionKey()));
                AppSettings.setInterstitialVideoMaxPriority(appInterstitialVideo.getInt(IntentKeys.maxPriorityKey()));
                AppSettings.setInterstitialVideoUnityEnabled(appInterstitialVideo.getBoolean(IntentKeys.unityEnabledKey()));
                AppSettings.setInterstitialVideoUnityId(appInterstitialVideo.getString(IntentKeys.unityIdKey()));
                AppSettings.setInterstitialVideoUnityOption(appInterstitialVideo.getBoolean(IntentKeys.unityOptionKey()));
                AppSettings.setInterstitialVideoIronSourceEnabled(appInterstitialVideo.getBoolean(IntentKeys.ironSourceEnabledKey()));
                AppSettings.setInterstitialVideoIronSourceId(appInterstitialVideo.getString(IntentKeys.ironSourceIdKey()));
                AppSettings.setInterstitialVideoIronSourcePriority(appInterstitialVideo.getInt(IntentKeys.ironSourcePriorityKey()));
            }
        }

        if (settings.has(IntentKeys.rewardedKey())) {

            JSONObject appRewarded = settings.getJSONObject(IntentKeys.rewardedKey());

            AppSettings.setRewardedEnabled(appRewarded.getBoolean(IntentKeys.enabledKey()));
            if (appRewarded.getBoolean(IntentKeys.enabledKey())) {
                AppSettings.setRewardedFacebookEnabled(appRewarded.getBoolean(IntentKeys.facebookEnabledKey()));
                AppSettings.setRewardedFacebookId(appRewarded.getString(IntentKeys.facebookIdKey()));
                AppSettings.setRewardedFacebookPriority(appRewarded.getInt(IntentKeys.facebookPriorityKey()));
                AppSettings.setRewardedFacebookOption(appRewarded.getBoolean(IntentKeys.facebookOptionKey()));
                AppSettings.setRewardedGoogleEnabled(appRewarded.getBoolean(IntentKeys.googleEnabledKey()));
                AppSettings.setRewardedGoogleId(appRewarded.getString(IntentKeys.googleIdKey()));
                AppSettings.setRewardedGooglePriority(appRewarded.getInt(IntentKeys.googlePriorityKey()));
                AppSettings.setRewardedGoogleInterval(appRewarded.getInt(IntentKeys.googleIntervalKey()));
                AppSettings.setRewardedMaxEnabled(appRewarded.getBoolean(IntentKeys.maxEnabledKey()));
                AppSettings.setRewardedMaxId(appRewarded.getString(IntentKeys.maxIdKey()));
                AppSettings.setRewardedMaxOption(appRewarded.getBoolean(IntentKeys.maxOptionKey()));
                AppSettings.setRewardedMaxPriority(appRewarded.getInt(IntentKeys.maxPriorityKey()));
                // Only the rewarded block reads a max limit.
                AppSettings.setRewardedMaxLimit(appRewarded.getInt(IntentKeys.maxLimitKey()));
                AppSettings.setRewardedUnityEnabled(appRewarded.getBoolean(IntentKeys.unityEnabledKey()));
                AppSettings.setRewardedUnityId(appRewarded.getString(IntentKeys.unityIdKey()));
                AppSettings.setRewardedUnityOption(appRewarded.getBoolean(IntentKeys.unityOptionKey()));
                AppSettings.setRewardedIronSourceEnabled(appRewarded.getBoolean(IntentKeys.ironSourceEnabledKey()));
                AppSettings.setRewardedIronSourceId(appRewarded.getString(IntentKeys.ironSourceIdKey()));
                AppSettings.setRewardedIronSourcePriority(appRewarded.getInt(IntentKeys.ironSourcePriorityKey()));
            }
        }

        // This block and the banner block read a provider field and have no max fields.
        if (settings.has(IntentKeys.rewardedInterstitialKey())) {

            JSONObject appRewardedInterstitial = settings.getJSONObject(IntentKeys.rewardedInterstitialKey());

            AppSettings.setRewardedInterstitialEnabled(appRewardedInterstitial.getBoolean(IntentKeys.enabledKey()));
            if (appRewardedInterstitial.getBoolean(IntentKeys.enabledKey())) {
                AppSettings.setRewardedInterstitialProvider(appRewardedInterstitial.getString(IntentKeys.providerKey()));
                AppSettings.setRewardedInterstitialFacebookEnabled(appRewardedInterstitial.getBoolean(IntentKeys.facebookEnabledKey()));
                AppSettings.setRewardedInterstitialFacebookId(appRewardedInterstitial.getString(IntentKeys.facebookIdKey()));
                AppSettings.setRewardedInterstitialFacebookPriority(appRewardedInterstitial.getInt(IntentKeys.facebookPriorityKey()));
                AppSettings.setRewardedInterstitialFacebookOption(appRewardedInterstitial.getBoolean(IntentKeys.facebookOptionKey()));
                AppSettings.setRewardedInterstitialGoogleEnabled(appRewardedInterstitial.getBoolean(IntentKeys.googleEnabledKey()));
                AppSettings.setRewardedInterstitialGoogleId(appRewardedInterstitial.getString(IntentKeys.googleIdKey()));
                AppSettings.setRewardedInterstitialGooglePriority(appRewardedInterstitial.getInt(IntentKeys.googlePriorityKey()));
                AppSettings.setRewardedInterstitialGoogleInterval(appRewardedInterstitial.getInt(IntentKeys.googleIntervalKey()));
                AppSettings.setRewardedInterstitialUnityEnabled(appRewardedInterstitial.getBoolean(IntentKeys.unityEnabledKey()));
                AppSettings.setRewardedInterstitialUnityId(appRewardedInterstitial.getString(IntentKeys.unityIdKey()));
                AppSettings.setRewardedInterstitialUnityOption(appRewardedInterstitial.getBoolean(IntentKeys.unityOptionKey()));
                AppSettings.setRewardedInterstitialIronSourceEnabled(appRewardedInterstitial.getBoolean(IntentKeys.ironSourceEnabledKey()));
                AppSettings.setRewardedInterstitialIronSourceId(appRewardedInterstitial.getString(IntentKeys.ironSourceIdKey()));
                AppSettings.setRewardedInterstitialIronSourcePriority(appRewardedInterstitial.getInt(IntentKeys.ironSourcePriorityKey()));
            }
        }

        if (settings.has(IntentKeys.bannerKey())) {

            JSONObject appBanner = settings.getJSONObject(IntentKeys.bannerKey());

            AppSettings.setBannerEnabled(appBanner.getBoolean(IntentKeys.enabledKey()));
            if (appBanner.getBoolean(IntentKeys.enabledKey())) {
                AppSettings.setBannerProvider(appBanner.getString(IntentKeys.providerKey()));
                AppSettings.setBannerFacebookEnabled(appBanner.getBoolean(IntentKeys.facebookEnabledKey()));
                AppSettings.setBannerFacebookId(appBanner.getString(IntentKeys.facebookIdKey()));
                AppSettings.setBannerFacebookPriority(appBanner.getInt(IntentKeys.facebookPriorityKey()));
                AppSettings.setBannerFacebookOption(appBanner.getBoolean(IntentKeys.facebookOptionKey()));
                AppSettings.setBannerGoogleEnabled(appBanner.getBoolean(IntentKeys.googleEnabledKey()));
                AppSettings.setBannerGoogleId(appBanner.getString(IntentKeys.googleIdKey()));
                AppSettings.setBannerGooglePriority(appBanner.getInt(IntentKeys.googlePriorityKey()));
                AppSettings.setBannerGoogleInterval(appBanner.getInt(IntentKeys.googleIntervalKey()));
                AppSettings.setBannerUnityEnabled(appBanner.getBoolean(IntentKeys.unityEnabledKey()));
                AppSettings.setBannerUnityId(appBanner.getString(IntentKeys.unityIdKey()));
                AppSettings.setBannerUnityOption(appBanner.getBoolean(IntentKeys.unityOptionKey()));
                AppSettings.setBannerIronSourceEnabled(appBanner.getBoolean(IntentKeys.ironSourceEnabledKey()));
                AppSettings.setBannerIronSourceId(appBanner.getString(IntentKeys.ironSourceIdKey()));
                AppSettings.setBannerIronSourcePriority(appBanner.getInt(IntentKeys.ironSourcePriorityKey()));
            }
        }
    }

    /**
     * Logged-in is set last. If the token is missing, the user id is already stored but the
     * logged-in flag is left unchanged.
     */
    public static void applyUserInfo(JSONObject user) throws Exception {
        AppConfig.setUserId(user.getString(IntentKeys.userIdKey()));
        AppConfig.setAuthToken(user.getString(IntentKeys.authTokenKey()));
        AppConfig.setLoggedIn(true);
    }
}
