/*
 * Shows one reward offer passed in as a serialized RewardConfig intent extra, with an expiry
 * countdown, a read state and two user flows. Tapping the "tap here" text picks an ad network,
 * loads and shows a full-screen ad, and hideLoader (called from each network's failure and close
 * callbacks) plays the success animation, which swaps step1 for step2 and runs a short
 * celebration. The claim button checks that the game package is installed and meets the
 * requirement, then opens the link in a browser or a WebView whose allowed-host links are handed
 * to the game, and records the claim once. The expired and warningShown flags, set by the
 * countdown, drive refreshView and updateStepVisibility; unityAdPending is shared statically
 * between the Unity load and show steps.
 */
package androidx;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bumptech.glide.Glide;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ronald.dailyrewards.R;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lint warning suppressed because loadWebPage turns JavaScript on for its WebView.
 */
@SuppressLint({"SetJavaScriptEnabled"})
public class SurpriseActivity extends BaseActivity {
    // Log tag for page-finished and claim-callback messages.
    private static final String TAG = SurpriseActivity.class.getSimpleName();
    private static final String adsTag = TAG + "Ads";
    // Read once when the class is initialized, so a later change to the stored package name is not
    // seen by this class; used for the install check, the requirement check and the game launch
    // intent.
    private static final String gamePackage = AppPreferences.getCmPackage();
    // Static, so it outlives a single screen instance; showUnityAds sets it and showUnityAd clears
    // it, so load callbacks show at most one ad per request.
    private static boolean unityAdPending = false;
    private static boolean pendingFlag = false;
    // Copied from the config id in onCreate so that onResume can cancel the matching notification
    // each time the screen comes to the front.
    private int notificationId;
    private Context context;
    private LottieAnimationView celebrationAnimation;
    private LottieAnimationView successAnimation;
    private RelativeLayout celebrationLayout;
    private TextView tapHereText;
    private RelativeLayout step1Layout;
    private RelativeLayout step2Layout;
    private RelativeLayout loaderLayout;
    // Set only in onCreate; the rest of the class reads it without null checks, which holds
    // because onCreate exits the app when it is missing.
    private RewardConfig rewardConfig; // Encapsulates all data
    private TextView titleText;
    private TextView descriptionText;
    private TextView eventTimeText;
    private ImageView storyImage;
    private Button claimButton;
    private LinearLayout aliveLayout;
    private TextView expiredText;
    private RelativeLayout line0Layout;
    private WebView webView;
    // Stays null when there is no expiry or the offer is already expired, hence the null check in
    // onDestroy.
    private CountDownTimer countDownTimer;

    // Flags
    private boolean celebrationShown = false;
    // True once the expiry time has passed; shows the expired text and forces step2 in
    // updateStepVisibility.
    private boolean expired = false;
    // True while under two minutes remain; like expired, it makes updateStepVisibility reveal
    // step2 without an ad.
    private boolean warningShown = false;
    // Hosts whose links handleUrl sends to the game instead of loading them in the WebView; filled
    // once in onCreate.
    private final List<String> allowedHosts = new ArrayList<>();

    // Handle Back button
    @Override
    public void onBackPressed() {
        // Back is ignored while an ad is loading (loader visible) or before the reward is revealed
        // (step1 visible); otherwise it ends the whole app, not just this screen.
        if (loaderLayout.getVisibility() != View.VISIBLE && step1Layout.getVisibility() != View.VISIBLE) {
            exitApp();
        }
    }

    // Activity Creation ------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout must be set before bindViews looks up the views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surprise);
        context = this;

        // Bind Views
        bindViews();
        // Extract Intent and validate
        try {
            // A failed cast or deserialization throws into the empty catch and leaves rewardConfig
            // null, which the next check turns into an app exit.
            if (getIntent().hasExtra(IntentKeys.rewardConfigKey())|| getIntent().getSerializableExtra(IntentKeys.rewardConfigKey()) != null) {
                rewardConfig = (RewardConfig) getIntent().getSerializableExtra(IntentKeys.rewardConfigKey());
            }
        } catch (Exception ignored) {
        }
        // Without a config the screen has nothing to show, so the app is closed; the return keeps
        // the rest of onCreate from touching null fields.
        if (rewardConfig == null) {
            exitApp();
            return;
        }

        // Resets the flags so a recreated activity starts from step1 with no warning.
        celebrationShown = false;
        warningShown = false;
        expired = false;

        // Ids of zero or below are not looked up in the saved read list, so their read flag stays
        // as it came in the extra.
        notificationId = rewardConfig.getId();
        // Restore read state from the saved ids
        if (rewardConfig.getId() > 0) {
            // Read state comes from the persisted id list written by claimDailyReward, so a claim
            // made earlier shows as read when the screen is reopened.
            boolean read = StoryPrefs.getReadIds().contains(String.valueOf(rewardConfig.getId()));
            rewardConfig.setRead(read);  // Update model flag
        }

        // Bind data to views
        titleText.setText(rewardConfig.getTitle());
        descriptionText.setText(rewardConfig.getDescription());
        claimButton.setText(rewardConfig.getButtonText());

        // Claim Button -----------------------------------------------------------------------
        claimButton.setOnClickListener(this::onClaimClicked);
        //-------------------------------------------------------------------------------------

        // Set allowed hosts
        allowedHosts.addAll(rewardConfig.getAllowedHosts());

        // Load image if available else default
        if (!rewardConfig.getImageUrl().equals("")) {
            // Only a non-empty URL is loaded, with the unread drawable as placeholder; an empty
            // URL is handled in refreshView, which picks the read or unread drawable.
            Glide.with(context)
                    .load(rewardConfig.getImageUrl())
                    .placeholder(R.drawable.abc_vector_material)
                    .into(storyImage);
        }

        // Tap here text -----------------------------------------------------------------------
        tapHereText.setOnClickListener(this::showAdForReward);
        //-------------------------------------------------------------------------------------

        // Success animation in the central view --------------------------------------------------
        successAnimation.setOnClickListener(this::onSuccessClicked);
        // Played at 1.5x speed; the progress listener below turns the animation's 0-to-1 progress
        // into the step1-to-step2 switch.
        successAnimation.setSpeed(1.5f);
        successAnimation.addAnimatorUpdateListener(this::onSuccessAnimationProgress);
        //-------------------------------------------------------------------------------------

        // Celebration Animation
        celebrationAnimation.setSpeed(0.75f);
        // Played at 0.75x speed and cut off by its progress listener once it passes 40 percent.
        celebrationAnimation.addAnimatorUpdateListener(this::onCelebrationAnimationProgress);

        // Update logic
        updateStepVisibility();
        // updateStepVisibility has just shown step1 with both flags false; startCountdown may then
        // set expired or warningShown and switch to step2, and refreshView applies the read
        // colours and image last.
        startCountdown();
        refreshView();
    }
    // Activity Creation ------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------


    // Activity Resume
    @Override
    protected void onResume() {
        super.onResume();
        // Clears the notification for this offer whenever the screen returns to the front, not
        // only on first open.
        cancelNotification();
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so no callback updates views after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    // Countdown Methods ----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private void startCountdown() {
        // Countdown Properties
        long nowUtc = AppUtils.getCurrentTime();
        // Both values are compared as the same clock, in milliseconds, since their difference
        // feeds CountDownTimer directly.
        long expiresUtc = rewardConfig.getExpiresAt();

        // An expiry of zero means no deadline: no text, no timer, never expired.
        if (expiresUtc == 0) {
            eventTimeText.setText("");
            expired = false;
            refreshView();
            return;
        }

        // Already past the deadline: no timer is started, the expired text shows and step2
        // replaces step1.
        if (nowUtc >= expiresUtc) {

            expired = true;
            refreshView();       // show expired text
            updateStepVisibility();
            return;
        }

        // Positive here, since nowUtc < expiresUtc; e.g. 3,725,000 ms left runs the timer for
        // about one hour two minutes.
        long countMs = expiresUtc - nowUtc;

        // Initial update
        updateCountdown(countMs);

        // Ticks every 1000 ms on the thread that created it, until onDestroy cancels it. onFinish
        // refreshes the expired text but leaves the step layouts as they are.
        countDownTimer = new CountDownTimer(countMs, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountdown(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                expired = true;
                refreshView();
            }
        }.start();
    }

    private void updateCountdown(long millis) {
        // Splits milliseconds into h:m:s; e.g. 3,725,000 ms gives 3725 s, so seconds 5, minutes 62
        // % 60 = 2, hours 1, formatted as "01:02:05". Hours are not wrapped at 24, so 30 hours
        // shows as "30:00:00".
        int seconds = (int) (millis / 1000) % 60;
        int minutes = (int) ((millis / (1000 * 60)) % 60);
        int hours = (int) (millis / (1000 * 60 * 60));

        // Locale.ENGLISH keeps the digits in ASCII whatever the device language.
        String countdownFormat = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds);
        eventTimeText.setText(String.format(getString(R.string.ends_in), countdownFormat));

        // Change color based on remaining time
        if (hours == 0 && minutes < 5) {
            eventTimeText.setTextColor(ContextCompat.getColor(context, R.color.colorTimeLow));
        } else {
            eventTimeText.setTextColor(ContextCompat.getColor(context, R.color.colorTimeHigh));
        }

        // Below two minutes, e.g. 00:01:59, the first such tick sets warningShown and reveals
        // step2 without an ad; later ticks skip the refresh because the flag is already set.
        if (hours == 0 && minutes < 2) {
            if (!warningShown) {
                warningShown = true;
                updateStepVisibility();
            }
        } else {
            warningShown = false;
        }

    }
    // Countdown Methods ----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    // Animations Actions ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private void onSuccessClicked(View view) {
        // Forwards to the tap-here listener; once hideLoader has cleared that listener the click
        // has no effect.
        tapHereText.performClick();
    }

    private void onSuccessAnimationProgress(ValueAnimator animation) {
        // Lottie reports the animation's progress from 0 to 1 as the animated value.
        float progress = (float) animation.getAnimatedValue();

        // celebrationShown makes the switch run once; step2 appears at once while step1 fades over
        // 300 ms, and only after the fade ends is the success animation stopped, step1 removed and
        // the celebration asset started.
        if (progress > 0.6F && !celebrationShown) {
            celebrationShown = true;

            // Show step2 instantly
            step2Layout.setVisibility(View.VISIBLE);

            // Fade out step1
            step1Layout.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            // Stop success animation
                            successAnimation.cancelAnimation();
                            step1Layout.setVisibility(View.GONE);

                            // Start celebration animation
                            celebrationAnimation.setAnimation("celebration.json");
                            celebrationAnimation.playAnimation();
                        }
                    });
        }
    }

    private void onCelebrationAnimationProgress(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();

        // Stop celebration animation
        if (progress > 0.4F) {
            // Every update past 40 percent repeats the cancel and hide; the celebration layout is
            // not shown again by this class.
            celebrationAnimation.cancelAnimation();
            celebrationLayout.setVisibility(View.GONE);
        }
    }

    private void showAdForReward(View view) {
        // The loader goes up first so the back button is ignored while the ad flow runs.
        loaderLayout.setVisibility(View.VISIBLE); // show loader

        // Offline, only the loader is hidden; the tap text and its listener stay so the user can
        // try again.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            loaderLayout.setVisibility(View.GONE);
            return;
        }
        // No network chosen means no ad: hideLoader reveals the reward straight away.
        MyApplication.AdNetwork adType = AdNetworkPicker.pickSurpriseNetwork(rewardConfig);
        if (adType == null || adType == MyApplication.AdNetwork.ADS_NONE) {
            hideLoader();
            return;
        }
        switch (adType) {
            case ADS_GL_REWARDS:
                showGoogleRewarded();
                return;
            case ADS_GL:
                showGoogleInterstitial();
                return;
            case ADS_FB_REWARDS:
                showFacebookRewarded();
                return;
            case ADS_FB:
                showFacebookInterstitial();
                return;
            case ADS_MX_REWARDS:
                showMaxRewarded();
                return;
            case ADS_MX:
                showMaxInterstitial();
                return;
            // Both Unity types share one path; Unity picks the format from the unit id.
            case ADS_UNT_REWARDS:
            case ADS_UNT:
                showUnityAds();
                return;
            default:
                // Any other network value reveals the reward without an ad.
                hideLoader();
        }
    }

    // The common end point of each ad flow. Online, it removes the tap listener (so the ad can be
    // triggered only once), starts the success animation that leads to step2 and hides the tap
    // text; offline, it only hides the loader and leaves the tap text for a retry.
    private void hideLoader() {
        loaderLayout.setVisibility(View.GONE);
        if (NetworkUtils.isNetworkAvailable(context)) {
            tapHereText.setOnClickListener(null);
            successAnimation.playAnimation();
            tapHereText.setVisibility(View.GONE);
        }
    }
    // Animations Actions ----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    // WebView Methods -------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private void loadWebPage(String gotoLink) {
        // Called from startClaim with the config link; it either opens the link outside or loads
        // it in a new WebView, and records the claim in both cases.
        AppUtils.log("url", gotoLink);
        try {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                loaderLayout.setVisibility(View.GONE);
                return;
            }
            // When AppUtils.isBlocked reports true, nothing is opened and no claim is recorded.
            if (AppUtils.isBlocked(context, true)) {
                return;
            }

            // The external case opens rewardConfig.getLink(), the same link startClaim passes in,
            // and claims at once since no page load is awaited.
            if (rewardConfig.isOpenExternally()) {
                // Open the link outside the in-app WebView
                AppUtils.openInBrowser(context, rewardConfig.getLink());
                loaderLayout.setVisibility(View.GONE);
                claimDailyReward();
                return;
            }

            // Create WebViewClient
            WebViewClient webViewClient = new WebViewClient() {
                // Called through runOnUiThread so the toast is shown on the main thread.
                private void showServerError() {
                    AppUtils.showToast(getString(R.string.server_error));
                }

                // Shown when an allowed link arrives but the game has no launch intent.
                private void showPackageNotFound() {
                    if (getApplicationContext() != null) {
                        AppUtils.showToast(getString(R.string.download_game_first));
                    }
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    // HTTP errors only hide the loader; network-level errors below also show a
                    // server-error toast.
                    super.onReceivedHttpError(view, request, errorResponse);
                    loaderLayout.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError errorResponse) {
                    super.onReceivedError(view, request, errorResponse);
                    runOnUiThread(this::showServerError);
                    loaderLayout.setVisibility(View.GONE);
                    AppUtils.log("onReceivedError", "Oh no! : " + errorResponse);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Both overrides route through handleUrl so older WebView versions, which call
                    // the String form, and newer ones, which call the request form, follow the
                    // same rule.
                    return handleUrl(Uri.parse(url));
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return handleUrl(request.getUrl());
                }

                // Returning true stops the WebView from loading the URL; false lets it load. Only
                // a URL whose host is in allowedHosts is kept from the WebView and sent to the
                // game; a URL without a host, or with any other host, loads normally.
                private boolean handleUrl(Uri uri) {
                    AppUtils.log("shouldOverrideUrlLoading", "URL : " + uri);
                    // Check if the host is allowed
                    String host = uri.getHost();
                    if (host != null) {
                        AppUtils.log("handleUri", "Host : " + host);
                        if (allowedHosts.contains(host)) {
                            try {
                                // The game's launch intent is reused with ACTION_VIEW and the
                                // clicked URI as data, so the game opens at that destination.
                                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(gamePackage);
                                if (launchIntent != null) {
                                    launchIntent.setAction(Intent.ACTION_VIEW);
                                    launchIntent.setData(uri);
                                    safeStartActivity(SurpriseActivity.this, launchIntent); // Start the game with the destination URI
                                    AppUtils.log("Finished", "Start App : " + uri);
                                } else {
                                    runOnUiThread(this::showPackageNotFound);
                                    AppUtils.log("Finished", "Package Not Found");
                                }
                                // Returns true even when the game is missing, so the allowed link
                                // is not shown in the WebView; only an exception lets the WebView
                                // load it.
                                return true;
                            } catch (Exception e) {
                                loaderLayout.setVisibility(View.GONE);
                                return false;
                            }
                        }
                    }
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Hides the loader once the page has loaded.
                    loaderLayout.setVisibility(View.GONE);
                    AppUtils.log(TAG, "onPageFinished : " + url);
                }
            };

            // A fresh WebView per call: JavaScript and DOM storage on, zoom controls off, history
            // and cache cleared before the link loads.
            webView = new WebView(this);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.clearHistory();
            webView.clearCache(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportZoom(false);
            webView.setWebViewClient(webViewClient);
            // The listener returns false, leaving the event unconsumed; setLongClickable(false)
            // below turns long clicks off.
            webView.setOnLongClickListener(SurpriseActivity::suppressLongClick);
            webView.setLongClickable(false);
            webView.setHapticFeedbackEnabled(false);
            webView.getSettings().setUseWideViewPort(false);
            webView.getSettings().setLoadWithOverviewMode(false);
            webView.loadUrl(gotoLink);

            // Claims as soon as loading starts, without waiting for onPageFinished or an error.
            claimDailyReward();
        } catch (Exception ignored) {
        }
    }
    // WebView Methods -------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    // Refresh Views --------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private void claimDailyReward() {
        // Blocked claims leave the read state unchanged.
        if (AppUtils.isBlocked(context, true)) return;

        List<String> ids = StoryPrefs.getReadIds();
        // A claim goes out only when claims are enabled in StoryPrefs, the offer is not already
        // read in memory and its id is not in the saved list. onCreate restores the read flag from
        // that list, so reopening a claimed offer does not claim again.
        if (StoryPrefs.isEnabled() && !rewardConfig.isRead() && !ids.contains(String.valueOf(rewardConfig.getId()))) {
            // Ids of zero or below are claimed but not saved, so they are not matched on
            // reopening.
            if (rewardConfig.getId() > 0) {
                ids.add(String.valueOf(rewardConfig.getId()));
                StoryPrefs.saveReadIds(ids);
            }
            rewardConfig.setRead(true);
            ClaimCallback callback = new ClaimCallback() {
                @Override
                public void onSuccess(String message) {
                    try {
                        AppUtils.log(TAG, message);
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onFailure(ErrorDetails errorDetails) {
                    try {
                        AppUtils.log(TAG, errorDetails.getMessage());
                    } catch (Exception ignored) {
                    }
                }
            };
            // The callback only logs; success or failure does not change the screen.
            ClaimRequester.sendClaim(context, callback, String.valueOf(rewardConfig.getId()));
        }
        // Runs whichever way the check went, so the read look appears even when claims are
        // disabled or the offer was already read.
        markRewardAndRefresh();
    }

    // Redraws from the current flags; call it after changing expired or the read state.
    private void refreshView() {
        if (expired) {
            aliveLayout.setVisibility(View.GONE);
            expiredText.setVisibility(View.VISIBLE);
        } else {
            aliveLayout.setVisibility(View.VISIBLE);
            expiredText.setVisibility(View.GONE);
        }

        // Toggle button color & read state
        if (!rewardConfig.isRead()) {
            // Unread offers get the open-style button and unread row colour; read ones get the
            // cancel-style button and read colour.
            claimButton.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_btn_open));
            line0Layout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorListUnread));
        } else {
            claimButton.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_btn_cancel));
            line0Layout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorListRead));
        }

        // Default image when there is no image URL
        if (rewardConfig.getImageUrl().equals("")) {
            // Applies only without an image URL, so a Glide-loaded image is not replaced.
            storyImage.setImageDrawable(
                    ContextCompat.getDrawable(context,
                            !rewardConfig.isRead() ? R.drawable.abc_vector_material : R.drawable.abc_vector_material_read
                    )
            );
        }
    }

    // step1 shows only while the offer is live with more than two minutes left; otherwise step2
    // shows.
    private void updateStepVisibility() {
        // Show Step 1 only if story not expired AND warning not shown
        if (!expired && !warningShown) {
            step1Layout.setVisibility(View.VISIBLE);
            step2Layout.setVisibility(View.GONE);
        } else {
            step1Layout.setVisibility(View.GONE);
            step2Layout.setVisibility(View.VISIBLE);
        }
    }
    // Refresh Views --------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    // Button Action ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private void onClaimClicked(View view) {
        startClaim();
    }
    // Button Action ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private void cancelNotification() {
        try {
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null)
                notificationManager.cancel(notificationId);
        } catch (Exception ignored) {

        }
    }

    // Returns false, so the long click is not consumed by this listener.
    private static boolean suppressLongClick(View v) {
        return false;
    }

    private void startClaim() {
        // Disabled during the checks so repeated taps do not start parallel claims; both exits
        // enable it again.
        claimButton.setEnabled(false);
        loaderLayout.setVisibility(View.VISIBLE);
        // Fails when the game is not installed under the config's install-check flag, or when a
        // requirement is enabled and not met.
        if (
                !AppUtils.isAppInstalled(context, gamePackage, rewardConfig.getInstallCheckFlag()) ||
                        (
                                rewardConfig.isRequirementEnabled() &&
                                        !AppUtils.meetsRequirement(context, gamePackage, rewardConfig.getRequirement())
                        )

        ) {
            // Checked again with the flag off so the dialog knows whether the game is present at
            // all; e.g. installed but failing the requirement gives installed = true.
            boolean installed = AppUtils.isAppInstalled(context, gamePackage, false);
            loaderLayout.setVisibility(View.GONE);
            ClaimDialogs.showInstallDialog(context, getString(R.string.game_name), gamePackage, installed);
            claimButton.setEnabled(true);
            return;
        }

        // Game installed and Story Event running
        loadWebPage(rewardConfig.getLink());
        // Re-enabled right after loadWebPage returns, not after the page loads.
        claimButton.setEnabled(true);
    }

    // Private Methods -------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private void markRewardAndRefresh() {
        // In-memory only; the saved id list is written in claimDailyReward.
        rewardConfig.setRead(true);  // Update in-memory model flag
        refreshView();
    }

    // Must run before any other method, since all of them use these fields.
    private void bindViews() {
        // Celebration Animation
        celebrationAnimation = findViewById(R.id.celebrationAnimation);
        successAnimation = findViewById(R.id.successAnimation);
        celebrationLayout = findViewById(R.id.relativeCelebration);
        tapHereText = findViewById(R.id.txt_tap_here);
        step1Layout = findViewById(R.id.step1);
        step2Layout = findViewById(R.id.step2);
        loaderLayout = findViewById(R.id.stepLoader);
        titleText = findViewById(R.id.txt_title);
        descriptionText = findViewById(R.id.txt_description);
        eventTimeText = findViewById(R.id.txt_event_time);
        storyImage = findViewById(R.id.img_story);
        claimButton = findViewById(R.id.btn_claim_now);
        aliveLayout = findViewById(R.id.linear_alive);
        expiredText = findViewById(R.id.txt_expired);
        line0Layout = findViewById(R.id.line0);
    }

    // Removes the task from recents and then ends the process, so the whole app closes, not just
    // this screen.
    private void exitApp() {
        // Exit the App
        super.finishAndRemoveTask();
        System.exit(0);
    }
// Private Methods -------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    // Interstitial Ads ------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private void showFacebookInterstitial() {
        // Test devices are registered before the ad is created.
        FacebookAdsHelper.addTestDevices();
        final InterstitialAd interstitialAd = new InterstitialAd(context, rewardConfig.getFacebookAds().getUnitId());
        AbstractAdListener interstitialAdListener = new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                // Show the ad
                if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                    interstitialAd.show();
                } else {
                    hideLoader();
                }
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                hideLoader();
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                // Closing the ad is what reveals the reward.
                hideLoader();
            }
        };
        interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }

    private void showGoogleInterstitial() {
        // Uses the helper-built request; once loaded, the close and show-failure callbacks are set
        // before showing, so either path reveals the reward.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, rewardConfig.getGoogleAds().getUnitId(),
                GoogleAdsHelper.buildAdRequest(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                hideLoader();
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                hideLoader();
                            }
                        });
                        // The show goes through SpecialsBridge with this activity as host.
                        SpecialsBridge.interstitialAdShow(interstitialAd, SurpriseActivity.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        hideLoader();
                    }
                });
    }

    // Rewarded Ads ----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private void showGoogleRewarded() {
        // Built with a plain AdRequest, unlike the interstitial, which uses GoogleAdsHelper.
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(context, rewardConfig.getGoogleAds().getUnitId(), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        hideLoader();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        hideLoader();
                    }
                });
                // The reward item is ignored; closing the ad reveals the reward whether or not it
                // was earned.
                SpecialsBridge.rewardedAdShow(rewardedAd, SurpriseActivity.this, rewardItem -> {
                    // No action on reward
                });
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                hideLoader();
            }
        });
    }

    // The ad is shown as soon as it loads; an error or the video closing reveals the reward, and
    // completing the video does nothing extra.
    private void showFacebookRewarded() {
        FacebookAdsHelper.addTestDevices();
        final RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(this, rewardConfig.getFacebookAds().getUnitId());
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                hideLoader();
            }
            @Override
            public void onAdLoaded(Ad ad) {
                rewardedVideoAd.show();
            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }
            @Override
            public void onRewardedVideoClosed() {
                hideLoader();
            }
            @Override
            public void onRewardedVideoCompleted() {
            }
        };
        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build()
        );
    }

    private void showMaxRewarded() {
        // One instance per unit id; listener and load are set on it in that order.
        MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(rewardConfig.getMaxAds().getUnitId(), this);
        MaxRewardedAdListener maxRewardedAdListener = new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // The ad is shown only when ready; hiding it, or a load or display failure,
                // reveals the reward.
                if (rewardedAd.isReady()) {
                    rewardedAd.showAd();
                }

            }
            @Override
            public void onAdDisplayed(MaxAd ad) {

            }
            @Override
            public void onAdHidden(MaxAd ad) {
                hideLoader();
            }
            @Override
            public void onAdClicked(MaxAd ad) {
            }
            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                hideLoader();
            }
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                hideLoader();
            }
            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
            }
            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
            }
            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
            }
        };
        rewardedAd.setListener(maxRewardedAdListener);
        rewardedAd.loadAd();

    }
    // Rewarded Ads ----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------


// Max Ads ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private void showMaxInterstitial() {
        // A new interstitial is made on each call, with the same ready check and reveal callbacks
        // as the rewarded MAX flow.
        MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(rewardConfig.getMaxAds().getUnitId(), this);
        MaxAdListener maxAdListener = new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (maxInterstitialAd.isReady()) {
                    maxInterstitialAd.showAd();
                }
            }
            @Override
            public void onAdDisplayed(MaxAd ad) {

            }
            @Override
            public void onAdHidden(MaxAd ad) {
                hideLoader();
            }
            @Override
            public void onAdClicked(MaxAd ad) {

            }
            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                hideLoader();
            }
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                hideLoader();
            }
        };
        maxInterstitialAd.setListener(maxAdListener);
        maxInterstitialAd.loadAd();
    }


// Unity Ads -------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private void showUnityAds() {
        // Flag set before any callback can fire, so showUnityAd accepts the first load result of
        // this request.
        unityAdPending = true;
        if (!UnityAds.isInitialized()) {
            // Initializes with test mode off only when needed; an initialized SDK goes straight to
            // loading, and a failed initialization reveals the reward.
            UnityAds.initialize(context, rewardConfig.getUnityAds().getAppId(), false, new IUnityAdsInitializationListener() {
                @Override
                public void onInitializationComplete() {
                    loadUnityAd(rewardConfig.getUnityAds().getUnitId());
                }
                @Override
                public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {
                    hideLoader();
                }
            });
        } else {
            loadUnityAd(rewardConfig.getUnityAds().getUnitId());
        }
    }

    private void loadUnityAd(String adUnitId) {
        // Callbacks for other placements are ignored, so only the requested unit shows or reveals.
        IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                if (adUnitId.equals(placementId)) {
                    showUnityAd(adUnitId);
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                if (adUnitId.equals(placementId)) {
                    hideLoader();
                }
            }
        };

        UnityAds.load(adUnitId, loadListener);
    }

    private void showUnityAd(String adUnitId) {
        // Shows only while a request is pending and the placement matches the config unit;
        // clearing the flag keeps a repeated load callback from showing a second ad.
        if (!unityAdPending || !rewardConfig.getUnityAds().getUnitId().equals(adUnitId)) {
            return;
        }
        unityAdPending = false;
        IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                hideLoader();
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // Any completion state, skipped or finished, reveals the reward.
                hideLoader();
            }
        };

        UnityAds.show(this, rewardConfig.getUnityAds().getUnitId(), showListener);
    }
// Unity Ads -------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    static void safeStartActivity(Activity activity, Intent intent) {
        // Logs a fixed debug line, then starts the activity only for a non-null intent.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
