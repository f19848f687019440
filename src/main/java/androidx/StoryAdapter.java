/*
 * Feeds a RecyclerView with a list of RewardModel stories, puts a native ad slot from one ad
 * source every adInterval positions, and ends the list with a loading or reload footer.
 * getItemCount and getItemViewType derive the layout from the story count, adInterval and
 * adsEnabled. onCreateViewHolder picks a holder class from the view type and adSource.
 * onBindViewHolder maps an ad position to a slot index, position / adInterval, in that source's
 * cache list, and maps a story position back to its list index. The three ad setters choose
 * adSource and turn ads on or off, and later creates and binds read that shared state.
 */
package androidx;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ronald.dailyrewards.R;

import java.util.ArrayList;
import java.util.List;

public class StoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When true, bind hides both footer images.
     */
    private boolean loadingHidden = false;
    /**
     * Chooses the footer's look when it is not hidden: true shows the loading animation, false
     * shows the tappable reload image.
     */
    private boolean reloadVisible = true;

    /**
     * Positions p with (p + 1) % adInterval == 0 hold ads. It must be at least 2 while ads are
     * enabled, because getItemCount divides by adInterval - 1.
     */
    private int adInterval = 10;
    /**
     * 0 selects Google, 1 Facebook and 2 Applovin. It is read both when holders are created and
     * when they are bound.
     */
    private int adSource;

    /**
     * Set by the ad setters: true after a non-empty source, false after a null or empty one.
     */
    private boolean adsEnabled = false;
    private final Activity activity;
    private final LayoutInflater inflater;
    private final List<RewardModel> stories;
    private final StoryClickListener listener;
    private NativeAdsManager facebookAdsManager;
    /**
     * Facebook ads by slot index. A null entry marks a slot the manager had no ad for.
     */
    private final List<com.facebook.ads.NativeAd> facebookAds;
    /**
     * Google ads by slot index, filled from googleAdList as slots are bound.
     */
    private final List<NativeAd> googleAds;
    /**
     * Applovin ad views by slot index, replaced as a whole by setApplovinAds.
     */
    private final List<MaxNativeAdView> applovinAds;
    /**
     * Pool that uncached Google slots draw from cyclically; only setGoogleAds sets it.
     */
    private List<NativeAd> googleAdList;


    /**
     * The three ad lists are kept by reference and the adapter adds to or clears them, so they
     * must be mutable and non-null.
     */
    public StoryAdapter(Activity activity, List<RewardModel> stories, StoryClickListener listener, final List<com.facebook.ads.NativeAd> facebookAds, final List<NativeAd> googleAds, final List<MaxNativeAdView> applovinAds) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.stories = stories;
        this.listener = listener;
        this.facebookAds = facebookAds;
        this.googleAds = googleAds;
        this.applovinAds = applovinAds;
    }

    /**
     * Shifts every ad and story position and changes getItemCount; the RecyclerView is not
     * notified here.
     */
    public void setAdInterval(int adInterval) {
        this.adInterval = adInterval;
    }

    /**
     * Compares the exact class, so a subclass of MainActivity does not refresh.
     */
    private void onReloadClick(View view) {
        if (activity.getClass() == MainActivity.class) {
            ((MainActivity) activity).refreshData();
        }
    }

    /**
     * One row per story, one footer row, and one ad for each full run of adInterval - 1 stories
     * that has a story after it. Example with 20 stories and adInterval 10: 20 + 1 + 19 / 9 = 23
     * rows, with ads at 9 and 19 and the footer at 22.
     */
    @Override
    public int getItemCount() {
        // With a null or empty story list only the footer row is shown.
        if (stories == null || stories.size() == 0) {
            return 1;
        } else {

            return stories.size() + 1 + (adsEnabled ? (stories.size() - 1) / (adInterval - 1) : 0);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // The footer test comes first, so the last position is never an ad even when (position +
        // 1) % adInterval == 0.
        if (position == getItemCount() - 1) {
            return 0; // VIEW_TYPE_LOADING
        }

        // One ad type per source, so recycled holders of an earlier source are never bound as
        // another source's holder class.
        if (adsEnabled && (position + 1) % adInterval == 0) {
            // adSource values 0, 1 and 2 give types 3, 4 and 5, so every type above 2 is an ad.
            return 3 + adSource; // VIEW_TYPE_NATIVE_AD
        }

        return 2; // VIEW_TYPE_STORY
    }

    public boolean isReloadVisible() {
        return reloadVisible;
    }

    public void setReloadVisible(boolean reloadVisible) {
        this.reloadVisible = reloadVisible;
    }

    public boolean isLoadingHidden() {
        return loadingHidden;
    }

    public void setLoadingHidden(boolean loadingHidden) {
        this.loadingHidden = loadingHidden;
    }

    /**
     * A null manager turns ads off but leaves adSource and the earlier manager as they were.
     */
    public void setFacebookAdsManager(NativeAdsManager facebookAdsManager) {
        if (facebookAdsManager != null) {
            adSource = 1; // Facebook
            this.facebookAdsManager = facebookAdsManager;
            this.adsEnabled = true;
        } else {
            this.adsEnabled = false;
        }
    }

    /**
     * A null or empty list turns ads off and keeps the earlier googleAdList.
     */
    public void setGoogleAds(final List<NativeAd> nativeAds) {
        if (nativeAds != null && nativeAds.size() > 0) {
            adSource = 0; // Google
            this.googleAdList = nativeAds;
            // Appends to the cached list without clearing it, unlike setApplovinAds.
            googleAds.addAll(nativeAds);
            this.adsEnabled = true;
        } else {
            this.adsEnabled = false;
        }
    }

    /**
     * A null or empty list turns ads off and leaves applovinAds as it was.
     */
    public void setApplovinAds(final List<MaxNativeAdView> applovinAdsList) {
        if (applovinAdsList != null && applovinAdsList.size() > 0) {
            adSource = 2; // Applovin
            // Clearing first makes slot 0 the first view of the new list.
            applovinAds.clear();
            applovinAds.addAll(applovinAdsList);
            this.adsEnabled = true;
        } else {
            this.adsEnabled = false;
        }
    }

    /**
     * Dispatches on the view type: footer, one of three ad sources, or story. Each branch casts
     * holder to the class onCreateViewHolder built for that type.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from position. It matches the holder's type only while
        // adsEnabled and adInterval are unchanged since the holder was created.
        final int viewType = getItemViewType(position);

        if (viewType == 0) {

            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;

            // Hidden wins over reloadVisible. With both images gone the footer row stays but shows
            // nothing.
            if (loadingHidden) {

                loadingViewHolder.loadingImage.setVisibility(View.GONE);
                loadingViewHolder.reloadImage.setVisibility(View.GONE);
            } else if (reloadVisible) {
                Glide.with(activity).load(R.drawable.loading_ripple).into(loadingViewHolder.loadingImage);
                loadingViewHolder.loadingImage.setVisibility(View.VISIBLE);
                loadingViewHolder.reloadImage.setVisibility(View.GONE);
            } else {
                loadingViewHolder.loadingImage.setVisibility(View.GONE);
                loadingViewHolder.reloadImage.setVisibility(View.VISIBLE);
                // Taps on the reload image go to onReloadClick, which refreshes only a
                // MainActivity.
                loadingViewHolder.reloadImage.setOnClickListener(this::onReloadClick);
            }

        } else if (viewType > 2) {

            if (adSource == 0) {
                // prepareBackground applies the border preference before the ad is bound.
                GoogleViewHolder googleViewHolder = (GoogleViewHolder) holder;
                NativeAdView adView = googleViewHolder.prepareBackground(activity);

                NativeAd nativeAd;

                // Slot index example with adInterval 10: position 19 gives 19 / 10 = 1, the second
                // ad. A slot that is already cached shows the same ad on every rebind.
                if (googleAds.size() > position / adInterval) {
                    nativeAd = googleAds.get(position / adInterval);

                } else {
                    // An uncached slot takes from the pool cyclically. With 3 ads, slot 4 gets 4 %
                    // 3 = 1. Slots up to it are cached the same way, so each ad sits at its slot.
                    nativeAd = googleAdList.get((position / adInterval) % googleAdList.size());
                    while (googleAds.size() <= position / adInterval) {
                        googleAds.add(googleAdList.get(googleAds.size() % googleAdList.size()));
                    }
                }

                bindNativeAd(adView, nativeAd);

            } else if (adSource == 1) {
                FacebookViewHolder facebookViewHolder = (FacebookViewHolder) holder;
                com.facebook.ads.NativeAd nativeAd;

                // Clear the ad choices container.
                facebookViewHolder.adChoicesContainer.removeAllViews();

                // The removeAllViews call above keeps a recycled holder from holding the previous
                // ad's AdOptionsView next to the one added below. A cached slot reuses its ad.
                if (facebookAds.size() > position / adInterval) { // Ad is already in list

                    nativeAd = facebookAds.get(position / adInterval);
                } else { // Add new Ad in list

                    // The result is cached even when null, so that slot stays empty on later binds
                    // rather than asking the manager again. Earlier unbound slots take theirs first,
                    // so each ad sits at its slot.
                    while (facebookAds.size() < position / adInterval) {
                        // Fills the slots before this one so that a list index still equals its
                        // slot index.
                        facebookAds.add(facebookAdsManager.nextNativeAd());
                    }
                    nativeAd = facebookAdsManager.nextNativeAd();
                    facebookAds.add(nativeAd);
                }

                // A null ad sets nothing, so a recycled holder keeps whatever it last showed.
                if (nativeAd != null) {
                    // Set the Text.
                    facebookViewHolder.titleView.setText(nativeAd.getAdvertiserName());
                    facebookViewHolder.sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                    // With the border preference on, a background drawable and 1 dp of padding
                    // frame the ad. With it off, the background is white and there is no padding.
                    if (AppPreferences.getFbDisplayNativeBorder()) {
                        facebookViewHolder.adLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_native_ads));
                        int padding = AppUtils.dpToPx(activity, 1);
                        facebookViewHolder.adLayout.setPadding(padding, padding, padding, padding);

                    } else {
                        facebookViewHolder.adLayout.setBackground(ContextCompat.getDrawable(activity, R.color.colorWhite));
                        facebookViewHolder.adLayout.setPadding(0, 0, 0, 0);

                    }

                    // Create the AdOptionsView
                    AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, facebookViewHolder.adLayout);
                    // Index 0 puts the options view first in the container.
                    facebookViewHolder.adChoicesContainer.addView(adOptionsView, 0);
                    facebookViewHolder.socialContext.setText(nativeAd.getAdSocialContext());
                    facebookViewHolder.bodyView.setText(nativeAd.getAdBodyText());
                    facebookViewHolder.callToActionButton.setText(nativeAd.getAdCallToAction());
                    // INVISIBLE keeps the button's space when the ad has no call to action.
                    facebookViewHolder.callToActionButton.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    // Register the views that listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(facebookViewHolder.mainLayout);
                    clickableViews.add(facebookViewHolder.iconView);
                    clickableViews.add(facebookViewHolder.mediaView);
                    clickableViews.add(facebookViewHolder.callToActionButton);
                    // The whole item view is registered, together with the media view, the icon
                    // and the four clickable views.
                    nativeAd.registerViewForInteraction(facebookViewHolder.itemView, facebookViewHolder.mediaView, facebookViewHolder.iconView, clickableViews);
                }
            } else {
                ApplovinViewHolder applovinAdViewHolder = (ApplovinViewHolder) holder;
                MaxNativeAdView nativeAd;

                // The holder's itemView is itself the container.
                LinearLayout nativeAdContainer = applovinAdViewHolder.getContainer();

                // Slots past the end of applovinAds get no ad view here. The container keeps what
                // it held, which is nothing for a new holder.
                if (applovinAds.size() > position / adInterval) { // Ad is already in list
                    nativeAd = applovinAds.get(position / adInterval);

                    try {

                        // Clearing first leaves only this ad in the container, and the ad view
                        // leaves a container of another holder that still has it.
                        nativeAdContainer.removeAllViews();
                        // A view can have only one parent, so addView below would throw while the
                        // ad is still attached elsewhere.
                        if (nativeAd.getParent() != null) {
                            ((ViewGroup) nativeAd.getParent()).removeView(nativeAd);
                        }
                        nativeAdContainer.addView(nativeAd);
                    } catch (Exception e) {
                        // Any failure while moving the ad view is printed, and the bind goes on to
                        // the border step.
                        e.printStackTrace();
                    }
                }

                try {

                    // The border is styled only when the container holds an ad view. If card_view
                    // or example_view is not found, the null lookup throws, the catch below takes
                    // it, and the ad is left unstyled.
                    if (nativeAdContainer.getChildCount() > 0) {
                        View cardView = nativeAdContainer.findViewById(R.id.card_view);
                        View linearLayout = cardView.findViewById(R.id.example_view);
                        if (AppPreferences.getMxDisplayNativeBorder()) {

                            linearLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_native_ads));
                            int padding = AppUtils.dpToPx(activity, 1);
                            linearLayout.setPadding(padding, padding, padding, padding);

                        } else {
                            linearLayout.setBackground(ContextCompat.getDrawable(activity, R.color.colorWhite));
                            linearLayout.setPadding(0, 0, 0, 0);

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Story view
            if (adsEnabled) {
                // Subtracts the ads before this position to get the list index. Example with
                // adInterval 10: position 21 has ads at 9 and 19 before it, so 21 - 21 / 10 = 19,
                // the 20th story.
                position = position - position / adInterval;
            }

            final StoryViewHolder storyViewHolder = (StoryViewHolder) holder;

            final RewardModel story = stories.get(position);

            // A recycled holder may still be loading another story's image.
            Glide.with(activity).clear(storyViewHolder.storyImage);

            // Unclaimed stories get the unread background and icon, claimed ones the read
            // background and icon. The icon stays when there is no image URL.
            if (!story.isClaimed()) {

                storyViewHolder.linearMain.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorListUnread));

                storyViewHolder.storyImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.abc_vector_material));
            } else {
                storyViewHolder.linearMain.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorListRead));

                storyViewHolder.storyImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.abc_vector_material_read));
            }


            // The lambda captures this bind's story, so a recycled holder reports the story it
            // currently shows.
            storyViewHolder.cardView.setOnClickListener(v -> onItemClick(story, v));

            storyViewHolder.titleText.setText(story.getTitle());
            storyViewHolder.postedOnText.setText(DateFormatter.formatDate(story.getPostedOn()));


            // getImageUrl must not return null, since equals is called on it. An empty URL keeps
            // the icon set above.
            if (!story.getImageUrl().equals("")) {
                Glide.with(activity)
                        .load(story.getImageUrl())
                        .placeholder(R.drawable.abc_vector_material)
                        .into(storyViewHolder.storyImage);
            }

            bindViewCount(storyViewHolder, story);
        }
    }


    /**
     * Chooses the holder class from viewType and the current adSource, so an ad holder matches the
     * source that was active when it was created.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if (viewType == 0) {

            return new LoadingViewHolder(inflater.inflate(R.layout.item_loading_more_view, viewGroup, false));
        } else if (viewType > 2) {

            if (adSource == 0) {
                return new GoogleViewHolder(inflater.inflate(R.layout.item_native_google_ad, viewGroup, false));
            } else if (adSource == 1) {
                return new FacebookViewHolder(inflater.inflate(R.layout.item_native_facebook_ad, viewGroup, false));
            } else {

                // The Applovin holder is a bare full-width vertical LinearLayout; its ad view is
                // added at bind time.
                LinearLayout placeHolderView = new LinearLayout(activity);
                placeHolderView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                placeHolderView.setOrientation(LinearLayout.VERTICAL);
                return new ApplovinViewHolder(placeHolderView);
            }


        } else {
            return new StoryViewHolder(inflater.inflate(R.layout.item_story_list_view, viewGroup, false));
        }
    }


    /** Registers the asset views of item_native_google_ad with its NativeAdView. */
    static void registerAssetViews(NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
    }

    /** Binds a Google native ad into a NativeAdView whose asset views are registered. */
    static void bindNativeAd(NativeAdView adView, NativeAd nativeAd) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Set the media content of the media view.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Call the asset view methods on the NativeAdView to populate the view.

        if (nativeAd.getBody() == null) {
            // Body and call to action go INVISIBLE and keep their space, while icon, price, store,
            // rating and advertiser go GONE and collapse.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Attach the native ad to the populated view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Forwards the bound story to the listener; the clicked view is not passed on.
     */
    private void onItemClick(final RewardModel story, final View view) {
        listener.onStoryClick(story);
    }

    private void bindViewCount(StoryViewHolder holder, final RewardModel story) {
        holder.viewCountText.setText(DateFormatter.formatViewCount(story.getViewCount()));
    }

    /**
     * Footer holder with the loading animation image and the reload image.
     */
    private static class LoadingViewHolder extends RecyclerView.ViewHolder {
        private final ImageView loadingImage;
        private final ImageView reloadImage;

        LoadingViewHolder(View itemView) {
            super(itemView);
            loadingImage = itemView.findViewById(R.id.img_loading);
            reloadImage = itemView.findViewById(R.id.img_reload);
        }
    }

    /**
     * Story row views, looked up once when the holder is created.
     */
    private static class StoryViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        LinearLayout linearMain;
        TextView titleText;
        TextView postedOnText;
        TextView viewCountText;

        ImageView storyImage;

        StoryViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            linearMain = itemView.findViewById(R.id.linear_main);
            titleText = itemView.findViewById(R.id.txt_title);
            postedOnText = itemView.findViewById(R.id.txt_posted_on);
            storyImage = itemView.findViewById(R.id.img_story);
            viewCountText = itemView.findViewById(R.id.txt_view_count);
        }
    }

    /**
     * Views of the Facebook ad layout, looked up once when the holder is created.
     */
    private static class FacebookViewHolder extends RecyclerView.ViewHolder {
        // Native Ad fb
        private final NativeAdLayout adLayout;
        private final LinearLayout mainLayout;
        private final MediaView iconView;
        private final TextView titleView;
        private final TextView sponsoredLabel;
        private final LinearLayout adChoicesContainer;
        private final MediaView mediaView;
        private final TextView socialContext;
        private final TextView bodyView;
        private final Button callToActionButton;

        FacebookViewHolder(View itemView) {
            super(itemView);
            adLayout = itemView.findViewById(R.id.nativeAdLayout);
            mainLayout = itemView.findViewById(R.id.linearMain);
            iconView = itemView.findViewById(R.id.native_ad_icon);
            titleView = itemView.findViewById(R.id.native_ad_title);
            sponsoredLabel = itemView.findViewById(R.id.native_ad_sponsored_label);
            adChoicesContainer = itemView.findViewById(R.id.ad_choices_container);
            mediaView = itemView.findViewById(R.id.native_ad_media);
            socialContext = itemView.findViewById(R.id.native_ad_social_context);
            bodyView = itemView.findViewById(R.id.native_ad_body);
            callToActionButton = itemView.findViewById(R.id.native_ad_call_to_action);

        }
    }

    /**
     * Registers the asset views once, at creation, so each bind only fills them.
     */
    private static class GoogleViewHolder extends RecyclerView.ViewHolder {

        // Native Ad google
        private final NativeAdView adView;

        GoogleViewHolder(View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.ad_view);
            registerAssetViews(adView);
        }

        /**
         * Styles the ad view and returns it; each call returns the same adView.
         */
        public NativeAdView prepareBackground(final Context context) {
            if (AppPreferences.getGlDisplayNativeBorder()) {
                adView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_native_ads));
                final int padding = AppUtils.dpToPx(context, 1);
                adView.setPadding(padding, padding, padding, padding);

            } else {
                adView.setBackground(ContextCompat.getDrawable(context, R.color.colorWhite));
                adView.setPadding(0, 0, 0, 0);

            }

            return adView;
        }
    }

    /**
     * Holder whose container receives one Applovin ad view per bind.
     */
    private static class ApplovinViewHolder extends RecyclerView.ViewHolder {

        // Native Ad applovin
        private final LinearLayout container;

        ApplovinViewHolder(View itemView) {
            super(itemView);
            // The cast needs a LinearLayout item view, which onCreateViewHolder supplies for the
            // Applovin type.
            container = (LinearLayout) itemView;
        }

        public LinearLayout getContainer() {
            return container;
        }
    }

}
