/*
 * Reads locale and time zone afresh on each addTo call.
 */
package androidx;

import android.content.Context;

import java.util.Map;
import java.util.TimeZone;

/** Signals of the context's setting: its locale (loc) and the time zone (tz). */
final class ContextSignalSource {
    private final Context context;

    private ContextSignalSource(Context context) {
        this.context = context;
    }

    static ContextSignalSource create(Context context) {
        // Prefers the application context and falls back to the given one when that is null.
        return new ContextSignalSource(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    void addTo(Map<String, String> values) {
        // Only the first locale of the list is sent, as a language tag such as "en-US".
        values.put("loc", context.getResources().getConfiguration().getLocales().get(0).toLanguageTag());
        values.put("tz", TimeZone.getDefault().getID());
    }
}
