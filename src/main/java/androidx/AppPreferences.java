/*
 * Keeps the app's settings in the application's SharedPreferences, with static setter and getter
 * methods that each handle one key. Every read goes through getPreferences to MyApplication.prefs.
 * Every write goes through a single editor taken from those preferences when the class is first
 * loaded. So prefs must be set before any member here is first touched, and it must stay the same
 * instance afterward. Each setter puts one key and calls apply(), and each getter passes its own
 * default for when the key is absent. Lists are stored as one JSON string through Gson and read
 * back with a fallback for an absent or empty value.
 */
package androidx;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ronald.dailyrewards.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and the class keeps no instance state beyond the shared editor. The key
 * strings are the storage contract: renaming one leaves the value saved under the old key unread,
 * and the getter falls back to its default.
 */
public class AppPreferences
{
    /**
     * Single shared editor for all writes.
     * Note: changes are saved with apply(), which is asynchronous, so if the app
     * crashes immediately after they may not have actually been saved to shared preferences!
     */
    private static final SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();

    /**
     * Get default domains as list
     * @return list
     */
    public static List<String> getDefaultDomains()
    {
        // A new list is built on each call, so a caller can add to or remove from it without
        // changing what later calls return.
        List<String> domains = new ArrayList<>();
        domains.add("promotions");
        domains.add("coinmaster.onelink.me");
        // The order is fixed, with promotions first, for any caller that indexes into the list.
        return domains;
    }

    /**
     * Get stores package list
     * @return string list
     */
    public static List<String> getStoreList()
    {
        // A new Gson is made per call, and nothing from it is kept between calls.
        Gson gson = new Gson();

        // Get or restore
        List<String> itemList = gson.fromJson(getPreferences().getString("StoreList", ""), new  TypeToken<List<String>>(){}.getType());
        // Gson returns null for the empty string that getString yields before any setStoreList
        // call, and a stored "[]" gives an empty list. Both land here, so saving an empty list
        // cannot clear the defaults: setStoreList(new ArrayList<>()) followed by getStoreList()
        // still returns the two default packages.
        if (itemList == null || itemList.size() == 0)
        {
            // Nothing saved yet: fall back to the default store packages
            itemList = new ArrayList<>();
            itemList.add("com.android.vending");
            itemList.add("com.google.android.feedback");
        }

        // The list comes straight from Gson or is freshly built, so changes a caller makes to it
        // are not saved unless passed back through setStoreList.
        return itemList;
    }

    // region Get and Set Data

    public static void setStoreList(List<String> stores)
    {
        // The whole list is written as one JSON array string, replacing any earlier list. A null
        // list becomes the JSON text null, which reads back as null and so as the default
        // packages.
        Gson gson = new Gson();
        editor.putString("StoreList", gson.toJson(stores)).apply();
    }
    /**
     * Passing null to putString removes the key. So setPackageName(null) makes getPackageName
     * return the app's own package name again. The same holds for every String setter in this
     * class, whose getters then return their defaults.
     */
    public static void setPackageName(String value)
    {
        editor.putString("PackageName", value).apply();
    }
    public static String getPackageName()
    {
        // The default argument is evaluated before getString runs. So MyApplication.appContext
        // must be non-null on every call, even when a package name is stored.
        return getPreferences().getString("PackageName", MyApplication.appContext.getPackageName());
    }


    public static void setDeviceId(String value)
    {
        // The device ID has no format check; any string, including "", is kept as given.
        editor.putString("DeviceID", value).apply();
    }
    public static String getDeviceId()
    {
        // An empty string is the only sign that no device ID was stored, since "" is also the
        // default.
        return getPreferences().getString("DeviceID", "");
    }


    public static void setFcmToken(String value)
    {
        // The token replaces any earlier one in full; the earlier value is not kept.
        editor.putString("FcmToken", value).apply();
    }
    public static String getFcmToken()
    {
        // Returns "" until a token is stored, so a caller cannot tell an unset token from one
        // stored as "".
        return getPreferences().getString("FcmToken", "");
    }


    public static String getDeviceType()
    {
        // Returns "android" unless some value is stored under the DeviceType key.
        return getPreferences().getString("DeviceType", "android");
    }

    public static void setAppVersion(String value)
    {
        editor.putString("AppVersion", value).apply();
    }
    public static String getAppVersion()
    {
        // Returns the app version exactly as stored through setAppVersion, with "" when none was
        // stored.
        return getPreferences().getString("AppVersion", "");
    }

    /**
     * RateUs is one boolean flag that defaults to false until it is first set.
     */
    public static void setRateUs(boolean value)
    {
        editor.putBoolean("RateUs", value).apply();
    }
    public static boolean getRateUs()
    {
        return getPreferences().getBoolean("RateUs", false);
    }

    /**
     * RateMinLaunch and RateMinDay default to 100 and 5 when never set. Stored values replace them
     * whole, with no range check, so zero or negative values are returned as given.
     */
    public static void setRateMinLaunch(int value)
    {
        editor.putInt("RateMinLaunch", value).apply();
    }
    public static int getRateMinLaunch()
    {
        return getPreferences().getInt("RateMinLaunch", 100);
    }

    public static void setRateMinDay(int value)
    {
        editor.putInt("RateMinDay", value).apply();
    }
    public static int getRateMinDay()
    {
        return getPreferences().getInt("RateMinDay", 5);
    }


    /**
     * The setter takes a Boolean, but putBoolean needs a primitive. So a null argument throws
     * NullPointerException on unboxing before anything is written. This holds for every Boolean
     * and Integer parameter in this class.
     */
    public static void setIsPlayStore(Boolean value)
    {
        editor.putBoolean("IsPlayStore", value).apply();
    }
    /**
     * getBoolean returns a primitive that is boxed here, so this getter and the other Boolean and
     * Integer getters never return null.
     */
    public static Boolean getIsPlayStore()
    {
        return getPreferences().getBoolean("IsPlayStore", false);
    }

    /**
     * IsPlayStoreDeep is a separate key from IsPlayStore; setting one leaves the other as it was.
     */
    public static void setIsPlayStoreDeep(Boolean value)
    {
        editor.putBoolean("IsPlayStoreDeep", value).apply();
    }
    public static Boolean getIsPlayStoreDeep()
    {
        return getPreferences().getBoolean("IsPlayStoreDeep", false);
    }


    /**
     * The four notification flags default to true; any value stored under their keys replaces that
     * default.
     */
    public static Boolean getNotificationIsSound()
    {
        return getPreferences().getBoolean("NotificationIsSound", true);
    }


    public static Boolean getNotificationIsVibrate()
    {
        return getPreferences().getBoolean("NotificationIsVibrate", true);
    }


    public static Boolean getNotificationIsLight()
    {
        return getPreferences().getBoolean("NotificationIsLight", true);
    }


    public static Boolean getNotificationIsShow()
    {
        return getPreferences().getBoolean("NotificationIsShow", true);
    }


    /**
     * The value is returned as the stored int. The default literal 0xFFFF0000 has its top bit set,
     * so as a Java int it is the negative value -65536.
     */
    public static int getNotificationLight()
    {
        return getPreferences().getInt("NotificationLight", 0xFFFF0000);
    }

    /**
     * AdOpen is its own unprefixed key, separate from IS_AdOpen, UNT_AdOpen, GL_AdOpen, MX_AdOpen
     * and FB_AdOpen; setting one leaves the others unchanged.
     */
    public static void setAdOpen(Boolean value)
    {
        editor.putBoolean("AdOpen", value).apply();
    }
    public static Boolean getAdOpen()
    {
        return getPreferences().getBoolean("AdOpen", false);
    }


    /**
     * The flag defaults to false, so a fresh install reads false until the setter runs once.
     */
    public static void setIsSubscribeTokenLinkMaster(Boolean value)
    {
        editor.putBoolean("IsSubscribeTokenLinkMaster", value).apply();
    }
    public static Boolean getIsSubscribeTokenLinkMaster()
    {
        return getPreferences().getBoolean("IsSubscribeTokenLinkMaster", false);
    }


    public static String getCmPackage()
    {
        // Only a default is supplied here; a value stored under CMPackage takes its place when
        // present.
        return getPreferences().getString("CMPackage", "com.moonactive.coinmaster");
    }


    /**
     * The four social URL keys each default to "", so an empty result means no URL was stored or a
     * null was stored, which removed the key.
     */
    public static void setFacebookUrl(String value)
    {
        editor.putString("FacebookURL", value).apply();
    }
    public static String getFacebookUrl()
    {
        return getPreferences().getString("FacebookURL", "");
    }


    public static void setYoutubeUrl(String value)
    {
        editor.putString("YoutubeURL", value).apply();
    }
    public static String getYoutubeUrl()
    {
        return getPreferences().getString("YoutubeURL", "");
    }


    public static void setInstagramUrl(String value)
    {
        editor.putString("InstagramURL", value).apply();
    }
    public static String getInstagramUrl()
    {
        return getPreferences().getString("InstagramURL", "");
    }


    public static void setTwitterUrl(String value)
    {
        editor.putString("TwitterURL", value).apply();
    }
    public static String getTwitterUrl()
    {
        return getPreferences().getString("TwitterURL", "");
    }


    /**
     * DetailsTips holds free text that is stored and returned without change.
     */
    public static void setDetailsTips(String value)
    {
        editor.putString("DetailsTips", value).apply();
    }
    public static String getDetailsTips()
    {
        return getPreferences().getString("DetailsTips", "");
    }


    /**
     * The message set here feeds getShareText, where an empty message drops the leading part
     * entirely.
     */
    public static void setShareMessage(String value)
    {
        editor.putString("ShareMessage", value).apply();
    }
    public static String getShareMessage()
    {
        return getPreferences().getString("ShareMessage", "");
    }


    public static void setDownloadUrl(String value)
    {
        editor.putString("DownloadURL", value).apply();
    }
    public static String getDownloadUrl()
    {
        return getPreferences().getString("DownloadURL", "");
    }

    /**
     * Share text as the details screen builds it: the share message and a blank line when
     * there is one, then the share_text string, a new line and the download URL.
     * @return share text
     */
    public static String getShareText()
    {
        // getShareMessage is read twice, and both reads go to the same preferences. With a message
        // "Hi", share_text "T" and download URL "u", the result is "Hi\n\nT\nu". With an empty
        // message it is "T\nu".
        String shareMessage = getShareMessage().equals("") ? "" : getShareMessage() + "\n\n";
        // The download URL is appended even when empty, so with no URL stored the text ends in a
        // newline. getString needs MyApplication.appContext set.
        return shareMessage + MyApplication.appContext.getString(R.string.share_text) + "\n" + getDownloadUrl();
    }


    /**
     * GameDownloadURL is a separate key from DownloadURL, and getShareText reads only DownloadURL.
     */
    public static void setGameDownloadUrl(String value)
    {
        editor.putString("GameDownloadURL", value).apply();
    }
    public static String getGameDownloadUrl()
    {
        return getPreferences().getString("GameDownloadURL", "");
    }


    /**
     * Holds a string with "" as default, so callers must handle the empty case themselves.
     */
    public static void setDefaultImageSource(String value)
    {
        editor.putString("DefaultImageSource", value).apply();
    }
    public static String getDefaultImageSource()
    {
        return getPreferences().getString("DefaultImageSource", "");
    }


    /**
     * In this IS_ group, and in the UNT_, GL_, MX_ and FB_ groups below, every Display flag
     * defaults to false and every Border flag defaults to true.
     */
    public static void setIsDisplayNativeSingle(Boolean value)
    {
        editor.putBoolean("IS_DisplayNativeSingle", value).apply();
    }
    public static Boolean getIsDisplayNativeSingle()
    {
        return getPreferences().getBoolean("IS_DisplayNativeSingle", false);
    }

    public static void setIsDisplayNativeSingleBorder(Boolean value)
    {
        editor.putBoolean("IS_DisplayNativeSingleBorder", value).apply();
    }
    public static Boolean getIsDisplayNativeSingleBorder()
    {
        return getPreferences().getBoolean("IS_DisplayNativeSingleBorder", true);
    }

    /**
     * Despite the Is in the name, this stores a String ID under IS_NativeSingleId, not a flag.
     */
    public static void setIsNativeSingleId(String value)
    {
        editor.putString("IS_NativeSingleId", value).apply();
    }
    public static String getIsNativeSingleId()
    {
        return getPreferences().getString("IS_NativeSingleId", "");
    }


    public static void setIsDisplayReward(Boolean value)
    {
        editor.putBoolean("IS_DisplayReward", value).apply();
    }
    public static Boolean getIsDisplayReward()
    {
        return getPreferences().getBoolean("IS_DisplayReward", false);
    }

    /**
     * IS_AdOpen is a separate key from the unprefixed AdOpen written by setAdOpen.
     */
    public static void setIsAdOpen(Boolean value)
    {
        editor.putBoolean("IS_AdOpen", value).apply();
    }
    public static Boolean getIsAdOpen()
    {
        return getPreferences().getBoolean("IS_AdOpen", false);
    }

    public static void setIsRewardId(String value)
    {
        editor.putString("IS_RewardId", value).apply();
    }
    public static String getIsRewardId()
    {
        return getPreferences().getString("IS_RewardId", "");
    }

    /**
     * In each prefixed group the RewardPer value defaults to 0, while BannerPer and
     * InterstitialPer default to 1.
     */
    public static void setIsRewardPer(Integer value)
    {
        editor.putInt("IS_RewardPer", value).apply();
    }
    public static Integer getIsRewardPer()
    {
        return getPreferences().getInt("IS_RewardPer", 0);
    }

    public static void setIsDisplayInterstitial(Boolean value)
    {
        editor.putBoolean("IS_DisplayInterstitial", value).apply();
    }
    public static Boolean getIsDisplayInterstitial()
    {
        return getPreferences().getBoolean("IS_DisplayInterstitial", false);
    }

    /**
     * InterstitialCount defaults to 1 in each group. No lower bound is enforced, so a stored 0 or
     * negative count is returned unchanged.
     */
    public static void setIsInterstitialCount(int value)
    {
        editor.putInt("IS_InterstitialCount", value).apply();
    }
    public static int getIsInterstitialCount()
    {
        return getPreferences().getInt("IS_InterstitialCount", 1);
    }

    public static void setIsInterstitialPer(int value)
    {
        editor.putInt("IS_InterstitialPer", value).apply();
    }
    public static int getIsInterstitialPer()
    {
        return getPreferences().getInt("IS_InterstitialPer", 1);
    }

    /**
     * The ID strings default to "", so an unset ID and one stored as "" read the same.
     */
    public static void setIsInterstitialId(String value)
    {
        editor.putString("IS_InterstitialId", value).apply();
    }
    public static String getIsInterstitialId()
    {
        return getPreferences().getString("IS_InterstitialId", "");
    }

    public static void setIsDisplayBanner(Boolean value)
    {
        editor.putBoolean("IS_DisplayBanner", value).apply();
    }
    public static Boolean getIsDisplayBanner()
    {
        return getPreferences().getBoolean("IS_DisplayBanner", false);
    }

    /**
     * BannerPer is stored with no check against InterstitialPer or RewardPer; each Per value is
     * independent.
     */
    public static void setIsBannerPer(int value)
    {
        editor.putInt("IS_BannerPer", value).apply();
    }
    public static int getIsBannerPer()
    {
        return getPreferences().getInt("IS_BannerPer", 1);
    }

    public static void setIsBannerId(String value)
    {
        editor.putString("IS_BannerId", value).apply();
    }
    public static String getIsBannerId()
    {
        return getPreferences().getString("IS_BannerId", "");
    }

    public static void setIsDisplayBannerBorder(Boolean value)
    {
        editor.putBoolean("IS_DisplayBannerBorder", value).apply();
    }
    public static Boolean getIsDisplayBannerBorder()
    {
        return getPreferences().getBoolean("IS_DisplayBannerBorder", true);
    }
    
    /**
     * IS_AdID and UNT_AdID are the only AdID keys; the GL_, MX_ and FB_ groups have none.
     */
    public static void setIsAdId(String value)
    {
        editor.putString("IS_AdID", value).apply();
    }
    public static String getIsAdId()
    {
        return getPreferences().getString("IS_AdID", "");
    }


    // UNT_ keys
    public static void setUntDisplayBanner(Boolean value)
    {
        // The UNT_ group has the same sixteen keys as the IS_ group, with the same defaults. It
        // has no NativeCount or NativeId key.
        editor.putBoolean("UNT_DisplayBanner", value).apply();
    }
    public static Boolean getUntDisplayBanner()
    {
        return getPreferences().getBoolean("UNT_DisplayBanner", false);
    }

    public static void setUntDisplayBannerBorder(Boolean value)
    {
        editor.putBoolean("UNT_DisplayBannerBorder", value).apply();
    }
    public static Boolean getUntDisplayBannerBorder()
    {
        return getPreferences().getBoolean("UNT_DisplayBannerBorder", true);
    }

    public static void setUntBannerPer(int value)
    {
        editor.putInt("UNT_BannerPer", value).apply();
    }
    public static int getUntBannerPer()
    {
        // Defaults to 1, matching IS_BannerPer, and is stored separately from it.
        return getPreferences().getInt("UNT_BannerPer", 1);
    }

    public static void setUntBannerId(String value)
    {
        editor.putString("UNT_BannerId", value).apply();
    }
    public static String getUntBannerId()
    {
        return getPreferences().getString("UNT_BannerId", "");
    }

    public static void setUntDisplayInterstitial(Boolean value)
    {
        editor.putBoolean("UNT_DisplayInterstitial", value).apply();
    }
    public static Boolean getUntDisplayInterstitial()
    {
        return getPreferences().getBoolean("UNT_DisplayInterstitial", false);
    }

    public static void setUntInterstitialCount(int value)
    {
        editor.putInt("UNT_InterstitialCount", value).apply();
    }
    public static int getUntInterstitialCount()
    {
        // Returns 1 until set, like every InterstitialCount getter in this class.
        return getPreferences().getInt("UNT_InterstitialCount", 1);
    }

    public static void setUntInterstitialPer(int value)
    {
        editor.putInt("UNT_InterstitialPer", value).apply();
    }
    public static int getUntInterstitialPer()
    {
        return getPreferences().getInt("UNT_InterstitialPer", 1);
    }

    public static void setUntInterstitialId(String value)
    {
        editor.putString("UNT_InterstitialId", value).apply();
    }
    public static String getUntInterstitialId()
    {
        return getPreferences().getString("UNT_InterstitialId", "");
    }

    public static void setUntDisplayNativeSingle(Boolean value)
    {
        editor.putBoolean("UNT_DisplayNativeSingle", value).apply();
    }
    public static Boolean getUntDisplayNativeSingle()
    {
        return getPreferences().getBoolean("UNT_DisplayNativeSingle", false);
    }

    public static void setUntDisplayNativeSingleBorder(Boolean value)
    {
        editor.putBoolean("UNT_DisplayNativeSingleBorder", value).apply();
    }
    public static Boolean getUntDisplayNativeSingleBorder()
    {
        return getPreferences().getBoolean("UNT_DisplayNativeSingleBorder", true);
    }

    public static void setUntNativeSingleId(String value)
    {
        editor.putString("UNT_NativeSingleId", value).apply();
    }
    public static String getUntNativeSingleId()
    {
        return getPreferences().getString("UNT_NativeSingleId", "");
    }

    /**
     * UNT_DisplayReward and UNT_RewardId are independent keys, so a reward flag can be true while
     * its ID is still "".
     */
    public static void setUntDisplayReward(Boolean value)
    {
        editor.putBoolean("UNT_DisplayReward", value).apply();
    }
    public static Boolean getUntDisplayReward()
    {
        return getPreferences().getBoolean("UNT_DisplayReward", false);
    }

    public static void setUntAdOpen(Boolean value)
    {
        editor.putBoolean("UNT_AdOpen", value).apply();
    }
    public static Boolean getUntAdOpen()
    {
        return getPreferences().getBoolean("UNT_AdOpen", false);
    }

    public static void setUntRewardId(String value)
    {
        editor.putString("UNT_RewardId", value).apply();
    }
    public static String getUntRewardId()
    {
        return getPreferences().getString("UNT_RewardId", "");
    }

    public static void setUntRewardPer(Integer value)
    {
        editor.putInt("UNT_RewardPer", value).apply();
    }
    public static Integer getUntRewardPer()
    {
        // Returns 0 until set, as every RewardPer getter does.
        return getPreferences().getInt("UNT_RewardPer", 0);
    }

    public static void setUntAdId(String value)
    {
        editor.putString("UNT_AdID", value).apply();
    }
    public static String getUntAdId()
    {
        return getPreferences().getString("UNT_AdID", "");
    }


    // GL_ keys
    public static void setGlDisplayBanner(Boolean value)
    {
        // The GL_ group has the UNT_ keys except AdID, plus DisplayNative, DisplayNativeBorder,
        // NativeCount and NativeId.
        editor.putBoolean("GL_DisplayBanner", value).apply();
    }
    public static Boolean getGlDisplayBanner()
    {
        return getPreferences().getBoolean("GL_DisplayBanner", false);
    }

    public static void setGlDisplayBannerBorder(Boolean value)
    {
        editor.putBoolean("GL_DisplayBannerBorder", value).apply();
    }
    public static Boolean getGlDisplayBannerBorder()
    {
        return getPreferences().getBoolean("GL_DisplayBannerBorder", true);
    }

    public static void setGlBannerPer(int value)
    {
        editor.putInt("GL_BannerPer", value).apply();
    }
    public static int getGlBannerPer()
    {
        return getPreferences().getInt("GL_BannerPer", 1);
    }

    public static void setGlBannerId(String value)
    {
        editor.putString("GL_BannerId", value).apply();
    }
    public static String getGlBannerId()
    {
        return getPreferences().getString("GL_BannerId", "");
    }

    public static void setGlDisplayInterstitial(Boolean value)
    {
        editor.putBoolean("GL_DisplayInterstitial", value).apply();
    }
    public static Boolean getGlDisplayInterstitial()
    {
        return getPreferences().getBoolean("GL_DisplayInterstitial", false);
    }

    public static void setGlInterstitialCount(int value)
    {
        editor.putInt("GL_InterstitialCount", value).apply();
    }
    public static int getGlInterstitialCount()
    {
        // Defaults to 1; the GL_ interval values written further down use different keys and do
        // not change it.
        return getPreferences().getInt("GL_InterstitialCount", 1);
    }

    public static void setGlInterstitialPer(int value)
    {
        editor.putInt("GL_InterstitialPer", value).apply();
    }
    public static int getGlInterstitialPer()
    {
        return getPreferences().getInt("GL_InterstitialPer", 1);
    }

    public static void setGlInterstitialId(String value)
    {
        editor.putString("GL_InterstitialId", value).apply();
    }
    public static String getGlInterstitialId()
    {
        return getPreferences().getString("GL_InterstitialId", "");
    }

    public static void setGlDisplayNative(Boolean value)
    {
        editor.putBoolean("GL_DisplayNative", value).apply();
    }
    public static Boolean getGlDisplayNative()
    {
        return getPreferences().getBoolean("GL_DisplayNative", false);
    }

    public static void setGlDisplayNativeBorder(Boolean value)
    {
        editor.putBoolean("GL_DisplayNativeBorder", value).apply();
    }
    public static Boolean getGlDisplayNativeBorder()
    {
        return getPreferences().getBoolean("GL_DisplayNativeBorder", true);
    }

    /**
     * NativeCount defaults to 0, unlike InterstitialCount's 1. A null Integer throws on unboxing
     * in putInt.
     */
    public static void setGlNativeCount(Integer value)
    {
        editor.putInt("GL_NativeCount", value).apply();
    }
    public static Integer getGlNativeCount()
    {
        // The int from getInt is boxed to Integer, so this never returns null.
        return getPreferences().getInt("GL_NativeCount", 0);
    }

    public static void setGlNativeId(String value)
    {
        editor.putString("GL_NativeId", value).apply();
    }
    public static String getGlNativeId()
    {
        return getPreferences().getString("GL_NativeId", "");
    }

    public static void setGlDisplayNativeSingle(Boolean value)
    {
        editor.putBoolean("GL_DisplayNativeSingle", value).apply();
    }
    public static Boolean getGlDisplayNativeSingle()
    {
        return getPreferences().getBoolean("GL_DisplayNativeSingle", false);
    }

    public static void setGlDisplayNativeSingleBorder(Boolean value)
    {
        editor.putBoolean("GL_DisplayNativeSingleBorder", value).apply();
    }
    public static Boolean getGlDisplayNativeSingleBorder()
    {
        return getPreferences().getBoolean("GL_DisplayNativeSingleBorder", true);
    }

    public static void setGlNativeSingleId(String value)
    {
        editor.putString("GL_NativeSingleId", value).apply();
    }
    public static String getGlNativeSingleId()
    {
        return getPreferences().getString("GL_NativeSingleId", "");
    }

    public static void setGlDisplayReward(Boolean value)
    {
        editor.putBoolean("GL_DisplayReward", value).apply();
    }
    public static Boolean getGlDisplayReward()
    {
        return getPreferences().getBoolean("GL_DisplayReward", false);
    }

    public static void setGlAdOpen(Boolean value)
    {
        editor.putBoolean("GL_AdOpen", value).apply();
    }
    public static Boolean getGlAdOpen()
    {
        return getPreferences().getBoolean("GL_AdOpen", false);
    }

    public static void setGlRewardId(String value)
    {
        editor.putString("GL_RewardId", value).apply();
    }
    public static String getGlRewardId()
    {
        return getPreferences().getString("GL_RewardId", "");
    }

    public static void setGlRewardPer(Integer value)
    {
        editor.putInt("GL_RewardPer", value).apply();
    }
    public static Integer getGlRewardPer()
    {
        return getPreferences().getInt("GL_RewardPer", 0);
    }


    // MX_ keys
    public static void setMxDisplayBanner(Boolean value)
    {
        // The MX_ group has the GL_ keys plus NativeLoadCount here and RewardLimit further down.
        editor.putBoolean("MX_DisplayBanner", value).apply();
    }
    public static Boolean getMxDisplayBanner()
    {
        return getPreferences().getBoolean("MX_DisplayBanner", false);
    }

    public static void setMxDisplayBannerBorder(Boolean value)
    {
        editor.putBoolean("MX_DisplayBannerBorder", value).apply();
    }
    public static Boolean getMxDisplayBannerBorder()
    {
        return getPreferences().getBoolean("MX_DisplayBannerBorder", true);
    }

    public static void setMxBannerId(String value)
    {
        editor.putString("MX_BannerId", value).apply();
    }
    public static String getMxBannerId()
    {
        return getPreferences().getString("MX_BannerId", "");
    }

    public static void setMxBannerPer(int value)
    {
        editor.putInt("MX_BannerPer", value).apply();
    }
    public static int getMxBannerPer()
    {
        return getPreferences().getInt("MX_BannerPer", 1);
    }

    public static void setMxDisplayInterstitial(Boolean value)
    {
        editor.putBoolean("MX_DisplayInterstitial", value).apply();
    }
    public static Boolean getMxDisplayInterstitial()
    {
        return getPreferences().getBoolean("MX_DisplayInterstitial", false);
    }

    public static void setMxInterstitialCount(int value)
    {
        editor.putInt("MX_InterstitialCount", value).apply();
    }
    public static int getMxInterstitialCount()
    {
        // Defaults to 1 and is stored independently of MX_InterstitialPer.
        return getPreferences().getInt("MX_InterstitialCount", 1);
    }

    public static void setMxInterstitialId(String value)
    {
        editor.putString("MX_InterstitialId", value).apply();
    }
    public static String getMxInterstitialId()
    {
        return getPreferences().getString("MX_InterstitialId", "");
    }

    public static void setMxInterstitialPer(int value)
    {
        editor.putInt("MX_InterstitialPer", value).apply();
    }
    public static int getMxInterstitialPer()
    {
        return getPreferences().getInt("MX_InterstitialPer", 1);
    }

    public static void setMxDisplayNative(Boolean value)
    {
        editor.putBoolean("MX_DisplayNative", value).apply();
    }
    public static Boolean getMxDisplayNative()
    {
        return getPreferences().getBoolean("MX_DisplayNative", false);
    }

    public static void setMxDisplayNativeBorder(Boolean value)
    {
        editor.putBoolean("MX_DisplayNativeBorder", value).apply();
    }
    public static Boolean getMxDisplayNativeBorder()
    {
        return getPreferences().getBoolean("MX_DisplayNativeBorder", true);
    }

    public static void setMxNativeCount(Integer value)
    {
        editor.putInt("MX_NativeCount", value).apply();
    }
    public static Integer getMxNativeCount()
    {
        return getPreferences().getInt("MX_NativeCount", 0);
    }

    public static void setMxNativeId(String value)
    {
        editor.putString("MX_NativeId", value).apply();
    }
    public static String getMxNativeId()
    {
        return getPreferences().getString("MX_NativeId", "");
    }

    /**
     * NativeLoadCount defaults to 1 while MX_NativeCount defaults to 0. They are independent keys
     * and are not kept in step.
     */
    public static void setMxNativeLoadCount(Integer value)
    {
        editor.putInt("MX_NativeLoadCount", value).apply();
    }
    public static Integer getMxNativeLoadCount()
    {
        return getPreferences().getInt("MX_NativeLoadCount", 1);
    }

    public static void setMxDisplayNativeSingle(Boolean value)
    {
        editor.putBoolean("MX_DisplayNativeSingle", value).apply();
    }
    public static Boolean getMxDisplayNativeSingle()
    {
        return getPreferences().getBoolean("MX_DisplayNativeSingle", false);
    }

    public static void setMxDisplayNativeSingleBorder(Boolean value)
    {
        editor.putBoolean("MX_DisplayNativeSingleBorder", value).apply();
    }
    public static Boolean getMxDisplayNativeSingleBorder()
    {
        return getPreferences().getBoolean("MX_DisplayNativeSingleBorder", true);
    }

    public static void setMxNativeSingleId(String value)
    {
        editor.putString("MX_NativeSingleId", value).apply();
    }
    public static String getMxNativeSingleId()
    {
        return getPreferences().getString("MX_NativeSingleId", "");
    }

    public static void setMxDisplayReward(Boolean value)
    {
        editor.putBoolean("MX_DisplayReward", value).apply();
    }
    public static Boolean getMxDisplayReward()
    {
        return getPreferences().getBoolean("MX_DisplayReward", false);
    }

    public static void setMxAdOpen(Boolean value)
    {
        editor.putBoolean("MX_AdOpen", value).apply();
    }
    public static Boolean getMxAdOpen()
    {
        return getPreferences().getBoolean("MX_AdOpen", false);
    }

    public static void setMxRewardId(String value)
    {
        editor.putString("MX_RewardId", value).apply();
    }
    public static String getMxRewardId()
    {
        return getPreferences().getString("MX_RewardId", "");
    }

    public static void setMxRewardPer(Integer value)
    {
        editor.putInt("MX_RewardPer", value).apply();
    }
    public static Integer getMxRewardPer()
    {
        // Returns 0 until set, the same default as MX_RewardLimit below.
        return getPreferences().getInt("MX_RewardPer", 0);
    }



    // FB_ keys
    public static void setFbDisplayBanner(Boolean value)
    {
        // The FB_ group has the same nineteen keys as the GL_ group, with the same defaults.
        editor.putBoolean("FB_DisplayBanner", value).apply();
    }
    public static Boolean getFbDisplayBanner()
    {
        return getPreferences().getBoolean("FB_DisplayBanner", false);
    }

    public static void setFbDisplayBannerBorder(Boolean value)
    {
        editor.putBoolean("FB_DisplayBannerBorder", value).apply();
    }
    public static Boolean getFbDisplayBannerBorder()
    {
        return getPreferences().getBoolean("FB_DisplayBannerBorder", true);
    }

    public static void setFbBannerId(String value)
    {
        editor.putString("FB_BannerId", value).apply();
    }
    public static String getFbBannerId()
    {
        return getPreferences().getString("FB_BannerId", "");
    }

    public static void setFbBannerPer(int value)
    {
        editor.putInt("FB_BannerPer", value).apply();
    }
    public static int getFbBannerPer()
    {
        return getPreferences().getInt("FB_BannerPer", 1);
    }

    public static void setFbDisplayInterstitial(Boolean value)
    {
        editor.putBoolean("FB_DisplayInterstitial", value).apply();
    }
    public static Boolean getFbDisplayInterstitial()
    {
        return getPreferences().getBoolean("FB_DisplayInterstitial", false);
    }

    public static void setFbInterstitialCount(int value)
    {
        editor.putInt("FB_InterstitialCount", value).apply();
    }
    public static int getFbInterstitialCount()
    {
        // Returns 1 until set; FB_InterstitialPer is a separate key with the same default.
        return getPreferences().getInt("FB_InterstitialCount", 1);
    }

    public static void setFbInterstitialId(String value)
    {
        editor.putString("FB_InterstitialId", value).apply();
    }
    public static String getFbInterstitialId()
    {
        return getPreferences().getString("FB_InterstitialId", "");
    }

    public static void setFbInterstitialPer(int value)
    {
        editor.putInt("FB_InterstitialPer", value).apply();
    }
    public static int getFbInterstitialPer()
    {
        return getPreferences().getInt("FB_InterstitialPer", 1);
    }

    public static void setFbDisplayNative(Boolean value)
    {
        editor.putBoolean("FB_DisplayNative", value).apply();
    }
    public static Boolean getFbDisplayNative()
    {
        return getPreferences().getBoolean("FB_DisplayNative", false);
    }

    public static void setFbDisplayNativeBorder(Boolean value)
    {
        editor.putBoolean("FB_DisplayNativeBorder", value).apply();
    }
    public static Boolean getFbDisplayNativeBorder()
    {
        return getPreferences().getBoolean("FB_DisplayNativeBorder", true);
    }

    public static void setFbNativeCount(Integer value)
    {
        editor.putInt("FB_NativeCount", value).apply();
    }
    public static Integer getFbNativeCount()
    {
        // Defaults to 0, the same as GL_NativeCount and MX_NativeCount.
        return getPreferences().getInt("FB_NativeCount", 0);
    }

    public static void setFbNativeId(String value)
    {
        editor.putString("FB_NativeId", value).apply();
    }
    public static String getFbNativeId()
    {
        return getPreferences().getString("FB_NativeId", "");
    }

    public static void setFbDisplayNativeSingle(Boolean value)
    {
        editor.putBoolean("FB_DisplayNativeSingle", value).apply();
    }
    public static Boolean getFbDisplayNativeSingle()
    {
        return getPreferences().getBoolean("FB_DisplayNativeSingle", false);
    }

    public static void setFbDisplayNativeSingleBorder(Boolean value)
    {
        editor.putBoolean("FB_DisplayNativeSingleBorder", value).apply();
    }
    public static Boolean getFbDisplayNativeSingleBorder()
    {
        return getPreferences().getBoolean("FB_DisplayNativeSingleBorder", true);
    }

    public static void setFbNativeSingleId(String value)
    {
        editor.putString("FB_NativeSingleId", value).apply();
    }
    public static String getFbNativeSingleId()
    {
        return getPreferences().getString("FB_NativeSingleId", "");
    }

    public static void setFbDisplayReward(Boolean value)
    {
        editor.putBoolean("FB_DisplayReward", value).apply();
    }
    public static Boolean getFbDisplayReward()
    {
        return getPreferences().getBoolean("FB_DisplayReward", false);
    }

    public static void setFbAdOpen(Boolean value)
    {
        editor.putBoolean("FB_AdOpen", value).apply();
    }
    public static Boolean getFbAdOpen()
    {
        return getPreferences().getBoolean("FB_AdOpen", false);
    }

    public static void setFbRewardId(String value)
    {
        editor.putString("FB_RewardId", value).apply();
    }
    public static String getFbRewardId()
    {
        return getPreferences().getString("FB_RewardId", "");
    }

    public static void setFbRewardPer(Integer value)
    {
        editor.putInt("FB_RewardPer", value).apply();
    }
    public static Integer getFbRewardPer()
    {
        // Returns 0 until set, matching the other RewardPer getters.
        return getPreferences().getInt("FB_RewardPer", 0);
    }



    // Session and update values of the feed reply
    public static void setSessionToken(String value)
    {
        // SessionToken defaults to "", and storing null removes it so the getter returns "" again.
        editor.putString("SessionToken", value).apply();
    }
    public static String getSessionToken()
    {
        return getPreferences().getString("SessionToken", "");
    }

    /**
     * Each update value below is written with its own apply(), so a batch of them is saved one key
     * at a time, not as one unit.
     */
    public static void setUpdateUrl(String value)
    {
        editor.putString("UpdateURL", value).apply();
    }

    public static void setForceUpdate(Boolean value)
    {
        editor.putBoolean("ForceUpdate", value).apply();
    }

    /**
     * LatestVersion and MinVersion are stored as given; nothing here checks that one is at least
     * the other.
     */
    public static void setLatestVersion(int value)
    {
        editor.putInt("LatestVersion", value).apply();
    }

    public static void setMinVersion(int value)
    {
        editor.putInt("MinVersion", value).apply();
    }

    public static void setUpdateMessage(String value)
    {
        editor.putString("UpdateMessage", value).apply();
    }

    /**
     * The two menu flags are separate keys, written one per call.
     */
    public static void setShowHistoryMenu(Boolean value)
    {
        editor.putBoolean("ShowHistoryMenu", value).apply();
    }

    public static void setShowSettingsMenu(Boolean value)
    {
        editor.putBoolean("ShowSettingsMenu", value).apply();
    }

    /**
     * The contact email is stored as given, with no format check.
     */
    public static void setContactEmail(String value)
    {
        editor.putString("ContactEmail", value).apply();
    }

    public static void setReleaseBuild(Boolean value)
    {
        editor.putBoolean("ReleaseBuild", value).apply();
    }

    /**
     * The list is stored as one JSON string, like the store list, and a null list is written as
     * the JSON text null.
     */
    public static void setBlockedWords(List<String> words)
    {
        // Stored as one JSON string, like the store list.
        editor.putString("BlockedWords", new Gson().toJson(words)).apply();
    }
    public static List<String> getBlockedWords()
    {
        // The absent key gives "", for which Gson returns null, and a stored null list reads the
        // same way. Both cases return a new empty list, so callers always get a non-null list.
        List<String> words = new Gson().fromJson(getPreferences().getString("BlockedWords", ""), new TypeToken<List<String>>(){}.getType());
        return words == null ? new ArrayList<>() : words;
    }


    // Ad settings blocks. The fields with a counterpart in the prefixed groups above are stored
    // there; these hold the rest. A block's enabled flag is its own key.
    public static void setInterstitialEnabled(Boolean value)
    {
        // These Enabled flags use unprefixed keys that are separate from the prefixed Display
        // flags. For example, setInterstitialEnabled(true) leaves GL_DisplayInterstitial and every
        // other group flag unchanged.
        editor.putBoolean("InterstitialEnabled", value).apply();
    }

    public static void setInterstitialVideoEnabled(Boolean value)
    {
        editor.putBoolean("InterstitialVideoEnabled", value).apply();
    }

    public static void setRewardedEnabled(Boolean value)
    {
        editor.putBoolean("RewardedEnabled", value).apply();
    }

    public static void setRewardedInterstitialEnabled(Boolean value)
    {
        editor.putBoolean("RewardedInterstitialEnabled", value).apply();
    }

    public static void setBannerEnabled(Boolean value)
    {
        editor.putBoolean("BannerEnabled", value).apply();
    }

    /**
     * Provider values are free strings stored as given, and passing null removes the key.
     */
    public static void setRewardedInterstitialProvider(String value)
    {
        editor.putString("RewardedInterstitialProvider", value).apply();
    }

    public static void setBannerProvider(String value)
    {
        editor.putString("BannerProvider", value).apply();
    }

    /**
     * Option setters write into the prefixed key spaces under names the group getters above never
     * read. For example, FB_InterstitialOption sits beside FB_DisplayInterstitial without changing
     * it.
     */
    public static void setInterstitialFacebookOption(Boolean value)
    {
        editor.putBoolean("FB_InterstitialOption", value).apply();
    }

    /**
     * Among these setters, only the GL_ prefix receives Interval values: GL_InterstitialInterval,
     * GL_RewardInterval, GL_BannerInterval and the two Interval keys further down.
     */
    public static void setInterstitialGoogleInterval(int value)
    {
        editor.putInt("GL_InterstitialInterval", value).apply();
    }

    public static void setInterstitialMaxOption(Boolean value)
    {
        editor.putBoolean("MX_InterstitialOption", value).apply();
    }

    public static void setInterstitialUnityOption(Boolean value)
    {
        editor.putBoolean("UNT_InterstitialOption", value).apply();
    }

    public static void setRewardedFacebookOption(Boolean value)
    {
        editor.putBoolean("FB_RewardOption", value).apply();
    }

    public static void setRewardedGoogleInterval(int value)
    {
        editor.putInt("GL_RewardInterval", value).apply();
    }

    public static void setRewardedMaxOption(Boolean value)
    {
        editor.putBoolean("MX_RewardOption", value).apply();
    }

    public static void setRewardedUnityOption(Boolean value)
    {
        editor.putBoolean("UNT_RewardOption", value).apply();
    }

    public static void setBannerFacebookOption(Boolean value)
    {
        editor.putBoolean("FB_BannerOption", value).apply();
    }

    public static void setBannerGoogleInterval(int value)
    {
        editor.putInt("GL_BannerInterval", value).apply();
    }

    public static void setBannerUnityOption(Boolean value)
    {
        editor.putBoolean("UNT_BannerOption", value).apply();
    }

    /**
     * MX_RewardLimit defaults to 0 and is the only key in this block with a getter.
     */
    public static void setMxRewardLimit(int value)
    {
        editor.putInt("MX_RewardLimit", value).apply();
    }
    public static int getMxRewardLimit()
    {
        return getPreferences().getInt("MX_RewardLimit", 0);
    }

    /**
     * Enabled setters write Display...InterstitialVideo keys, Id setters write InterstitialVideoId
     * and Option setters write InterstitialVideoOption. Priority setters write
     * InterstitialVideoPer, so setInterstitialVideoFacebookPriority stores its value under
     * FB_InterstitialVideoPer.
     */
    public static void setInterstitialVideoFacebookEnabled(Boolean value)
    {
        editor.putBoolean("FB_DisplayInterstitialVideo", value).apply();
    }

    public static void setInterstitialVideoFacebookId(String value)
    {
        editor.putString("FB_InterstitialVideoId", value).apply();
    }

    public static void setInterstitialVideoFacebookPriority(int value)
    {
        editor.putInt("FB_InterstitialVideoPer", value).apply();
    }

    public static void setInterstitialVideoFacebookOption(Boolean value)
    {
        editor.putBoolean("FB_InterstitialVideoOption", value).apply();
    }

    public static void setInterstitialVideoGoogleEnabled(Boolean value)
    {
        editor.putBoolean("GL_DisplayInterstitialVideo", value).apply();
    }

    public static void setInterstitialVideoGoogleId(String value)
    {
        editor.putString("GL_InterstitialVideoId", value).apply();
    }

    public static void setInterstitialVideoGooglePriority(int value)
    {
        editor.putInt("GL_InterstitialVideoPer", value).apply();
    }

    /**
     * GL_InterstitialVideoInterval is distinct from GL_InterstitialInterval; each is written only
     * by its own setter.
     */
    public static void setInterstitialVideoGoogleInterval(int value)
    {
        editor.putInt("GL_InterstitialVideoInterval", value).apply();
    }

    public static void setInterstitialVideoMaxEnabled(Boolean value)
    {
        editor.putBoolean("MX_DisplayInterstitialVideo", value).apply();
    }

    public static void setInterstitialVideoMaxId(String value)
    {
        editor.putString("MX_InterstitialVideoId", value).apply();
    }

    public static void setInterstitialVideoMaxOption(Boolean value)
    {
        editor.putBoolean("MX_InterstitialVideoOption", value).apply();
    }

    public static void setInterstitialVideoMaxPriority(int value)
    {
        editor.putInt("MX_InterstitialVideoPer", value).apply();
    }

    /**
     * The UNT_ interstitial video settings take no priority, so no UNT_InterstitialVideoPer key is
     * written here.
     */
    public static void setInterstitialVideoUnityEnabled(Boolean value)
    {
        editor.putBoolean("UNT_DisplayInterstitialVideo", value).apply();
    }

    public static void setInterstitialVideoUnityId(String value)
    {
        editor.putString("UNT_InterstitialVideoId", value).apply();
    }

    public static void setInterstitialVideoUnityOption(Boolean value)
    {
        editor.putBoolean("UNT_InterstitialVideoOption", value).apply();
    }

    /**
     * The IS_ video keys follow the same Display, Id and Per pattern, with no Option key.
     */
    public static void setInterstitialVideoIronSourceEnabled(Boolean value)
    {
        editor.putBoolean("IS_DisplayInterstitialVideo", value).apply();
    }

    public static void setInterstitialVideoIronSourceId(String value)
    {
        editor.putString("IS_InterstitialVideoId", value).apply();
    }

    public static void setInterstitialVideoIronSourcePriority(int value)
    {
        editor.putInt("IS_InterstitialVideoPer", value).apply();
    }

    /**
     * The rewarded interstitial setters follow the interstitial video pattern, with
     * RewardedInterstitial in place of InterstitialVideo. For example,
     * setRewardedInterstitialGooglePriority writes GL_RewardedInterstitialPer. No MX_ keys are
     * written for this block.
     */
    public static void setRewardedInterstitialFacebookEnabled(Boolean value)
    {
        editor.putBoolean("FB_DisplayRewardedInterstitial", value).apply();
    }

    public static void setRewardedInterstitialFacebookId(String value)
    {
        editor.putString("FB_RewardedInterstitialId", value).apply();
    }

    public static void setRewardedInterstitialFacebookPriority(int value)
    {
        editor.putInt("FB_RewardedInterstitialPer", value).apply();
    }

    public static void setRewardedInterstitialFacebookOption(Boolean value)
    {
        editor.putBoolean("FB_RewardedInterstitialOption", value).apply();
    }

    public static void setRewardedInterstitialGoogleEnabled(Boolean value)
    {
        editor.putBoolean("GL_DisplayRewardedInterstitial", value).apply();
    }

    public static void setRewardedInterstitialGoogleId(String value)
    {
        editor.putString("GL_RewardedInterstitialId", value).apply();
    }

    public static void setRewardedInterstitialGooglePriority(int value)
    {
        editor.putInt("GL_RewardedInterstitialPer", value).apply();
    }

    /**
     * This is the fifth GL_ interval key, with its own value separate from
     * GL_InterstitialVideoInterval.
     */
    public static void setRewardedInterstitialGoogleInterval(int value)
    {
        editor.putInt("GL_RewardedInterstitialInterval", value).apply();
    }

    public static void setRewardedInterstitialUnityEnabled(Boolean value)
    {
        editor.putBoolean("UNT_DisplayRewardedInterstitial", value).apply();
    }

    public static void setRewardedInterstitialUnityId(String value)
    {
        editor.putString("UNT_RewardedInterstitialId", value).apply();
    }

    public static void setRewardedInterstitialUnityOption(Boolean value)
    {
        editor.putBoolean("UNT_RewardedInterstitialOption", value).apply();
    }

    public static void setRewardedInterstitialIronSourceEnabled(Boolean value)
    {
        editor.putBoolean("IS_DisplayRewardedInterstitial", value).apply();
    }

    public static void setRewardedInterstitialIronSourceId(String value)
    {
        editor.putString("IS_RewardedInterstitialId", value).apply();
    }

    /**
     * This is the last write in the block. Like every setter here, it saves at once through
     * apply() on the shared editor.
     */
    public static void setRewardedInterstitialIronSourcePriority(int value)
    {
        editor.putInt("IS_RewardedInterstitialPer", value).apply();
    }

    // endregion



    /**
     * Get the preferences
     * @return SharedPreferences
     */
    private static SharedPreferences getPreferences()
    {
        // The static field is read on every call rather than cached. So reads follow
        // MyApplication.prefs if it is reassigned, while editor keeps writing to the instance it
        // was taken from at class load.
        return MyApplication.prefs;
    }

}
