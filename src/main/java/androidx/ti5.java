package androidx;

import java.util.Map;

/**
 * Metadata of a loaded ad, as named values.
 */
public final class ti5 {
    public final Map<String, String> a;

    public ti5(Map<String, String> values) {
        this.a = values;
    }
}
