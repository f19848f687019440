/*
 * Each AdsListener constant is itself an AdsEvents.Listener, so it can go straight to
 * AdsRegistry.addListener; BODY's lines appear at debug level under the tag "Ads".
 */
package androidx;

import android.util.Log;

public class AdsConfig {
    /**
     * The two listeners MyApplication chooses from: BODY logs each event, NONE drops it.
     */
    public enum AdsListener implements AdsEvents.Listener {
        NONE {
            @Override
            public void onEvent(String event) {
            }
        },
        BODY {
            @Override
            public void onEvent(String event) {
                Log.d("Ads", event);
            }
        }
    }
}
