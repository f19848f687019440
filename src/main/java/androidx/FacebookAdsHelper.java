/*
 * Builds Audience Network ads from ids and switches read from AppPreferences. loadBanner puts one
 * AdView in a container. loadNativeAds hands a three-ad NativeAdsManager to a StoryAdapter.
 * loadAdInto inflates one native ad card into a container. Each method returns as soon as the load
 * starts. Results arrive later on listener callbacks, which show or collapse the container. Only
 * loadBanner and loadNativeAds register test devices first. Before a new view goes in, the
 * container is cleared. The border flags choose background and padding.
 */
package androidx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.ronald.dailyrewards.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Loads Audience Network banner and native ads into given views. Every entry point swallows
 * exceptions, so ad failures never reach the caller.
 */
public class FacebookAdsHelper
{
  /**
   * The simple class name, which getTag hands out to the listener callbacks.
   */
  private static final String TAG = FacebookAdsHelper.class.getSimpleName();
  
  /**
   * Registers test devices with AdSettings before each load. Any exception is ignored.
   */
  public static void addTestDevices()
  {
    try
    {
      // The two fixed ids are passed to AdSettings together as one collection on every call.
      Collection<String> deviceIds = new ArrayList<>();
      deviceIds.add("YOUR_TEST_DEVICE_ID_1");
      deviceIds.add("YOUR_TEST_DEVICE_ID_2");
      AdSettings.addTestDevices(deviceIds);
    }
    catch (Exception e) {}
  }
  
  /**
   * Returns right after starting the load. The background and padding below are set at once, while
   * the listener sets visibility when the result comes.
   */
  public static void loadBanner(final Context context, final RelativeLayout container)
  {
    try
    {
      // Test devices are registered on each call, before the AdView is built.
      addTestDevices();
      // Tablets, per R.bool.isTablet, get the 90-high banner and other devices the 50-high one.
      AdView adView = new AdView(context, AppPreferences.getFbBannerId(), context.getResources().getBoolean(R.bool.isTablet) ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
      // Clears the container so repeated calls leave only the newest banner.
      container.removeAllViews();
      container.addView(adView);
      adView.buildLoadAdConfig().withAdListener(new AdListener()
      {
        @Override
        public void onAdClicked(Ad ad) {}
        
        @Override
        public void onAdLoaded(Ad ad)
        {
          // The error path uses View.GONE, so the container collapses on failure.
          container.setVisibility(View.VISIBLE);
        }
        
        @Override
        public void onError(Ad ad, AdError error)
        {
          // GONE takes the container out of the layout, so a failed banner leaves no blank strip,
          // though the AdView stays inside it.
          container.setVisibility(View.GONE);
          FacebookAdsHelper.getTag();
          StringBuilder message = new StringBuilder();
          message.append("Banner Failed : ");
          message.append(error.getErrorMessage());
        }
        
        @Override
        public void onLoggingImpression(Ad ad) {}
      });
      // The load runs asynchronously; the styling that follows does not wait for it.
      adView.loadAd();
      // AppPreferences.getFbDisplayBannerBorder() chooses the bordered background with 1 dp of padding on every side.
      // Otherwise the background is white with no padding.
      if (AppPreferences.getFbDisplayBannerBorder())
      {
        container.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_banner_ads));
        int padding = AppUtils.dpToPx(context, 1);
        container.setPadding(padding, padding, padding, padding);
      }
      else
      {
        container.setBackground(ContextCompat.getDrawable(context, R.color.colorWhite));
        // Padding is set to zero here so that a container styled with the border before loses its
        // inset.
        container.setPadding(0, 0, 0, 0);
      }
    }
    catch (Exception e) {}
  }
  
  /**
   * setAdInterval gets the configured native count plus one, so a count of 4 passes 5.
   */
  public static void loadNativeAds(Context context, final StoryAdapter adapter)
  {
    try
    {
      addTestDevices();
      // A null from AppPreferences.getFbNativeCount() throws NullPointerException here, and the outer catch swallows it.
      adapter.setAdInterval(AppPreferences.getFbNativeCount().intValue() + 1);
      // Requests up to 3 native ads for the list adapter.
      final NativeAdsManager adsManager = new NativeAdsManager(context, AppPreferences.getFbNativeId(), 3);
      adsManager.loadAds();
      adsManager.setListener(new NativeAdsManager.Listener()
      {
        @Override
        public void onAdError(AdError error)
        {
          FacebookAdsHelper.getTag();
          StringBuilder message = new StringBuilder();
          message.append("Native Failed : ");
          message.append(error.getErrorMessage());
        }
        
        @Override
        public void onAdsLoaded()
        {
          try
          {
            // Hands the manager to the adapter and refreshes it. Failures are swallowed.
            adapter.setFacebookAdsManager(adsManager);
            adapter.notifyDataSetChanged();
          }
          catch (Exception e) {}
        }
      });
    }
    catch (Exception e) {}
  }
  
  /**
   * No test devices are registered here. The container keeps its old content until the callback
   * replaces or hides it.
   */
  public static void loadAdInto(final Context context, final RelativeLayout container)
  {
    try
    {
      // Requests a single native ad. The listener is attached before loadAds.
      final NativeAdsManager adsManager = new NativeAdsManager(context, AppPreferences.getFbNativeSingleId(), 1);
      adsManager.setListener(new NativeAdsManager.Listener()
      {
        @Override
        public void onAdError(AdError error)
        {
          // Only visibility changes here, so a card from an earlier call stays inside the hidden
          // container.
          container.setVisibility(View.GONE);
          FacebookAdsHelper.getTag();
          StringBuilder message = new StringBuilder();
          message.append("Native Failed : ");
          message.append(error.getErrorMessage());
        }
        
        @Override
        public void onAdsLoaded()
        {
          // With one ad requested, a single nextNativeAd call takes the loaded ad.
          NativeAd nativeAd = adsManager.nextNativeAd();
          // The layout root must be a CardView, because it is cast to one further down.
          View adView = LayoutInflater.from(context).inflate(R.layout.item_native_facebook_ad, null, false);
          // All lookups run on the inflated card before it is attached, so each id resolves inside
          // this ad's own views.
          NativeAdLayout adLayout = adView.findViewById(R.id.nativeAdLayout);
          LinearLayout mainLayout = adView.findViewById(R.id.linearMain);
          MediaView iconView = adView.findViewById(R.id.native_ad_icon);
          TextView titleView = adView.findViewById(R.id.native_ad_title);
          TextView sponsoredView = adView.findViewById(R.id.native_ad_sponsored_label);
          LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
          MediaView mediaView = adView.findViewById(R.id.native_ad_media);
          TextView socialContextView = adView.findViewById(R.id.native_ad_social_context);
          TextView bodyView = adView.findViewById(R.id.native_ad_body);
          Button callToActionButton = adView.findViewById(R.id.native_ad_call_to_action);
          // The title view shows the advertiser name; the body, social context and button texts
          // come from the matching ad getters.
          titleView.setText(nativeAd.getAdvertiserName());
          sponsoredView.setText(nativeAd.getSponsoredTranslation());
          // Index 0 puts the AdOptionsView before any other child of its container.
          adChoicesContainer.addView(new AdOptionsView(context, nativeAd, adLayout), 0);
          socialContextView.setText(nativeAd.getAdSocialContext());
          bodyView.setText(nativeAd.getAdBodyText());
          callToActionButton.setText(nativeAd.getAdCallToAction());
          int visibility;
          // The button text is set before this check, so an ad without a call to action still has
          // its text on a hidden button.
          if (nativeAd.hasCallToAction()) {
            visibility = View.VISIBLE;
          } else {
            // INVISIBLE keeps the button's space when the ad has no call to action.
            visibility = View.INVISIBLE;
          }
          callToActionButton.setVisibility(visibility);
          ((CardView)adView).setCardElevation(AppUtils.dpToPx(context, 3));
          ((CardView)adView).setUseCompatPadding(true);
          List<View> clickableViews = new ArrayList<>();
          // mainLayout is listed as well, so the card's main area is handed to the SDK as a click
          // target.
          clickableViews.add(mainLayout);
          clickableViews.add(iconView);
          clickableViews.add(mediaView);
          clickableViews.add(callToActionButton);
          // Only these four views are clickable. Title, body and social text are not.
          nativeAd.registerViewForInteraction(adView, mediaView, iconView, clickableViews);
          // Replaces whatever ad the container showed before.
          container.removeAllViews();
          container.addView(adView);
          // Visibility is restored here, which undoes a GONE left by an earlier failure.
          container.setVisibility(View.VISIBLE);
          // AppPreferences.getFbDisplayNativeSingleBorder() chooses the bordered background with one unit of padding. Otherwise white with
          // no padding.
          if (AppPreferences.getFbDisplayNativeSingleBorder())
          {
            // Each findViewById goes through the container and finds the NativeAdLayout of the
            // card just added, since the old children were removed.
            container.findViewById(R.id.nativeAdLayout).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_native_ads));
            int padding = AppUtils.dpToPx(context, 1);
            container.findViewById(R.id.nativeAdLayout).setPadding(padding, padding, padding, padding);
          }
          else
          {
            container.findViewById(R.id.nativeAdLayout).setBackground(ContextCompat.getDrawable(context, R.color.colorWhite));
            container.findViewById(R.id.nativeAdLayout).setPadding(0, 0, 0, 0);
          }
        }
      });
      adsManager.loadAds();
    }
    catch (Exception e) {}
  }
  
  /**
   * Returns TAG to the listener callbacks that call it.
   */
  static String getTag()
  {
    return TAG;
  }
}
