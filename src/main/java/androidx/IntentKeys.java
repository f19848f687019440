/*
 * Gives each name as a method that returns one fixed literal, so writers and readers share it by
 * calling the same method. Names are grouped by role: preference files, reply status values,
 * routed fields, user info, ad settings, feed fields, story fields and extras. Several methods in
 * different groups return the same text, such as "message", "data", "image", "type", "title",
 * "enabled" and "package_name", so one map that mixes groups can see them as the same key.
 */
package androidx;

/**
 * Names shared by the server replies, the intent extras and the preference files. One name is one
 * key: a value written under a name here is read back under the same name.
 */
public class IntentKeys {

    // Preference files
    public static String prefsName() { return "app_prefs"; }
    /**
     * Two separate files, so a value must be read from the file it was written to.
     */
    public static String secondaryPrefsName() { return "app_session"; }

    // Reply status: the same field carries true for a normal reply or one of the routed values
    public static String statusKey() { return "status"; }
    public static String maintenanceStatus() { return "maintenance"; }
    /**
     * It has the same text as messageKey, once as a status value and once as a field name.
     */
    public static String messageStatus() { return "message"; }
    public static String unauthorizedStatus() { return "unauthorized"; }
    public static String updateStatus() { return "update"; }
    /**
     * Status values share the status field with true, so a reader has to tell a string value from
     * a boolean.
     */
    public static String downloadStatus() { return "download"; }

    // Routed reply fields, also used as extras of the screens they open
    public static String messageKey() { return "message"; }
    public static String imageKey() { return "image"; }
    public static String titleKey() { return "title"; }
    /**
     * Same text as keyData, which names the feed reply's data field.
     */
    public static String dataKey() { return "data"; }
    public static String downloadUrlKey() { return "download_url"; }
    /**
     * Same text as keyCustomAdPackage.
     */
    public static String packageNameKey() { return "package_name"; }
    public static String typeKey() { return "type"; }

    // User info
    public static String userIdKey() { return "user_id"; }
    /**
     * Stored next to userIdKey.
     */
    public static String authTokenKey() { return "auth_token"; }

    // Ad settings blocks and their fields
    public static String interstitialKey() { return "interstitial"; }
    public static String interstitialVideoKey() { return "interstitial_video"; }
    public static String rewardedKey() { return "rewarded"; }
    public static String rewardedInterstitialKey() { return "rewarded_interstitial"; }
    public static String bannerKey() { return "banner"; }
    /**
     * Same text as keyCustomAdEnabled, but read inside a different block.
     */
    public static String enabledKey() { return "enabled"; }
    public static String providerKey() { return "provider"; }
    /**
     * Provider fields follow one pattern of a provider prefix plus _enabled, _id, _priority or
     * _option, and not every provider has all of them.
     */
    public static String facebookEnabledKey() { return "facebook_enabled"; }
    public static String facebookIdKey() { return "facebook_id"; }
    public static String facebookPriorityKey() { return "facebook_priority"; }
    public static String facebookOptionKey() { return "facebook_option"; }
    public static String googleEnabledKey() { return "google_enabled"; }
    public static String googleIdKey() { return "google_id"; }
    public static String googlePriorityKey() { return "google_priority"; }
    /**
     * Only the google provider has an interval field, and only max has a limit field.
     */
    public static String googleIntervalKey() { return "google_interval"; }
    public static String maxEnabledKey() { return "max_enabled"; }
    public static String maxIdKey() { return "max_id"; }
    public static String maxOptionKey() { return "max_option"; }
    public static String maxPriorityKey() { return "max_priority"; }
    /**
     * Last of the max fields.
     */
    public static String maxLimitKey() { return "max_limit"; }
    public static String unityEnabledKey() { return "unity_enabled"; }
    public static String unityIdKey() { return "unity_id"; }
    public static String unityOptionKey() { return "unity_option"; }
    public static String ironSourceEnabledKey() { return "ironsource_enabled"; }
    public static String ironSourceIdKey() { return "ironsource_id"; }
    public static String ironSourcePriorityKey() { return "ironsource_priority"; }

    // Feed reply
    public static String keyData() { return "data"; }
    /**
     * The feed reply fields start here.
     */
    public static String keySessionToken() { return "session_token"; }
    public static String keyNotice() { return "notice"; }
    public static String keyCustomAd() { return "custom_ad"; }
    /**
     * The custom ad fields from here to keyCustomAdUrl are read inside the block named by
     * keyCustomAd, so their short names do not clash with top-level fields.
     */
    public static String keyCustomAdEnabled() { return "enabled"; }
    public static String keyCustomAdImage() { return "image"; }
    public static String keyCustomAdOpenStore() { return "open_store"; }
    public static String keyCustomAdPackage() { return "package_name"; }
    /**
     * A bare "url", separate from the download and update url fields.
     */
    public static String keyCustomAdUrl() { return "url"; }
    public static String keyFacebookUrl() { return "facebook_url"; }
    public static String keyInstagramUrl() { return "instagram_url"; }
    public static String keyTwitterUrl() { return "twitter_url"; }
    public static String keyYoutubeUrl() { return "youtube_url"; }
    public static String keyPromoEnabled() { return "promo_enabled"; }
    public static String keyRatingEnabled() { return "rating_enabled"; }
    public static String keySupportEmail() { return "support_email"; }
    public static String keyConsentRequired() { return "consent_required"; }
    public static String keyUpdateUrl() { return "update_url"; }
    /**
     * Read together with keyLatestVersion, keyMinVersion and keyUpdateMessage.
     */
    public static String keyForceUpdate() { return "force_update"; }
    public static String keyLatestVersion() { return "latest_version"; }
    public static String keyMinVersion() { return "min_version"; }
    public static String keyUpdateMessage() { return "update_message"; }
    public static String keyShowHistoryMenu() { return "show_history_menu"; }
    public static String keyShowSettingsMenu() { return "show_settings_menu"; }
    public static String keyContactEmail() { return "contact_email"; }
    /**
     * Last of the feed fields.
     */
    public static String keyBlockedWords() { return "blocked_words"; }

    /**
     * Story fields of the feed, each method named after its field: the story's type ("code" or a
     * link), its code, its view count (views) and its ads switch (ads).
     */
    public static String keyId() { return "id"; }
    public static String keyTitle() { return "title"; }
    public static String keySubtitle() { return "subtitle"; }
    public static String keyDescription() { return "description"; }
    /**
     * Same text as typeKey in the routed fields.
     */
    public static String keyStoryType() { return "type"; }
    public static String keyCode() { return "code"; }
    public static String keyLink() { return "link"; }
    public static String keyDate() { return "date"; }
    public static String keyImage() { return "image"; }
    /**
     * Same text in the feed as in each story object, so a story is read from its own object.
     */
    public static String keyViews() { return "views"; }
    public static String keyAds() { return "ads"; }
    public static String keyIsFeatured() { return "featured"; }

    // Extras of the story details screen; keywords travel as its allowed hosts
    public static String keyStory() { return "story"; }
    /**
     * Same text as nothing else here, unlike most story fields.
     */
    public static String keyKeywords() { return "keywords"; }
    /**
     * An extra with no counterpart in the feed groups above.
     */
    public static String rewardConfigKey() { return "reward_config"; }

    /**
     * The only int here, used as a request code rather than as a field name.
     */
    public static int requestCodeStoryDetails() { return 1001; }
}
