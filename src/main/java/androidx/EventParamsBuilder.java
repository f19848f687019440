/*
 * Gathers event parameters into one insertion-ordered map. A later put of the same key replaces
 * the value but keeps the key's first position.
 */
package androidx;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gathers the parameters of an event.
 */
public final class EventParamsBuilder {
    /**
     * Each single call on the map is synchronized; iterating the map returned by getParams needs a
     * manual lock on that map.
     */
    private final Map<String, String> params = Collections.synchronizedMap(new LinkedHashMap<>());

    /** The parameters gathered so far; puts into it add to the event. */
    public final Map<String, String> getParams() {
        return this.params;
    }

    public final void addAdMetadata(AdMetadata adMetadata) {
        this.params.putAll(adMetadata.values);
    }

    public final void addImpressionData(Map<String, String> impressionData) {
        this.params.putAll(impressionData);
    }
}
