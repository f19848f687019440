package androidx;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gathers the parameters of an event.
 */
public final class nj4 {
    private final Map<String, String> a = Collections.synchronizedMap(new LinkedHashMap<>());

    /** The parameters gathered so far; puts into it add to the event. */
    public final Map<String, String> a() {
        return this.a;
    }

    public final void b(ti5 adMetadata) {
        this.a.putAll(adMetadata.a);
    }

    public final void c(Map<String, String> impressionData) {
        this.a.putAll(impressionData);
    }
}
