/*
 * Stores the user's claim choices in MyApplication.secondaryPrefs, which must be set before any
 * call. Each list is saved whole as one Gson JSON string under its key, so callers read a list,
 * change it and write it back. Flags that were never stored have fixed defaults: claims are
 * enabled, and copy-link mode and do-not-ask are off.
 */
package androidx;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * What the user did with stories and events, in MyApplication.secondaryPrefs: claimed story ids,
 * read event ids and the claim dialog choices. Lists are stored as one JSON string each.
 */
public class StoryPrefs
{
    public static List<String> getClaimedLinks()
    {
        return getList("ClaimedLinks");
    }
    public static void setClaimedLinks(List<String> ids)
    {
        putList("ClaimedLinks", ids);
    }

    public static List<String> getReadIds()
    {
        return getList("ReadIds");
    }
    public static void saveReadIds(List<String> ids)
    {
        putList("ReadIds", ids);
    }

    /** Claims of events are sent unless this is switched off. */
    public static boolean isEnabled()
    {
        return getPreferences().getBoolean("ClaimEnabled", true);
    }

    /** In copy-link mode the claim button copies the link instead of opening it. */
    public static boolean isCopyLinkMode()
    {
        return getPreferences().getBoolean("CopyLinkMode", false);
    }

    /** Set when the user ticks "do not ask again" on the claim confirmation. */
    public static boolean isDoNotAsk()
    {
        return getPreferences().getBoolean("DoNotAsk", false);
    }
    public static void setDoNotAsk(boolean value)
    {
        getPreferences().edit().putBoolean("DoNotAsk", value).apply();
    }

    private static List<String> getList(String key)
    {
        // A new list on every call, so callers may add to it and store it back.
        List<String> list = new Gson().fromJson(getPreferences().getString(key, ""), new TypeToken<List<String>>(){}.getType());
        // An absent key yields "", which Gson parses to null, so a missing list reads as empty
        // rather than null.
        return list == null ? new ArrayList<>() : list;
    }

    private static void putList(String key, List<String> list)
    {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getList right after sees the new list.
        getPreferences().edit().putString(key, new Gson().toJson(list)).apply();
    }

    private static SharedPreferences getPreferences()
    {
        return MyApplication.secondaryPrefs;
    }
}
