/*
 * Runs the app's main screen: a timed splash, then a list of stories fetched from the server and
 * mixed with native ads, plus banner, interstitial and one-off custom image ads. onCreate checks
 * that the terms were accepted, binds views and builds a StoryAdapter that shares this activity's
 * story and native-ad lists, then loadData fetches the JSON, refills those lists, stores server
 * settings and, on the first success only, starts the banner, native and interstitial loads.
 * Opening a story goes through showInterstitialThenStart, which parks the intent in pendingIntent
 * so whichever network's close or failure callback starts it. Returning with RESULT_OK refreshes
 * claimed state and view counts.
 */
package androidx;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ronald.dailyrewards.R;
import com.safedk.android.internal.special.SpecialsBridge;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    /**
     * Log tag made of the class's simple name plus "Ads", which gives "MainActivityAds".
     */
    private static final String ADS_TAG = MainActivity.class.getSimpleName() + "Ads";

    /**
     * Always this activity once onCreate runs. A second back press sets it to null, and
     * showBannerAd and loadInterstitial check for null before using it.
     */
    private Context context;
    private RecyclerView storyList;
    private SwipeRefreshLayout swipeRefresh;
    private StoryAdapter storyAdapter;
    private ImageView facebookButton, instagramButton, twitterButton, youtubeButton;
    private ImageView shareButton, rateButton, privacyButton, surpriseButton;
    private LinearLayout noticeLayout;
    private TextView noticeText;
    private ImageView noticeCloseButton;
    private LinearLayout optionalLayout;
    private RelativeLayout adContainer;

    private InterstitialAd admobInterstitial;
    private com.facebook.ads.InterstitialAd facebookInterstitial;
    private MaxInterstitialAd maxInterstitial;

    /**
     * The intent and request code that the interstitial close and failure callbacks start.
     * showInterstitialThenStart sets both before it shows an ad, and each callback starts the
     * intent only when both are non-null.
     */
    private Intent pendingIntent;
    private Integer pendingRequestCode;

    /**
     * True for the two seconds after a first back press. A second press inside that window exits.
     */
    private Boolean exitPressed = false;
    /**
     * Set true by preloadUnityInterstitial when a load succeeds within the count limit, and set
     * false when a Unity show starts. It is the only readiness check showInterstitialThenStart
     * makes for Unity besides initialization.
     */
    private boolean unityInterstitialReady = false;

    /**
     * These four lists are handed to StoryAdapter as the same instances, so changes made here,
     * such as the clears in parseStories, show up after the adapter is notified.
     */
    private final List<RewardModel> stories = new ArrayList<>();
    private final ArrayList<NativeAd> facebookNativeAds = new ArrayList<>();
    private final ArrayList<com.google.android.gms.ads.nativead.NativeAd> googleNativeAds = new ArrayList<>();
    private final List<MaxNativeAdView> maxNativeAds = new ArrayList<>();
    /**
     * Starts from AppPreferences.getDefaultDomains(). loadData replaces its contents when the
     * server sends a non-empty keywords array, and openStoryDetails passes it on to the details
     * screen.
     */
    private final List<String> keywords = AppPreferences.getDefaultDomains();

    /**
     * Set by a swipe refresh and cleared by parseStories, which then scrolls the list to the top.
     */
    private boolean refreshRequested = false;
    /**
     * Counts banner loads for networks other than the Gl one. It starts at 1, and showBannerAd
     * schedules another load only while it is below 3, so there are at most three loads, 30
     * seconds apart.
     */
    private int adRetryCount = 1;
    /**
     * Length of the splash progress countdown. The bar is recomputed from it on each 100 ms tick.
     */
    private final int splashDurationMs = 3000;

    private LinearLayout splashLayout;
    private ProgressBar progressBar;
    private CountDownTimer countDownTimer;
    /**
     * Makes the splash sequence run only on the first onResume, not each time the activity comes
     * back to the foreground.
     */
    private Boolean resumed = false;
    /**
     * Becomes true after the first successful response has started the ad loads. Later refreshes
     * then skip the ad setup.
     */
    private Boolean dataLoaded = false;

    /**
     * Public because loadData reads it through a cast of context. showCustomAd sets it false once
     * a custom ad dialog is about to show, so each activity instance shows at most one.
     */
    public Boolean customAdAllowed = true;
    /**
     * Timestamp of the latest showCustomAd request. An image load that finishes after a newer
     * request has started sees a different value and shows nothing.
     */
    private long lastRequestId;
    /**
     * This flag and the four fields below hold a custom ad that arrived while the splash was still
     * visible. The splash fade-out replays them through showCustomAd.
     */
    private Boolean customAdPending = false;
    private Boolean customAdOpenStore = false;
    private String customAdImageUrl = "";
    private String customAdPackage = "";
    private String customAdUrl = "";

    /**
     * Registered in a field initializer because registerForActivityResult has to be called before
     * the activity is started. The granted flag goes to onNotificationPermissionResult.
     */
    ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
        onNotificationPermissionResult(result);
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        context = this;

        // When the terms have not been accepted, the terms screen opens and this activity finishes
        // before bindViews runs. No view field is set on that path, so onDestroy checks them for
        // null.
        if (!AppConfig.isTermsAccepted()){
            startActivity(new Intent(context, AcceptTermPrivacyActivity.class));
            finish();
            return;
        }

        bindViews();

        swipeRefresh.setColorSchemeResources(R.color.swipe_refresh_color);
        swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.swipe_refresh_bg_color);
        // A pull-to-refresh goes through onRefresh, which flags the refresh so parseStories
        // scrolls back to the top.
        swipeRefresh.setOnRefreshListener(this::onRefresh);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        storyList.setLayoutManager(layoutManager);
        // Story taps call openStoryDetails. The adapter keeps the same list instances that
        // parseStories later clears and refills.
        storyAdapter = new StoryAdapter(this, stories, this::openStoryDetails, facebookNativeAds, googleNativeAds, maxNativeAds);
        storyList.setAdapter(storyAdapter);

        // setupButtons first uses the stored URLs and notice. loadData calls it again after each
        // response, once the server values have been saved.
        setupButtons();
        loadData();
    }

    /**
     * Must run before any view field is used, since each field stays null until its findViewById
     * here.
     */
    private void bindViews() {
        splashLayout = findViewById(R.id.linear_splash);
        progressBar = findViewById(R.id.progressBar);
        facebookButton = findViewById(R.id.img_facebook);
        instagramButton = findViewById(R.id.img_instagram);
        twitterButton = findViewById(R.id.img_twitter);
        youtubeButton = findViewById(R.id.img_youtube);
        shareButton = findViewById(R.id.img_share);
        rateButton = findViewById(R.id.img_rate_us);
        privacyButton = findViewById(R.id.img_privacy_policy);
        surpriseButton = findViewById(R.id.img_surprise);
        noticeLayout = findViewById(R.id.linear_notice);
        noticeText = findViewById(R.id.txt_note);
        noticeCloseButton = findViewById(R.id.img_note_close);
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        optionalLayout = findViewById(R.id.linearOptional);
        storyList = findViewById(R.id.storyListView);
        adContainer = findViewById(R.id.adView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The splash starts 500 ms after the first resume, then a 3000 ms countdown ticks every
        // 100 ms to fill the progress bar.
        if (!resumed) {
            resumed = true;
            progressBar.setProgress(0);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    countDownTimer = new CountDownTimer(splashDurationMs, 100) {
                        public void onTick(long millisUntilFinished) {
                            // Percentage done, from the time left. With 1500 ms left: 100 - (100 *
                            // 1500) / 3000 = 100 - 50 = 50. With 2700 ms left: 100 - 90 = 10. The
                            // division is on longs, so fractions are dropped.
                            progressBar.setProgress((int) (100 - ((100 * millisUntilFinished) / splashDurationMs)));
                        }

                        public void onFinish() {
                            // The last tick can land before the timer ends, so the bar is set to
                            // exactly 100 here.
                            progressBar.setProgress(100);
                            // Fades the splash out over 500 ms and hides it only when the fade
                            // ends. showCustomAd treats GONE as the sign that it may show a
                            // dialog.
                            splashLayout.animate().alpha(0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // The visibility has to be GONE before the pending custom ad
                                    // is replayed, or showCustomAd would only store it again.
                                    splashLayout.setVisibility(View.GONE);
                                    if (customAdPending) {
                                        showCustomAd(customAdImageUrl, customAdOpenStore, customAdPackage, customAdUrl);
                                    }

                                    // Request notification permission after the splash ends
                                    runOnUiThread(this::requestNotificationPermission);
                                }

                                // POST_NOTIFICATIONS is a runtime permission only from API 33
                                // (TIRAMISU). On older devices nothing is requested.
                                private void requestNotificationPermission() {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                                    }
                                }
                            });
                        }
                    }.start();
                }
            }, 500);
        }
    }

    private void onNotificationPermissionResult(Boolean isGranted) {
        String message = "NOTIFICATION isGranted = " + isGranted;
        ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * The flag has to be set before refreshData so that parseStories sees it when the response
     * arrives.
     */
    private void onRefresh() {
        refreshRequested = true;
        refreshData();
    }

    /**
     * Retry handler passed to the EMPTY state in refreshList. Unlike a swipe refresh, it does not
     * scroll to the top.
     */
    private void onRetryClick(View view) {
        refreshData();
    }

    private void onNoticeCloseClick(View view) {
        noticeLayout.setVisibility(View.GONE);
    }

    /**
     * This and the three handlers below are attached only when setupButtons finds a non-empty URL
     * for that network.
     */
    private void openFacebook(View view) {
        AppUtils.openUrl(context, AppPreferences.getFacebookUrl());
    }

    private void openInstagram(View view) {
        AppUtils.openUrl(context, AppPreferences.getInstagramUrl());
    }

    private void openTwitter(View view) {
        AppUtils.openUrl(context, AppPreferences.getTwitterUrl());
    }

    private void openYoutube(View view) {
        AppUtils.openUrl(context, AppPreferences.getYoutubeUrl());
    }

    private void onSurpriseClick(View view) {
        openSurprise();
    }

    private void onShareClick(View view) {
        // Shares the configured share text. The third argument is passed as null.
        DateFormatter.shareText(context, AppPreferences.getShareText(), null);
    }

    private void onRateClick(View view) {
        DateFormatter.openStorePage(context, context.getPackageName());
    }

    private void onPrivacyClick(View view) {
        // The privacy URL is the base_url string resource followed by the privacy_policy_url
        // string resource.
        AppUtils.openUrl(context, getString(R.string.base_url) + getString(R.string.privacy_policy_url));
    }

    /**
     * Hides every optional button first. When it runs again after a response, a link whose URL is
     * now "" is hidden rather than left visible. Listeners are set again on each call, which
     * replaces the earlier ones.
     */
    private void setupButtons() {
        facebookButton.setVisibility(View.GONE);
        instagramButton.setVisibility(View.GONE);
        twitterButton.setVisibility(View.GONE);
        youtubeButton.setVisibility(View.GONE);
        surpriseButton.setVisibility(View.GONE);

        if (!AppPreferences.getFacebookUrl().equals("")) {
            facebookButton.setVisibility(View.VISIBLE);
            facebookButton.setOnClickListener(this::openFacebook);
        }

        if (!AppPreferences.getInstagramUrl().equals("")) {
            instagramButton.setVisibility(View.VISIBLE);
            instagramButton.setOnClickListener(this::openInstagram);
        }

        if (!AppPreferences.getTwitterUrl().equals("")) {
            twitterButton.setVisibility(View.VISIBLE);
            twitterButton.setOnClickListener(this::openTwitter);
        }

        if (!AppPreferences.getYoutubeUrl().equals("")) {
            youtubeButton.setVisibility(View.VISIBLE);
            youtubeButton.setOnClickListener(this::openYoutube);
        }

        if (AppConfig.isSurpriseEnabled()) {
            surpriseButton.setVisibility(View.VISIBLE);
            surpriseButton.setOnClickListener(this::onSurpriseClick);
        }

        // Share, rate and privacy are always wired, whatever the server sends.
        shareButton.setOnClickListener(this::onShareClick);
        rateButton.setOnClickListener(this::onRateClick);
        privacyButton.setOnClickListener(this::onPrivacyClick);

        // A notice that is empty or only whitespace hides the bar. Otherwise it is rendered as
        // HTML, and LinkMovementMethod makes its links clickable.
        if (!AppConfig.getNotice().trim().equals("")) {
            noticeText.setMovementMethod(LinkMovementMethod.getInstance());
            noticeText.setText(Html.fromHtml(AppConfig.getNotice().trim()));
            noticeCloseButton.setOnClickListener(this::onNoticeCloseClick);
            noticeLayout.setVisibility(View.VISIBLE);
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * All four lists are cleared together before refilling, so stories and native ads start again
     * from empty on each response. The fields read with getString are required: a missing one
     * throws JSONException, and so does a non-numeric type via parseInt. Either aborts the loop
     * and leaves only the stories parsed before it. Subtitle, type and code default to "".
     */
    private void parseStories(JSONArray jsonArray) throws Exception {
        stories.clear();
        facebookNativeAds.clear();
        googleNativeAds.clear();
        maxNativeAds.clear();
        // Stories whose id is in this list are marked restricted, by exact string match.
        List<String> restrictedIds = AppConfig.getRestrictedList();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            boolean isRestricted = restrictedIds.contains(object.getString(IntentKeys.keyId()));
            // An empty image value stays "". Otherwise it is prefixed with the default image
            // source, so "a.jpg" becomes that source followed by "a.jpg". Views "12" parses to 12.
            // The ads and featured flags are true only for the string "1", so a value such as
            // "true" gives false.
            stories.add(new RewardModel(
                    object.getString(IntentKeys.keyId()),
                    object.getString(IntentKeys.keyTitle()),
                    object.has(IntentKeys.keySubtitle()) ? object.getString(IntentKeys.keySubtitle()) : "",
                    object.getString(IntentKeys.keyDescription()),
                    object.has(IntentKeys.keyStoryType()) ? object.getString(IntentKeys.keyStoryType()) : "",
                    object.has(IntentKeys.keyCode()) ? object.getString(IntentKeys.keyCode()) : "",
                    object.getString(IntentKeys.keyLink()),
                    object.getString(IntentKeys.keyDate()),
                    object.getString(IntentKeys.keyImage()).equals("") ? "" : AppPreferences.getDefaultImageSource() + object.getString(IntentKeys.keyImage()),
                    Integer.parseInt(object.getString(IntentKeys.keyViews())),
                    isRestricted,
                    object.has(IntentKeys.keyAds()) && object.getString(IntentKeys.keyAds()).equals("1"),
                    object.has(IntentKeys.keyIsFeatured()) && object.getString(IntentKeys.keyIsFeatured()).equals("1")
            ));
        }

        // Only a swipe refresh scrolls to the top. In every case refreshList, called after the
        // response, notifies the adapter again.
        if (refreshRequested) {
            refreshRequested = false;
            storyList.smoothScrollToPosition(0);
            storyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds one reward builder each for the Gl, Fb, Mx and Unt settings and opens
     * SurpriseActivity in mode 0 with them. A builder is enabled only when that network's ad-open
     * flag is on and it shows either rewarded or interstitial ads.
     */
    private void openSurprise() {
        RewardConfig.Builder builder = new RewardConfig.Builder();
        RewardConfig.Builder builderFB = new RewardConfig.Builder();
        RewardConfig.Builder builderMX = new RewardConfig.Builder();
        RewardConfig.Builder builderUNT = new RewardConfig.Builder();
        builder.setEnabled(AppPreferences.getGlAdOpen() && (AppPreferences.getGlDisplayReward() || AppPreferences.getGlDisplayInterstitial()));
        builderFB.setEnabled(AppPreferences.getFbAdOpen() && (AppPreferences.getFbDisplayReward() || AppPreferences.getFbDisplayInterstitial()));
        builderMX.setEnabled(AppPreferences.getMxAdOpen() && (AppPreferences.getMxDisplayReward() || AppPreferences.getMxDisplayInterstitial()));
        builderUNT.setEnabled(AppPreferences.getUntAdOpen() && (AppPreferences.getUntDisplayReward() || AppPreferences.getUntDisplayInterstitial()));
        builder.setRewarded(AppPreferences.getGlDisplayReward());
        builderFB.setRewarded(AppPreferences.getFbDisplayReward());
        builderMX.setRewarded(AppPreferences.getMxDisplayReward());
        builderUNT.setRewarded(AppPreferences.getUntDisplayReward());
        builderUNT.setGameId(AppPreferences.getUntAdId());
        // The rewarded unit id is used when rewarded display is on. Otherwise the interstitial id
        // is used, even if interstitial display is off, in which case the builder is disabled
        // anyway.
        builder.setAdUnitId(AppPreferences.getGlDisplayReward() ? AppPreferences.getGlRewardId() : AppPreferences.getGlInterstitialId());
        builderFB.setAdUnitId(AppPreferences.getFbDisplayReward() ? AppPreferences.getFbRewardId() : AppPreferences.getFbInterstitialId());
        builderMX.setAdUnitId(AppPreferences.getMxDisplayReward() ? AppPreferences.getMxRewardId() : AppPreferences.getMxInterstitialId());
        builderUNT.setAdUnitId(AppPreferences.getUntDisplayReward() ? AppPreferences.getUntRewardId() : AppPreferences.getUntInterstitialId());
        builder.setRewardLimit(AppPreferences.getGlRewardPer());
        builderFB.setRewardLimit(AppPreferences.getFbRewardPer());
        builderMX.setRewardLimit(AppPreferences.getMxRewardLimit());
        builderUNT.setRewardLimit(AppPreferences.getUntRewardPer());
        // The end time is AppUtils.getCurrentTime() plus 60 * 10000 = 600000 in whatever unit that
        // method returns. The four builders are passed as they are, not built.
        RewardConfig rewardConfig = new RewardConfig(
                0,
                AppUtils.getCurrentTime() + (60 * 10000),
                "Event Title",
                "This is event description",
                "",
                "Claim Now",
                "This offer has been expired!",
                "",
                false,
                true,
                true,
                new ArrayList<>(),
                new ArrayList<>(),
                builder,
                builderFB,
                builderMX,
                builderUNT
        );
        Intent intent = new Intent(context, SurpriseActivity.class);
        intent.putExtra(SurpriseKeys.keyMode(), 0);
        // The config travels as an Intent extra, so SurpriseActivity receives a copy rather than
        // this object.
        intent.putExtra(IntentKeys.rewardConfigKey(), rewardConfig);
        startActivity(intent);
    }

    /**
     * Loads stories only with a network. When AppUtils.isBlocked is true, it returns before the
     * fetch and before refreshList, leaving the spinner and flags as they are.
     */
    private void loadData() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (AppUtils.isBlocked(context, true))
                return;
            StoryFetcher.fetch(context, new RewardCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject root = new JSONObject(response);
                        // Nothing below runs unless MyApplication.handleResponse accepts the
                        // response and its status field is true.
                        if (MyApplication.handleResponse(context, root)) {
                            if (root.getBoolean(IntentKeys.statusKey())) {
                                // Settings are applied before the stories are parsed, so values
                                // they set, such as the restricted list, can already be in effect
                                // for parseStories.
                                MyApplication.applySettings(root);
                                JSONArray jsonArray = root.getJSONArray(IntentKeys.keyData());
                                // The session token is read with getString, so a missing token
                                // throws into the outer catch before any story is parsed. The
                                // reload flag is then cleared.
                                AppPreferences.setSessionToken(root.getString(IntentKeys.keySessionToken()));
                                parseStories(jsonArray);
                                // Reached only when parsing finished. refreshList then shows EMPTY
                                // with a retry action if the list came back empty.
                                storyAdapter.setLoadingHidden(true);
                                try {
                                    if (root.has(IntentKeys.keyNotice())) {
                                        AppConfig.setNotice(root.getString(IntentKeys.keyNotice()));
                                    }
                                } catch (Exception ignored) {
                                }
                                // Each optional block below has its own try, so a malformed
                                // optional field skips only that block and not the ones after it.
                                try {
                                    if (root.has(IntentKeys.keyCustomAd())) {
                                        if (((MainActivity) context).customAdAllowed) {
                                            JSONObject customAdItem = root.getJSONObject(IntentKeys.keyCustomAd());
                                            if (customAdItem.getBoolean(IntentKeys.keyCustomAdEnabled())) {
                                                // Shows the custom ad only when it names no package,
                                                // or when the package has no launch intent. For
                                                // example, a package that is installed with a
                                                // launcher entry is skipped.
                                                if (customAdItem.getString(IntentKeys.keyCustomAdPackage()).equals("") || context.getPackageManager().getLaunchIntentForPackage(customAdItem.getString(IntentKeys.keyCustomAdPackage())) == null) {
                                                    ((MainActivity) context).showCustomAd(
                                                            customAdItem.getString(IntentKeys.keyCustomAdImage()),
                                                            customAdItem.getBoolean(IntentKeys.keyCustomAdOpenStore()),
                                                            customAdItem.getString(IntentKeys.keyCustomAdPackage()),
                                                            customAdItem.getString(IntentKeys.keyCustomAdUrl()));
                                                }
                                            }
                                        }

                                    }
                                } catch (Exception ignored) {
                                }

                                try {
                                    // A missing URL key stores "". setupButtons, called after this
                                    // callback, then hides that button.
                                    if (root.has(IntentKeys.keyFacebookUrl())) {
                                        AppPreferences.setFacebookUrl(root.getString(IntentKeys.keyFacebookUrl()));
                                    } else {
                                        AppPreferences.setFacebookUrl("");
                                    }
                                    if (root.has(IntentKeys.keyInstagramUrl())) {
                                        AppPreferences.setInstagramUrl(root.getString(IntentKeys.keyInstagramUrl()));
                                    } else {
                                        AppPreferences.setInstagramUrl("");
                                    }
                                    if (root.has(IntentKeys.keyTwitterUrl())) {
                                        AppPreferences.setTwitterUrl(root.getString(IntentKeys.keyTwitterUrl()));
                                    } else {
                                        AppPreferences.setTwitterUrl("");
                                    }
                                    if (root.has(IntentKeys.keyYoutubeUrl())) {
                                        AppPreferences.setYoutubeUrl(root.getString(IntentKeys.keyYoutubeUrl()));
                                    } else {
                                        AppPreferences.setYoutubeUrl("");
                                    }
                                    // When these keys are absent, the earlier stored values are
                                    // kept, unlike the link URLs above.
                                    if (root.has(IntentKeys.keyPromoEnabled())) {
                                        AppConfig.setPromoEnabled(root.getBoolean(IntentKeys.keyPromoEnabled()));
                                    }
                                    if (root.has(IntentKeys.keyRatingEnabled())) {
                                        AppConfig.setRatingEnabled(root.getBoolean(IntentKeys.keyRatingEnabled()));
                                    }
                                    if (root.has(IntentKeys.keySupportEmail())) {
                                        AppConfig.setSupportEmail(root.getString(IntentKeys.keySupportEmail()));
                                    }
                                    if (root.has(IntentKeys.keyConsentRequired())) {
                                        AppConfig.setConsentRequired(root.getBoolean(IntentKeys.keyConsentRequired()));
                                    }
                                } catch (Exception ignored) {
                                }

                                try {
                                    if (root.has(IntentKeys.keyUpdateUrl())) {
                                        AppPreferences.setUpdateUrl(root.getString(IntentKeys.keyUpdateUrl()));
                                    } else {
                                        AppPreferences.setUpdateUrl("");
                                    }
                                    // The force-update flag is false when the key is absent. The
                                    // two version numbers keep their old values when their keys
                                    // are missing.
                                    AppPreferences.setForceUpdate(root.has(IntentKeys.keyForceUpdate()) && root.getBoolean(IntentKeys.keyForceUpdate()));
                                    if (root.has(IntentKeys.keyLatestVersion())) {
                                        AppPreferences.setLatestVersion(root.getInt(IntentKeys.keyLatestVersion()));
                                    }
                                    if (root.has(IntentKeys.keyMinVersion())) {
                                        AppPreferences.setMinVersion(root.getInt(IntentKeys.keyMinVersion()));
                                    }
                                    if (root.has(IntentKeys.keyUpdateMessage())) {
                                        AppPreferences.setUpdateMessage(root.getString(IntentKeys.keyUpdateMessage()));
                                    } else {
                                        AppPreferences.setUpdateMessage("");
                                    }
                                    // The menu flags are stored here and the menu is rebuilt just
                                    // after, so the options menu reflects them at once.
                                    AppPreferences.setShowHistoryMenu(root.has(IntentKeys.keyShowHistoryMenu()) && root.getBoolean(IntentKeys.keyShowHistoryMenu()));
                                    AppPreferences.setShowSettingsMenu(root.has(IntentKeys.keyShowSettingsMenu()) && root.getBoolean(IntentKeys.keyShowSettingsMenu()));
                                    AppPreferences.setContactEmail(root.has(IntentKeys.keyContactEmail()) ? root.getString(IntentKeys.keyContactEmail()) : "");
                                    ((MainActivity) context).invalidateOptionsMenu();
                                } catch (Exception ignored) {

                                }

                                try {
                                    // Replaces the keyword list only for a non-empty array. An
                                    // empty or missing array keeps the current keywords.
                                    if (root.has(IntentKeys.keyKeywords())) {
                                        if (root.getJSONArray(IntentKeys.keyKeywords()).length() > 0) {
                                            keywords.clear();
                                            for (int i = 0; i < root.getJSONArray(IntentKeys.keyKeywords()).length(); i++) {
                                                keywords.add(root.getJSONArray(IntentKeys.keyKeywords()).getString(i));
                                            }
                                        }
                                    }
                                } catch (Exception ignored) {

                                }

                                try {
                                    // Blocked words are stored in lower case, so "Spam" is saved
                                    // as "spam". An empty array leaves the stored list unchanged.
                                    if (root.has(IntentKeys.keyBlockedWords())) {
                                        if (root.getJSONArray(IntentKeys.keyBlockedWords()).length() > 0) {
                                            List<String> list = new ArrayList<>();
                                            for (int i = 0; i < root.getJSONArray(IntentKeys.keyBlockedWords()).length(); i++) {
                                                list.add(root.getJSONArray(IntentKeys.keyBlockedWords()).getString(i).toLowerCase());
                                            }
                                            AppPreferences.setBlockedWords(list);
                                        }
                                    }
                                } catch (Exception ignored) {
                                }

                                try {
                                    // dataLoaded is set only after all three calls return. If any
                                    // of them throws, the next successful response tries all three
                                    // again.
                                    if (!dataLoaded) {
                                        showBannerAd();
                                        loadNativeAds();
                                        loadInterstitial();
                                        dataLoaded = true;
                                    }
                                } catch (Exception ignore) {
                                }
                            }
                        }
                    } catch (Exception ignored) {
                        // Any failure while reading the response hides the reload state.
                        // refreshList then shows EMPTY with a retry action when no stories are
                        // held.
                        storyAdapter.setReloadVisible(false);
                    }

                    // These three run after every success callback, including one whose response
                    // failed to parse: the spinner stops, the buttons are rebuilt from stored
                    // values, and the list state is redrawn.
                    swipeRefresh.setRefreshing(false);

                    setupButtons();
                    refreshList();

                }

                @Override
                public void onError(ClaimError error) {

                    // A cancelled request ends quietly. Any other error shows the server error
                    // message.
                    if (!error.getErrorCode().equals(ClaimError.requestCancelledError)) {
                        AppUtils.showMessage(context.getString(R.string.server_error));
                    }
                    storyAdapter.setReloadVisible(false);
                    swipeRefresh.setRefreshing(false);
                    refreshList();
                }
            });
            // Set once the request has been issued. The error callback and the parse-failure path
            // set it back to false.
            storyAdapter.setReloadVisible(true);
        } else {
            // With no network the reload state is hidden and the spinner stops, so refreshList
            // shows EMPTY with retry when the list is empty.
            storyAdapter.setReloadVisible(false);
            swipeRefresh.setRefreshing(false);
        }

        // Redraws the list state right away, for example the RELOAD placeholder while a refresh
        // with an empty list is waiting.
        refreshList();
    }

    /**
     * Does nothing once a custom ad has been shown. While the splash is visible, or before it is
     * bound, the ad is stored for replay. Otherwise its image is loaded with Glide and shown in a
     * dialog.
     */
    public void showCustomAd(String imageLink, Boolean openStore, String packageName, String externalUrl) {
        if (customAdAllowed) {
            if (splashLayout != null && splashLayout.getVisibility() == View.GONE) {
                // Each request stamps the current time. Only the callback whose captured id still
                // matches the latest stamp shows a dialog.
                lastRequestId = new Date().getTime();
                long requestId = lastRequestId;
                RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(imageLink);

                CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        AppUtils.logDebug("MyAds", "my id = " + lastRequestId);
                        AppUtils.logDebug("MyAds", "this id = " + requestId);
                        if (requestId == lastRequestId) {
                            // Cleared before the dialog is built, so calls made while it is open
                            // do nothing.
                            customAdAllowed = false;
                            LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            if (factory != null) {
                                View view = factory.inflate(R.layout.dialog_my_custom_ads, null, false);
                                ImageView imageView = view.findViewById(R.id.img_ads);
                                ImageView imageClose = view.findViewById(R.id.img_close);
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setView(view);
                                AlertDialog dialog = builder.create();
                                if (dialog.getWindow() != null) {
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.getWindow().getAttributes().windowAnimations = R.style.PopupAnimation;
                                }
                                // The back button closes the dialog, but a touch outside it does
                                // not.
                                dialog.setCancelable(true);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                                imageView.setImageBitmap(resource);
                                imageView.setOnClickListener(clicked -> {
                                    try {
                                        // openStore opens the store page for packageName;
                                        // otherwise externalUrl is opened with ACTION_VIEW. Any
                                        // exception, such as no app to handle the URL, is
                                        // swallowed, and the dialog stays open.
                                        if (openStore) {
                                            DateFormatter.openStorePage(context, packageName);
                                        } else {
                                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl)));
                                        }
                                    } catch (Exception ignored) {
                                    }
                                });
                                // The close icon only dismisses the dialog. customAdAllowed stays
                                // false, so no further custom ad appears.
                                imageClose.setOnClickListener(clicked -> {
                                    dialog.dismiss();
                                });
                            }
                        }
                    }
                };

                builder.into(target);
            } else {
                // A later call before the splash ends overwrites these fields, so the most recent
                // ad wins.
                customAdPending = true;
                customAdImageUrl = imageLink;
                customAdOpenStore = openStore;
                customAdPackage = packageName;
                customAdUrl = externalUrl;
                // Preloads the image into Glide's cache so the dialog can appear soon after the
                // splash fades.
                Glide.with(context).load(imageLink).preload();
            }
        }
    }

    /**
     * Shows the list when it has items. Otherwise the adapter's loading and reload flags choose:
     * the EMPTY state with its retry handler once a load has ended or failed, else RELOAD.
     */
    public void refreshList() {
        // Notifies first so the adapter reflects the current lists and flags before the visibility
        // is chosen.
        storyAdapter.notifyDataSetChanged();
        if (stories.size() > 0) {
            storyList.setVisibility(View.VISIBLE);
            optionalLayout.setVisibility(View.GONE);
        } else {
            storyList.setVisibility(View.GONE);
            if (storyAdapter.isLoadingHidden()) {
                EmptyStateHelper.showWithAction(context, optionalLayout, EmptyStateHelper.EMPTY, this::onRetryClick);
            } else {
                if (storyAdapter.isReloadVisible()) {
                    EmptyStateHelper.show(context, optionalLayout, EmptyStateHelper.RELOAD);
                } else {
                    EmptyStateHelper.showWithAction(context, optionalLayout, EmptyStateHelper.EMPTY, this::onRetryClick);
                }
            }
        }
    }

    /**
     * Without a network the tap does nothing. Otherwise the story, its id and the keyword list go
     * to the details screen, behind an interstitial when one is ready.
     */
    private void openStoryDetails(RewardModel item) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            Intent intent = new Intent(context, StoryDetailsActivity.class);
            intent.putExtra(IntentKeys.keyId(), item.getId());
            intent.putExtra(IntentKeys.keyStory(), item);
            intent.putExtra(IntentKeys.keyKeywords(), (Serializable) keywords);
            showInterstitialThenStart(intent, IntentKeys.requestCodeStoryDetails());
        }
    }

    /**
     * Clears the loading-hidden flag so that, while the load runs, refreshList chooses between
     * RELOAD and EMPTY by the reload flag. Offline it only stops the spinner.
     */
    public void refreshData() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            storyAdapter.setLoadingHidden(false);
            loadData();
        } else {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Picks a banner network and loads it into adContainer. The Gl banner loads once and returns.
     * Other networks reload every 30 s: calls with counts 1 and 2 schedule another, and the call
     * at 3 does not, so three loads in all.
     */
    private void showBannerAd() {
        if (context != null) {
            MyApplication.AdNetwork adNetwork = AdNetworkPicker.pickBannerNetwork();
            if (adNetwork != MyApplication.AdNetwork.ADS_NONE) {
                if (adNetwork == MyApplication.AdNetwork.ADS_GL) {
                    GoogleAdsHelper.loadBanner(context, adContainer);
                    return;
                }
                if (adNetwork == MyApplication.AdNetwork.ADS_FB) {
                    FacebookAdsHelper.loadBanner(context, adContainer);
                } else if (adNetwork == MyApplication.AdNetwork.ADS_MX) {
                    MaxAdsHelper.loadBanner(context, adContainer);
                } else if (adNetwork == MyApplication.AdNetwork.ADS_UNT) {
                    UnityBannerLoader.loadBannerAd(context, adContainer);
                } else if (adNetwork == MyApplication.AdNetwork.ADS_IS) {
                    IronSourceBannerHelper.loadBanner(context, adContainer);
                }
                if (adRetryCount < 3) {
                    adRetryCount = adRetryCount + 1;
                    new Handler().postDelayed(this::showBannerAd, 30000);
                }
            }
        }
    }

    /**
     * Only the Gl, Fb and Mx networks get native ads. Any other picked value loads none, and the
     * lists stay empty.
     */
    private void loadNativeAds() {
        MyApplication.AdNetwork adNetwork = AdNetworkPicker.pickNativeNetwork();
        if (adNetwork != MyApplication.AdNetwork.ADS_NONE) {
            if (adNetwork == MyApplication.AdNetwork.ADS_GL) {
                GoogleAdsHelper.loadNativeAds(context, storyAdapter);
            } else if (adNetwork == MyApplication.AdNetwork.ADS_FB) {
                FacebookAdsHelper.loadNativeAds(context, storyAdapter);
            } else if (adNetwork == MyApplication.AdNetwork.ADS_MX) {
                MaxAdsHelper.loadNativeAds(this, storyAdapter);
            }
        }
    }

    /**
     * Starts a load on the interstitial network picked now. Each close or failure callback calls
     * it again, so the next ad may come from a different network. Exceptions are swallowed.
     */
    private void loadInterstitial() {
        try {
            MyApplication.AdNetwork adNetwork = AdNetworkPicker.pickInterstitialNetwork();
            if (context != null && adNetwork != MyApplication.AdNetwork.ADS_NONE) {
                if (adNetwork == MyApplication.AdNetwork.ADS_GL) {
                    loadAdMobInterstitial();
                } else if (adNetwork == MyApplication.AdNetwork.ADS_FB) {
                    loadFacebookInterstitial();
                } else if (adNetwork == MyApplication.AdNetwork.ADS_MX) {
                    loadMaxInterstitial();
                } else if (adNetwork == MyApplication.AdNetwork.ADS_UNT) {
                    loadUnityInterstitial();
                } else if (adNetwork == MyApplication.AdNetwork.ADS_IS) {
                    loadIronSourceInterstitial();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A new ad is built only when none exists or the current one is invalidated. The load counter
     * goes up on every call, even when no new load starts.
     */
    private void loadFacebookInterstitial() {
        if (facebookInterstitial == null || facebookInterstitial.isAdInvalidated()) {
            FacebookAdsHelper.addTestDevices();
            facebookInterstitial = new com.facebook.ads.InterstitialAd(context, AppPreferences.getFbInterstitialId());
            facebookInterstitial.buildLoadAdConfig().withAdListener(new AbstractAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    super.onError(ad, adError);
                    // On a load error the field is cleared, so showInterstitialThenStart skips
                    // Facebook and the next call builds a fresh ad.
                    facebookInterstitial = null;
                    String message = "FB Interstitial Failed : " + adError.getErrorMessage();

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    // The held intent is started when the ad closes, not when it opens, so the
                    // story screen appears after the ad.
                    if (pendingIntent != null && pendingRequestCode != null)
                        startActivityForResult(pendingIntent, pendingRequestCode);
                    if (facebookInterstitial != null) {
                        facebookInterstitial.destroy();
                    }
                    loadInterstitial();
                }
            });
            facebookInterstitial.loadAd();
        }
        MyApplication.fbInterstitialLoads = MyApplication.fbInterstitialLoads + 1;
    }

    /**
     * Loads only when no ad is held. The counter goes up only when a load actually starts.
     */
    private void loadAdMobInterstitial() {
        if (admobInterstitial == null) {
            InterstitialAd.load(context, AppPreferences.getGlInterstitialId(), GoogleAdsHelper.buildAdRequest(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    admobInterstitial = interstitialAd;
                    admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            if (pendingIntent != null && pendingRequestCode != null)
                                startActivityForResult(pendingIntent, pendingRequestCode);
                            admobInterstitial = null;
                            loadInterstitial();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            // A failed show still starts the held intent, so the tap is not lost.
                            if (pendingIntent != null && pendingRequestCode != null)
                                startActivityForResult(pendingIntent, pendingRequestCode);
                            admobInterstitial = null;
                            loadInterstitial();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            // Cleared as soon as the ad shows so the same ad is never offered to
                            // showInterstitialThenStart a second time.
                            admobInterstitial = null;
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    admobInterstitial = null;
                    String message = "GL Interstitial Failed : " + loadAdError.getMessage();
                }
            });
            MyApplication.glInterstitialLoads = MyApplication.glInterstitialLoads + 1;
        }
    }

    /**
     * Builds a new MAX interstitial on each call, replacing any earlier one, and counts every
     * call.
     */
    private void loadMaxInterstitial() {
        maxInterstitial = new MaxInterstitialAd(AppPreferences.getMxInterstitialId(), this);
        maxInterstitial.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (pendingIntent != null && pendingRequestCode != null)
                    startActivityForResult(pendingIntent, pendingRequestCode);
                if (maxInterstitial != null) {
                    maxInterstitial.destroy();
                    maxInterstitial = null;
                }
                loadInterstitial();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // On a failed load the field is cleared, so showInterstitialThenStart skips MAX
                // until the next load.
                maxInterstitial = null;
                String message = "MX Interstitial Failed : " + error.getMessage();

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // A display failure takes the same path as a close: the held intent starts, the ad
                // is destroyed and the next one is loaded.
                onAdHidden(ad);
            }
        });
        maxInterstitial.loadAd();
        MyApplication.mxInterstitialLoads = MyApplication.mxInterstitialLoads + 1;
    }

    /**
     * Skips the load while a Unity ad is already marked ready. The SDK is initialized first when
     * needed, and the preload runs only after initialization succeeds.
     */
    private void loadUnityInterstitial() {
        if (!unityInterstitialReady) {
            if (!UnityAds.isInitialized()) {
                UnityAds.initialize(context, AppPreferences.getUntAdId(), false, new IUnityAdsInitializationListener() {
                    @Override
                    public void onInitializationComplete() {
                        preloadUnityInterstitial();
                    }

                    @Override
                    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                        String logMessage = "UNT Interstitial Error: " + message;

                    }
                });
            } else {
                preloadUnityInterstitial();
            }
        }
    }

    /**
     * Initializes IronSource for interstitials and sets a new listener on each call, replacing the
     * old one. A load is requested only when no interstitial is ready yet.
     */
    private void loadIronSourceInterstitial() {
        IronSource.init((Activity) context, AppPreferences.getIsAdId(), IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                String message = "IS Interstitial Failed : " + error.getErrorMessage();
            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                // Closing the ad starts the held intent and begins loading the next interstitial.
                if (pendingIntent != null && pendingRequestCode != null)
                    startActivityForResult(pendingIntent, pendingRequestCode);
                loadInterstitial();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                // A show failure also starts the held intent, so navigation goes ahead without the
                // ad.
                String message = "IS Interstitial Show Failed : " + error.getErrorMessage();
                if (pendingIntent != null && pendingRequestCode != null)
                    startActivityForResult(pendingIntent, pendingRequestCode);
                loadInterstitial();
            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });
        if (!IronSource.isInterstitialReady()) {
            IronSource.loadInterstitial();
        }
        MyApplication.isInterstitialLoads = MyApplication.isInterstitialLoads + 1;
    }

    private void preloadUnityInterstitial() {
        // A failed load leaves unityInterstitialReady as it was, so Unity stays skipped until a
        // later load succeeds.
        UnityAds.load(AppPreferences.getUntInterstitialId(), new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                String message = "UNT Interstitial Ready : " + placementId;
                // An ad counts as ready only for the configured placement and while
                // MyApplication.untInterstitialLoads is below the Unity interstitial limit. Each ready mark
                // adds one. With a limit of 3, the fourth finished load leaves the flag false, and
                // Unity is then passed over in showInterstitialThenStart.
                if (AppPreferences.getUntInterstitialId().equals(placementId) && MyApplication.untInterstitialLoads < AppPreferences.getUntInterstitialCount()) {
                    unityInterstitialReady = true;
                    MyApplication.untInterstitialLoads = MyApplication.untInterstitialLoads + 1;
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                String logMessage = "UNT Interstitial UNIT ID: " + placementId + " Error: " + error.toString();
            }
        });
    }

    /**
     * Tries networks in fixed order: the Gl ad, Facebook when loaded and valid, MAX when ready,
     * Unity when marked ready and initialized, then IronSource. When one shows, the intent is
     * started by that network's close or failure callback. When none is ready, the next ad is
     * loaded and the intent starts at once.
     */
    public void showInterstitialThenStart(Intent intent, int requestCode) {
        if (admobInterstitial != null) {
            pendingIntent = intent;
            pendingRequestCode = requestCode;
            // The AdMob interstitial is shown through SpecialsBridge with this activity as host.
            SpecialsBridge.interstitialAdShow(admobInterstitial, this);
        } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated()) {
            pendingIntent = intent;
            pendingRequestCode = requestCode;
            facebookInterstitial.show();
        } else if (maxInterstitial != null && maxInterstitial.isReady()) {
            pendingIntent = intent;
            pendingRequestCode = requestCode;
            maxInterstitial.showAd();
        } else if (unityInterstitialReady && UnityAds.isInitialized()) {
            pendingIntent = intent;
            pendingRequestCode = requestCode;
            // A new listener is made for each show. Both show failure and completion start the
            // held intent.
            UnityAds.show(this, AppPreferences.getUntInterstitialId(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    if (pendingIntent != null && pendingRequestCode != null)
                        startActivityForResult(pendingIntent, pendingRequestCode);
                    loadInterstitial();
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {
                    String message = "UNT Interstitial Show Start = " + placementId;
                    // Cleared when the show starts, so a second tap during the ad cannot choose
                    // Unity again.
                    unityInterstitialReady = false;
                }

                @Override
                public void onUnityAdsShowClick(String placementId) {

                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    String message = "UNT Interstitial Complete " + placementId;
                    if (pendingIntent != null && pendingRequestCode != null)
                        startActivityForResult(pendingIntent, pendingRequestCode);
                    loadInterstitial();
                }
            });
        } else if (IronSource.isInterstitialReady()) {
            pendingIntent = intent;
            pendingRequestCode = requestCode;
            IronSource.showInterstitial(AppPreferences.getIsInterstitialId());
        } else {
            //interstitial is not ready, moving to desired screen
            loadInterstitial();
            // With no ad ready, the screen opens at once with the same request code, so
            // onActivityResult handles it the same way.
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Only RESULT_OK from the story details screen is handled. Each listed story is looked up by
     * id, and a null result leaves that story unchanged. Any exception is swallowed, and the list
     * is then not redrawn.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == RESULT_OK) {
                if (requestCode == IntentKeys.requestCodeStoryDetails()) {
                    for (int i = 0; i < stories.size(); i++) {
                        ClaimResult result = ClaimApi.findByStoryId(stories.get(i).getId());
                        if (result != null) {
                            stories.get(i).setClaimed(result.isClaimed());
                            stories.get(i).setViewCount(result.getViewCount());
                        }
                    }
                    refreshList();
                }
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while the splash shows, and super is never called, so back
        // alone never finishes the activity.
        if (splashLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        // A second press within two seconds clears context, disables AdsManager, removes the task
        // and ends the process with System.exit(0).
        if (exitPressed) {
            context = null;
            AdsManager.disable();
            finishAndRemoveTask();
            System.exit(0);
            return;
        }
        exitPressed = true;

        AppUtils.showToast(getString(R.string.press_back_again_to_exit), Toast.LENGTH_SHORT);

        // Clears the flag after 2000 ms, so a second press later than that counts as a new first
        // press and shows the toast again.
        new Handler().postDelayed(this::resetExitFlag, 2000);
    }

    private void resetExitFlag() {
        exitPressed = false;
    }

    @Override
    protected void onDestroy() {
        // Each field is checked because onCreate can return before bindViews, and the timer exists
        // only after the first onResume. Cancelling the timer keeps onFinish from touching the
        // views after destroy.
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
