/*
 * Adds the stored ads id as "adsid" on the object that zzbu.zzf gives for the body and the name
 * "pii".
 */
package androidx;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.zzbu;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrustlessTokenAppender implements TokenAppender {
    private final String adsId;

    public TrustlessTokenAppender(String adsId) {
        this.adsId = adsId;
    }

    @Override
    public final void apply(Object body) {
        // body must be a JSONObject, or the cast throws ClassCastException.
        JSONObject json = (JSONObject) body;
        try {
            // A null or empty id leaves the body unchanged.
            if (!TextUtils.isEmpty(this.adsId)) {
                zzbu.zzf(json, "pii").put("adsid", this.adsId);
            }
        } catch (JSONException e) {
            // A JSONException is logged and not rethrown.
            AdLogger.logException("Failed putting trustless token.", e);
        }
    }
}
