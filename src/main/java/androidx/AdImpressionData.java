/*
 * Holds an ad impression's named string values in a final field. The map is stored as given, not
 * copied.
 */
package androidx;

import java.util.Map;

/**
 * Data of an ad impression, as named values.
 */
public final class AdImpressionData {
    public final Map<String, String> values;

    public AdImpressionData(Map<String, String> values) {
        this.values = values;
    }
}
