/*
 * Each getter and setter goes straight to MyApplication.secondaryPrefs, so that field must hold
 * the preferences before any call. Setters use apply(), which updates memory at once and writes to
 * disk in the background, so a read right after a set sees the new value. Getters fall back to a
 * default when a key was never written.
 */
package androidx;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Static access to MyApplication.secondaryPrefs: the user's session, the terms acceptance and the
 * switches of the feed reply. Each key literal appears in its getter and its setter.
 */
public class AppConfig
{
    public static boolean isTermsAccepted()
    {
        // False until setTermsAccepted(true) is stored.
        return getPreferences().getBoolean("TermsAccepted", false);
    }
    public static void setTermsAccepted(boolean value)
    {
        getPreferences().edit().putBoolean("TermsAccepted", value).apply();
    }

    public static void setUserId(String value)
    {
        getPreferences().edit().putString("UserId", value).apply();
    }

    public static void setAuthToken(String value)
    {
        getPreferences().edit().putString("AuthToken", value).apply();
    }

    public static void setLoggedIn(boolean value)
    {
        getPreferences().edit().putBoolean("LoggedIn", value).apply();
    }

    /**
     * Forgets the user and the session token; the terms acceptance stays.
     */
    public static void clearSession()
    {
        // One edit removes the three keys together in a single apply.
        getPreferences().edit().remove("UserId").remove("AuthToken").remove("LoggedIn").apply();
        AppPreferences.setSessionToken("");
    }

    public static String getNotice()
    {
        return getPreferences().getString("Notice", "");
    }
    public static void setNotice(String value)
    {
        getPreferences().edit().putString("Notice", value).apply();
    }

    /**
     * The surprise event is the feed's promo: the one key behind the button and the reply flag.
     */
    public static boolean isSurpriseEnabled()
    {
        // Reads the key setPromoEnabled writes; false until it is first stored.
        return getPreferences().getBoolean("PromoEnabled", false);
    }
    public static void setPromoEnabled(boolean value)
    {
        getPreferences().edit().putBoolean("PromoEnabled", value).apply();
    }

    public static void setRatingEnabled(boolean value)
    {
        getPreferences().edit().putBoolean("RatingEnabled", value).apply();
    }

    public static void setSupportEmail(String value)
    {
        getPreferences().edit().putString("SupportEmail", value).apply();
    }

    public static void setConsentRequired(boolean value)
    {
        getPreferences().edit().putBoolean("ConsentRequired", value).apply();
    }

    /**
     * Story ids kept out of the in-app web view. Nothing stored gives an empty list.
     */
    public static List<String> getRestrictedList()
    {
        // The TypeToken subclass carries the List<String> type that a raw class would lose. A
        // stored ["12", "40"] gives two ids; Gson gives null for the empty default, caught below,
        // and throws JsonSyntaxException on malformed text.
        List<String> ids = new Gson().fromJson(getPreferences().getString("RestrictedList", ""), new TypeToken<List<String>>(){}.getType());
        return ids == null ? new ArrayList<>() : ids;
    }

    private static SharedPreferences getPreferences()
    {
        // Every accessor reads this field afresh on each call, not a kept copy.
        return MyApplication.secondaryPrefs;
    }
}
