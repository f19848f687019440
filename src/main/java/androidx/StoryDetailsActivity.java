/*
 * Shows one reward story and runs the claim flow behind its button: an optional confirmation
 * sheet, then a full-screen ad from one of five ad SDKs, then the claim itself. onCreate reads the
 * notification id, the story and a list of allowed hosts from the launch intent, and bindStory
 * draws the story and wires the buttons. showAd picks a network, and the ad paths show a progress
 * dialog and call proceedToClaim once the ad is dismissed or fails. proceedToClaim checks for the
 * game app and calls openUrl, which copies the link, shows a code dialog, opens the browser or
 * loads the link in a detached WebView that hands allowed-host redirects to the game package, and
 * then recordClaim stores and reports the claim. The static flags unityLoading and handedOffToGame
 * carry state between SDK callbacks and into onResume.
 */
package androidx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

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
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoManualListener;
import com.ronald.dailyrewards.R;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetJavaScriptEnabled")
public class StoryDetailsActivity extends BaseActivity {

    private static final String TAG = StoryDetailsActivity.class.getSimpleName();
    private static final String ADS_TAG = StoryDetailsActivity.class.getSimpleName() + "Ads";
    /**
     * Read once when the class is initialised, so a later change to the stored package in
     * AppPreferences is not seen by proceedToClaim until the process restarts.
     */
    private static final String appPackage = AppPreferences.getCmPackage();
    /**
     * Static, so it is shared by every instance; set true when a Unity load starts and cleared by
     * the first showLoadedUnityAd call, so a second load callback cannot show a second ad.
     */
    private static boolean unityLoading = false;
    /**
     * Static flag set when a link was handed to the game package; onResume reads and clears it to
     * offer the rate dialog once when the user comes back.
     */
    private static boolean handedOffToGame = false;
    private Context context;
    /**
     * Kept as a string from the intent; it is parsed to an int for cancelling the notification and
     * also sent with the claim request.
     */
    private String notificationId;
    private TextView titleView;
    private TextView postedOnView;
    private ImageView storyImageView;
    private Button claimButton;
    private ImageButton shareButton;
    private TextView viewCountView;
    private RewardModel story;
    private WebView webView;
    private RelativeLayout adContainer;
    private BottomSheetDialog bottomSheetDialog;
    private TextView detailsTipsView;
    private List<String> allowedHosts = new ArrayList<>();
    /**
     * Kept only so onDestroy can destroy the ironSource banner; it stays null for the other banner
     * networks.
     */
    private IronSourceBannerLayout bannerLayout = null;

    /**
     * Returning false leaves the long press unconsumed; together with setLongClickable(false) it
     * keeps long presses from doing anything on the WebView.
     */
    private static boolean onWebViewLongClick(View v) {
        return false;
    }

    /**
     * Called on every onResume; a null or non-numeric notificationId makes parseInt throw, which
     * the catch swallows so the screen still opens.
     */
    private void cancelNotification() {
        try {
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(Integer.parseInt(notificationId));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Used for back, the up arrow and missing intent data alike; it preloads ads for the
     * story-details event before returning RESULT_OK with an empty intent.
     */
    private void finishWithResult() {
        AdsManager.preload(AnalyticsEvent.STORY_DETAILS);
        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Any sheet still showing is dismissed before a new one replaces the field, so only one
     * confirmation sheet is on screen and the close handlers always act on the current one.
     */
    private void showConfirmationSheet() {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        bottomSheetDialog = new BottomSheetDialog(context, R.style.MyBottomSheet);
        // The parent is passed only so the layout gets proper layout params; attachToRoot is false
        // because the view belongs to the dialog.
        View bottomSheetView = getLayoutInflater().inflate(
                R.layout.dialog_confirmation,
                findViewById(R.id.nestedScrollView),
                false);
        bottomSheetDialog.setContentView(bottomSheetView);
        // Setting the soft input mode is best effort; a failure is ignored and the sheet is shown
        // anyway.
        try {
            if (bottomSheetDialog.getWindow() != null) {
                bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        } catch (Exception ignored) {
        }
        bottomSheetDialog.show();
        // The listeners are wired after show; the checkbox is looked up once and captured by the
        // open handler.
        CheckBox checkBox = bottomSheetView.findViewById(R.id.check_do_not_ask);
        bottomSheetView.findViewById(R.id.btn_open).setOnClickListener(v -> onOpenConfirmed(checkBox, v));
        bottomSheetView.findViewById(R.id.img_close).setOnClickListener(v -> onCloseConfirm(v));
        bottomSheetView.findViewById(R.id.btn_cancel).setOnClickListener(v -> onCancelConfirm(v));
    }

    private void onCloseConfirm(View v) {
        bottomSheetDialog.dismiss();
    }

    private void onCancelConfirm(View v) {
        bottomSheetDialog.dismiss();
    }

    /**
     * Only a checked box is saved, so leaving it unchecked never resets an earlier do-not-ask
     * choice; the sheet is dismissed before the ad flow starts.
     */
    private void onOpenConfirmed(CheckBox checkBox, View v) {
        if (checkBox != null) {
            if (checkBox.isChecked()) {
                StoryPrefs.setDoNotAsk(true);
            }
        }
        bottomSheetDialog.dismiss();
        showAd();
    }

    /**
     * Cancelling the progress dialog while the claim page loads stops the WebView so no redirect
     * is handled after the user gave up.
     */
    private void onWebDialogCancel(DialogInterface dialogInterface) {
        webView.stopLoading();
        hideProgressDialog();
    }

    /**
     * In copy-link mode the story URL is copied right away, skipping ads, the game check and
     * recordClaim; otherwise the sheet is shown unless the user chose not to be asked again.
     */
    private void onClaimClick(View v) {
        if (!StoryPrefs.isCopyLinkMode()) {
            if (!StoryPrefs.isDoNotAsk()) {
                showConfirmationSheet();
            } else {
                showAd();
            }
        } else {
            AppUtils.copyToClipboard(context, story.getUrl());
        }
    }

    /**
     * The shared text comes from AppPreferences rather than from the story, and the chooser is
     * started through safeStartActivity.
     */
    private void onShareClick(View v) {
        String shareMessage = AppPreferences.getShareText();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        sendIntent.setType("text/plain");
        safeStartActivity(this, Intent.createChooser(sendIntent, getString(R.string.share_via)));
    }

    /**
     * The progress dialog stays up while the ad loads and shows; every listener outcome (loaded
     * but unusable, error, dismissed) hides it and continues with proceedToClaim.
     */
    private void showFacebookInterstitial() {
        showProgressDialog(getString(R.string.please_wait), false);
        FacebookAdsHelper.addTestDevices();
        final InterstitialAd interstitialAd = new InterstitialAd(context, AppPreferences.getFbInterstitialId());
        interstitialAd.buildLoadAdConfig()
                .withAdListener(new AbstractAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                        super.onAdLoaded(ad);
                        // A loaded ad can already be invalidated; in that case it is not shown and
                        // the claim continues without an ad.
                        if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                            interstitialAd.show();
                        } else {
                            hideProgressDialog();
                            proceedToClaim();
                        }
                    }

                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        super.onError(ad, adError);
                        hideProgressDialog();
                        proceedToClaim();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        hideProgressDialog();
                        proceedToClaim();
                    }
                });
        interstitialAd.loadAd();
    }

    /**
     * The ad is shown as soon as it loads; the claim continues on close or on error, and the
     * completion callback grants nothing, so the claim does not depend on watching to the end.
     */
    private void showFacebookRewarded() {
        showProgressDialog(getString(R.string.please_wait), false);
        FacebookAdsHelper.addTestDevices();
        final com.facebook.ads.RewardedVideoAd rewardedVideoAd = new com.facebook.ads.RewardedVideoAd(this, AppPreferences.getFbRewardId());
        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(new RewardedVideoAdListener() {
                            @Override
                            public void onError(Ad ad, com.facebook.ads.AdError error) {
                                hideProgressDialog();
                                proceedToClaim();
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
                            public void onRewardedVideoCompleted() {
                            }

                            @Override
                            public void onRewardedVideoClosed() {
                                hideProgressDialog();
                                proceedToClaim();
                            }
                        }).build());

    }

    /**
     * The load callback installs the full-screen callback before showing, so both dismissal and a
     * failure to show reach proceedToClaim.
     */
    private void showGoogleInterstitial() {
        showProgressDialog(getString(R.string.please_wait), false);
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                context,
                AppPreferences.getGlInterstitialId(),
                GoogleAdsHelper.buildAdRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                hideProgressDialog();
                                proceedToClaim();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                hideProgressDialog();
                                proceedToClaim();
                            }
                        });
                        // The loaded ad is passed to SpecialsBridge together with this activity
                        // for display.
                        SpecialsBridge.interstitialAdShow(interstitialAd, StoryDetailsActivity.this);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        hideProgressDialog();
                        proceedToClaim();
                    }
                }
        );
    }

    /**
     * Dismissal, failure to load and failure to show all continue the claim; the reward handler
     * passed below is empty, so earning the reward has no extra effect.
     */
    private void showGoogleRewarded() {
        showProgressDialog(getString(R.string.please_wait), false);
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(
                context,
                AppPreferences.getGlRewardId(),
                adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        hideProgressDialog();
                        proceedToClaim();
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                hideProgressDialog();
                                proceedToClaim();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                                hideProgressDialog();
                                proceedToClaim();
                            }
                        });
                        SpecialsBridge.rewardedAdShow(
                                rewardedAd,
                                StoryDetailsActivity.this,
                                rewardItem -> {
                                }
                        );
                    }
                }
        );
    }

    /**
     * The SDK is initialised for interstitials on each claim and the listener is replaced each
     * time, so callbacks always reach this activity's proceedToClaim.
     */
    private void showIronSourceInterstitial() {
        showProgressDialog(getString(R.string.please_wait), false);
        IronSource.init(
                (Activity) context,
                AppPreferences.getIsAdId(),
                IronSource.AD_UNIT.INTERSTITIAL
        );
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdClosed() {
                hideProgressDialog();
                proceedToClaim();
            }

            @Override
            public void onInterstitialAdReady() {
                IronSource.showInterstitial(AppPreferences.getIsInterstitialId());
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                hideProgressDialog();
                proceedToClaim();
            }

            @Override
            public void onInterstitialAdClicked() {
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                hideProgressDialog();
                proceedToClaim();
            }
        });
        // An ad already cached by the SDK is shown at once; otherwise loading starts and
        // onInterstitialAdReady shows it when it arrives.
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial(AppPreferences.getIsInterstitialId());
        } else {
            IronSource.loadInterstitial();
        }
    }

    /**
     * Uses manual loading, so the ad is shown from onRewardedVideoAvailabilityChanged once it
     * becomes available, or immediately when one is already available.
     */
    private void showIronSourceRewarded() {
        showProgressDialog(getString(R.string.please_wait), false);
        IronSource.init(
                (Activity) context,
                AppPreferences.getIsAdId(),
                IronSource.AD_UNIT.REWARDED_VIDEO
        );
        IronSource.setManualLoadRewardedVideo(new RewardedVideoManualListener() {
            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
                hideProgressDialog();
                proceedToClaim();
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError error) {
                hideProgressDialog();
                proceedToClaim();
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                // Availability is checked again before showing, since the callback also fires with
                // false when an ad stops being available.
                if (available && IronSource.isRewardedVideoAvailable()) {
                    IronSource.showRewardedVideo(AppPreferences.getIsRewardId());
                }
            }

            @Override
            public void onRewardedVideoAdStarted() {
            }

            @Override
            public void onRewardedVideoAdLoadFailed(IronSourceError error) {
                hideProgressDialog();
                proceedToClaim();
            }

            @Override
            public void onRewardedVideoAdReady() {
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
            }

            @Override
            public void onRewardedVideoAdEnded() {
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
            }
        });
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo(AppPreferences.getIsRewardId());
        } else {
            IronSource.loadRewardedVideo();
        }
    }

    /**
     * A new interstitial object is made per claim; it is shown only if ready when loaded, while
     * hidden, load-failure and display-failure all continue the claim.
     */
    private void showMaxInterstitial() {
        showProgressDialog(getString(R.string.please_wait), false);
        final MaxInterstitialAd interstitialAd = new MaxInterstitialAd(AppPreferences.getMxInterstitialId(), StoryDetailsActivity.this);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                hideProgressDialog();
                proceedToClaim();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                hideProgressDialog();
                proceedToClaim();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                hideProgressDialog();
                proceedToClaim();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

        });
        interstitialAd.loadAd();
    }

    private void showMaxRewarded() {
        showProgressDialog(getString(R.string.please_wait), false);
        // getInstance returns the SDK's shared rewarded ad for this unit id, and the listener set
        // here replaces any earlier one on it.
        final MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(AppPreferences.getMxRewardId(), StoryDetailsActivity.this);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (rewardedAd.isReady()) {
                    rewardedAd.showAd();
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                hideProgressDialog();
                proceedToClaim();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                hideProgressDialog();
                proceedToClaim();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                hideProgressDialog();
                proceedToClaim();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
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
        });
        rewardedAd.loadAd();
    }

    /**
     * Without a network nothing happens, so no ad and no claim; with ads turned off for the story
     * or globally, the claim runs straight away.
     */
    private void showAd() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (story.isAdsEnabled() && AppPreferences.getAdOpen()) {
                // The picker's result selects exactly one of ten show methods, a rewarded and an
                // interstitial variant for each of Google, Facebook, MAX, Unity and ironSource;
                // any other value goes straight to proceedToClaim.
                MyApplication.AdNetwork adType = AdNetworkPicker.pickRewardNetwork();
                if (adType == MyApplication.AdNetwork.ADS_GL_REWARDS) {
                    showGoogleRewarded();
                } else if (adType == MyApplication.AdNetwork.ADS_GL) {
                    showGoogleInterstitial();
                } else if (adType == MyApplication.AdNetwork.ADS_FB_REWARDS) {
                    showFacebookRewarded();
                } else if (adType == MyApplication.AdNetwork.ADS_FB) {
                    showFacebookInterstitial();
                } else if (adType == MyApplication.AdNetwork.ADS_MX_REWARDS) {
                    showMaxRewarded();
                } else if (adType == MyApplication.AdNetwork.ADS_MX) {
                    showMaxInterstitial();
                } else if (adType == MyApplication.AdNetwork.ADS_UNT_REWARDS) {
                    initAndLoadUnityAd(AppPreferences.getUntRewardId());
                } else if (adType == MyApplication.AdNetwork.ADS_UNT) {
                    initAndLoadUnityAd(AppPreferences.getUntInterstitialId());
                } else if (adType == MyApplication.AdNetwork.ADS_IS_REWARDS) {
                    showIronSourceRewarded();
                } else if (adType == MyApplication.AdNetwork.ADS_IS) {
                    showIronSourceInterstitial();
                } else {
                    proceedToClaim();
                }
            } else {
                proceedToClaim();
            }
        }
    }

    /**
     * Every step runs only with a network and when AppUtils.isBlocked reports false; any exception
     * thrown along the way is swallowed, which also skips recordClaim.
     */
    private void openUrl(final String url) {
        AppUtils.log("url", url);
        try {
            if (NetworkUtils.isNetworkAvailable(context)) {
                if (!AppUtils.isBlocked(context, true)) {
                    // In copy-link mode a story of type "code" copies its code and any other story
                    // copies its URL; the claim is still recorded afterwards.
                    if (StoryPrefs.isCopyLinkMode()) {
                        AppUtils.copyToClipboard(context, story.getType().equals("code") ? story.getCode() : story.getUrl());
                    } else if (story.getType().equals("code")) {
                        AppUtils.log(TAG, "===> " + story.getCode());
                        ClaimDialogs.showCodeDialog(context, story);
                    } else {
                        // The in-app WebView is used only when the story is not marked for the
                        // browser and at least one allowed host exists; otherwise the story URL
                        // opens in the browser.
                        if (!story.isOpenInBrowser() && allowedHosts.size() != 0) {
                            showCancelableProgressDialog(getString(R.string.please_wait), true, this::onWebDialogCancel);
                            WebViewClient webClient = new WebViewClient() {

                                // Called for each navigation; when the host matches, the URL is
                                // handed to the game package and the WebView is stopped, otherwise
                                // false lets the WebView follow the link itself.
                                private boolean handleUrl(Uri uri) {
                                    AppUtils.log("shouldOverrideUrlLoading", "URL : " + uri);
                                    String scheme = uri.getScheme();
                                    String host = uri.getHost();
                                    if (host != null) {
                                        String prefix = scheme + "://" + host;
                                        AppUtils.log("handleUri", "Scheme : " + scheme);
                                        AppUtils.log("handleUri", "Host : " + host);
                                        AppUtils.log("handleUri", "Prefix : " + prefix);
                                        if (allowedHosts.contains(host) || allowedHosts.contains(prefix)) {
                                            // Hand the link to the game app when it is installed
                                            try {
                                                PackageManager pm = getPackageManager();
                                                String basePackage = AppPreferences.getCmPackage();
                                                // getLaunchIntentForPackage returns null when the
                                                // game package is not installed, which selects the
                                                // download toast instead of the hand-off.
                                                Intent basePackageIntent = pm.getLaunchIntentForPackage(basePackage);
                                                if (basePackageIntent != null) {
                                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                                    intent.setPackage(basePackage);
                                                    intent.setData(uri);
                                                    safeStartActivity(StoryDetailsActivity.this, intent);
                                                    // Set only when the hand-off intent was started;
                                                    // onResume uses it to offer the rate dialog.
                                                    handedOffToGame = true;
                                                    AppUtils.log("Finished", "Start App : " + uri);
                                                } else {
                                                    runOnUiThread(this::showDownloadToast);
                                                }
                                                // The progress dialog is hidden one second later in
                                                // both branches, giving the game app time to come to
                                                // the front.
                                                new Handler().postDelayed(this::hideProgress, 1000);
                                                // JavaScript is turned off and loading stopped so
                                                // the page cannot keep redirecting after the link
                                                // left the app.
                                                webView.getSettings().setJavaScriptEnabled(false);
                                                webView.stopLoading();
                                                // True tells the WebView that this URL was handled
                                                // and must not be loaded.
                                                return true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    // Reached for non-matching hosts, for hostless URIs and when
                                    // the hand-off threw.
                                    return false;
                                }

                                private void showDownloadToast() {
                                    if (getApplicationContext() != null) {
                                        Toast.makeText(getApplicationContext(), getString(R.string.download_game_first), Toast.LENGTH_LONG).show();
                                    }
                                }

                                // The dialog closes on the first finished page, even when later
                                // redirects are still to come.
                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    super.onPageFinished(view, url);
                                    hideProgressDialog();
                                    AppUtils.log(TAG, "onPageFinished : " + url);
                                }

                                // Network errors show a server-error toast on the UI thread and
                                // close the dialog; HTTP error responses below only close it.
                                @Override
                                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                                    super.onReceivedError(view, request, error);
                                    runOnUiThread(this::showServerError);
                                    hideProgressDialog();
                                    AppUtils.log("onReceivedError", "Oh no! : " + error);
                                }

                                @Override
                                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                                    super.onReceivedHttpError(view, request, errorResponse);
                                    hideProgressDialog();
                                }

                                // The String overload serves older WebView versions and the
                                // request overload newer ones; both route through handleUrl so
                                // matching is the same everywhere.
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    return handleUrl(Uri.parse(url));
                                }

                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                    return handleUrl(request.getUrl());
                                }

                                private void hideProgress() {
                                    hideProgressDialog();
                                }

                                private void showServerError() {
                                    AppUtils.showToast(getString(R.string.server_error));
                                }
                            };
                            // The detached WebView of an earlier claim is released first.
                            if (webView != null) {
                                webView.destroy();
                            }
                            // A fresh WebView per claim, never added to the layout, with cache and
                            // history cleared so each claim starts from a clean state.
                            webView = new WebView(this);
                            webView.getSettings().setBuiltInZoomControls(false);
                            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                            webView.getSettings().setDomStorageEnabled(true);
                            webView.getSettings().setDisplayZoomControls(false);
                            webView.clearHistory();
                            webView.clearCache(true);
                            // JavaScript and DOM storage are on because the claim page may
                            // redirect via scripts; handleUrl turns JavaScript off again after a
                            // hand-off.
                            webView.getSettings().setJavaScriptEnabled(true);
                            webView.getSettings().setSupportZoom(false);
                            webView.setWebViewClient(webClient);
                            webView.setOnLongClickListener(v -> onWebViewLongClick(v));
                            webView.setLongClickable(false);
                            webView.setHapticFeedbackEnabled(false);
                            webView.getSettings().setUseWideViewPort(false);
                            webView.getSettings().setLoadWithOverviewMode(false);
                            webView.loadUrl(url);
                        } else {
                            AppUtils.openInBrowser(context, story.getUrl());
                        }
                    }
                    // Runs after every branch above, including copy mode, the code dialog and the
                    // browser, as long as the user was not blocked.
                    recordClaim();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the progress dialog and marks a load in progress, then initialises the SDK if needed
     * before loading; an initialisation failure continues the claim without an ad.
     */
    private void initAndLoadUnityAd(String placementId) {
        showProgressDialog(getString(R.string.please_wait), false);
        unityLoading = true;
        if (!UnityAds.isInitialized()) {
            UnityAds.initialize(
                    context,
                    AppPreferences.getUntAdId(),
                    false, new IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationComplete() {
                            loadUnityAd(placementId);
                        }

                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError initializationError, String message) {
                            hideProgressDialog();
                            proceedToClaim();
                        }
                    }
            );
        } else {
            loadUnityAd(placementId);
        }
    }

    /**
     * A null story finishes the screen; otherwise claimed and unclaimed stories get different
     * button and image drawables, and the method is rerun by recordClaim to redraw the claimed
     * state.
     */
    private void bindStory() {
        if (story != null) {
            if (!story.isClaimed()) {
                claimButton.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_btn_open));
                storyImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.abc_vector_material));
            } else {
                claimButton.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_btn_cancel));
                storyImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.abc_vector_material_read));
            }
            titleView.setText(story.getTitle());
            postedOnView.setText(DateFormatter.formatDate(story.getPostedOn()));
            storyImageView.setVisibility(View.VISIBLE);
            // An empty image URL keeps the default drawable set above; a non-empty one loads
            // through Glide with the same drawable as placeholder.
            if (!story.getImageUrl().equals("")) {
                Glide.with(context).load(story.getImageUrl()).placeholder(R.drawable.abc_vector_material).into(storyImageView);
            }
            // The button label follows the copy-link mode, matching the branch taken in
            // onClaimClick.
            if (StoryPrefs.isCopyLinkMode()) {
                claimButton.setText(getString(R.string.copy_link));
            } else {
                claimButton.setText(getString(R.string.claim_now));
            }
            claimButton.setOnClickListener(v -> onClaimClick(v));
            shareButton.setOnClickListener(v -> onShareClick(v));
            updateViewCount();
        } else {
            finishWithResult();
        }
    }

    private void bindViews() {
        titleView = findViewById(R.id.txt_title);
        postedOnView = findViewById(R.id.txt_posted_on);
        storyImageView = findViewById(R.id.img_story);
        claimButton = findViewById(R.id.btn_claim_now);
        shareButton = findViewById(R.id.btn_share);
        viewCountView = findViewById(R.id.txt_view_count);
        adContainer = findViewById(R.id.adView);
        detailsTipsView = findViewById(R.id.txt_details_tips);
    }

    /**
     * The unityLoading check makes the first load callback show the ad and any later one do
     * nothing; both show failure and show completion continue the claim.
     */
    private void showLoadedUnityAd(String placementId) {
        if (unityLoading) {
            unityLoading = false;
            UnityAds.show(this, placementId, new IUnityAdsShowListener() {

                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError showError, String message) {
                    hideProgressDialog();
                    proceedToClaim();
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {
                }

                @Override
                public void onUnityAdsShowClick(String placementId) {

                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState showCompletionState) {
                    hideProgressDialog();
                    proceedToClaim();
                }
            });
        }
    }

    /**
     * When AppUtils.isBlocked reports true, nothing is stored or redrawn; otherwise the claim is
     * stored at most once per story id before the view is redrawn.
     */
    private void recordClaim() {
        if (!AppUtils.isBlocked(context, true)) {
            List<String> claimLinks = StoryPrefs.getClaimedLinks();
            // Both the story flag and the stored id list must say unclaimed, so reopening a
            // claimed story never counts twice.
            if (!story.isClaimed() && !claimLinks.contains(story.getId())) {
                claimLinks.add(story.getId());
                StoryPrefs.setClaimedLinks(claimLinks);
                story.setClaimed(true);
                // The local count grows by one, for example from 41 to 42, and the new total is
                // sent with the story id before the claim request.
                story.setViewCount(story.getViewCount() + 1);
                ClaimApi.updateStory(story.getId(), story.getViewCount());
                ClaimCallback logCallback = new ClaimCallback() {
                    @Override
                    public void onFailure(ErrorDetails error) {
                        try {
                            AppUtils.log(TAG, error.getMessage());
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onSuccess(String message) {
                        try {
                            AppUtils.log(TAG, message);
                        } catch (Exception ignored) {
                        }
                    }
                };
                // The callback only logs the server's message or error; the local claim state has
                // already been saved whatever the request returns.
                ClaimRequester.sendClaim(context, logCallback, notificationId);
            }
            // Redraws with the story now marked claimed, switching to the claimed drawables and
            // refreshing the view count.
            bindStory();
        }
    }

    /**
     * Called by every ad outcome and when no ad is shown; it either asks the user to install the
     * game or opens the story URL.
     */
    private void proceedToClaim() {
        // The install dialog appears when the game package is not installed, or when deep-link
        // mode is on and the package cannot open a deep link.
        if (!AppUtils.isAppInstalled(context, appPackage, AppPreferences.getIsPlayStore()) || (AppPreferences.getIsPlayStoreDeep() && !AppUtils.canOpenDeepLink(context, appPackage))) {
            // Installation is checked again with the Play Store flag forced to false, and that
            // result is passed to the dialog.
            boolean isInstalled = AppUtils.isAppInstalled(context, appPackage, false);
            ClaimDialogs.showInstallDialog(context, getString(R.string.game_name), appPackage, isInstalled);
        } else {
            // AppUtils.isClickAllowed gates openUrl for the claim button; when it returns false
            // the claim is not opened.
            if (AppUtils.isClickAllowed(context, claimButton)) {
                openUrl(story.getUrl());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the story-details request code refreshes the state, from
        // the stored claim result for this story id when one exists.
        if (resultCode == RESULT_OK && requestCode == IntentKeys.requestCodeStoryDetails()) {
            if (story != null) {
                ClaimResult claimResult = ClaimApi.findByStoryId(story.getId());
                if (claimResult != null) {
                    story.setViewCount(claimResult.getViewCount());
                    story.setClaimed(claimResult.isClaimed());
                }
                updateViewCount();
            }
        }
    }

    /**
     * Intent data must be read before bindStory, since the story, notification id and allowed
     * hosts are all taken from extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_details);
        context = this;
        bindViews();
        // A missing extra calls finishWithResult, which finishes the activity, but the rest of
        // onCreate still runs with the field left unset.
        if (getIntent().hasExtra(IntentKeys.keyId())) {
            notificationId = getIntent().getStringExtra(IntentKeys.keyId());
        } else {
            finishWithResult();
        }
        if (getIntent().hasExtra(IntentKeys.keyStory())) {
            story = (RewardModel) getIntent().getSerializableExtra(IntentKeys.keyStory());
        } else {
            finishWithResult();
        }
        if (getIntent().hasExtra(IntentKeys.keyKeywords())) {
            // The keywords extra is read as a serializable list of strings and becomes the
            // allowed-host list used by handleUrl.
            allowedHosts = (List<String>) getIntent().getSerializableExtra(IntentKeys.keyKeywords());
        } else {
            finishWithResult();
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The action bar shows the story's header, or a generic reward title when no story
            // arrived.
            if (story != null) {
                actionBar.setTitle(story.getHeader());
            } else {
                actionBar.setTitle(getString(R.string.reward));
            }
        }
        bindStory();
        detailsTipsView.setVisibility(View.GONE);
        // The tips view stays hidden when the stored HTML is empty; otherwise it renders the HTML
        // with clickable links.
        if (!AppPreferences.getDetailsTips().equals("")) {
            detailsTipsView.setMovementMethod(LinkMovementMethod.getInstance());
            detailsTipsView.setText(Html.fromHtml(AppPreferences.getDetailsTips()));
            detailsTipsView.setVisibility(View.VISIBLE);
        }
        // At most one banner network is chosen; ADS_NONE or an unmatched value leaves the ad
        // container empty.
        MyApplication.AdNetwork adType = AdNetworkPicker.pickNativeSingleNetwork();
        if (adType != MyApplication.AdNetwork.ADS_NONE) {
            if (adType == MyApplication.AdNetwork.ADS_GL) {
                GoogleAdsHelper.loadAdInto(context, adContainer);
            } else if (adType == MyApplication.AdNetwork.ADS_FB) {
                FacebookAdsHelper.loadAdInto(context, adContainer);
            } else if (adType == MyApplication.AdNetwork.ADS_MX) {
                MaxAdsHelper.loadAdInto(context, adContainer);
            } else if (adType == MyApplication.AdNetwork.ADS_UNT) {
                UnityBannerLoader.initAndLoadBanner(context, adContainer);
            } else if (adType == MyApplication.AdNetwork.ADS_IS) {
                // Only the ironSource banner is kept, because onDestroy must destroy it
                // explicitly.
                bannerLayout = IronSourceBannerHelper.loadBanner(context, adContainer);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The banner and the claim WebView are destroyed before super.onDestroy, while the
        // activity is still alive.
        if (bannerLayout != null) {
            IronSource.destroyBanner(bannerLayout);
        }
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow returns RESULT_OK like the back button; the item is still passed to super
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finishWithResult();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        cancelNotification();
        // The flag is cleared first so the rate dialog is offered only on the first resume after a
        // hand-off.
        if (handedOffToGame) {
            handedOffToGame = false;
            if (AppPreferences.getRateUs()) {
                RateDialogHelper.showRateDialog(this, AppPreferences.getRateMinDay(), AppPreferences.getRateMinLaunch());
            }
        }
    }

    /**
     * The load listener ignores callbacks for other placement ids, so only this claim's placement
     * can show an ad or continue the claim.
     */
    private void loadUnityAd(String placementId) {
        UnityAds.load(placementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String loadedPlacementId) {
                if (placementId.equals(loadedPlacementId)) {
                    showLoadedUnityAd(loadedPlacementId);
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String loadedPlacementId, UnityAds.UnityAdsLoadError error, String message) {
                if (placementId.equals(loadedPlacementId)) {
                    hideProgressDialog();
                    proceedToClaim();
                }
            }
        });
    }

    // Starts the activity only when an intent is given.
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    /**
     * Shows the story's current view count formatted by DateFormatter; called after binding and
     * after a refreshed result.
     */
    private void updateViewCount() {
        viewCountView.setText(DateFormatter.formatCount(story.getViewCount()));
    }

}
