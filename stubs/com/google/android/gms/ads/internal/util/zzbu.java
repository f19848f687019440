// Stand-in for Google Mobile Ads: internal.util.zzbu, JSON helpers.
package com.google.android.gms.ads.internal.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class zzbu {
    /** Returns the object under the key, putting a new empty one there first if there is none. */
    public static JSONObject zzf(JSONObject json, String key) throws JSONException {
        JSONObject child = json.optJSONObject(key);
        if (child == null) {
            child = new JSONObject();
            json.put(key, child);
        }
        return child;
    }
}
