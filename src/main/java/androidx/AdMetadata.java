/*
 * Holds a loaded ad's metadata as a map of string values, stored as given and not copied.
 */
package androidx;

import java.util.Map;

/**
 * Metadata of a loaded ad, as named values.
 */
public final class AdMetadata {
    public final Map<String, String> values;

    public AdMetadata(Map<String, String> values) {
        this.values = values;
    }
}
