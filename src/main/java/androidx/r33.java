package androidx;

import java.util.Map;

/**
 * Data of an ad impression, as named values.
 */
public final class r33 {
    public final Map<String, String> b;

    public r33(Map<String, String> values) {
        this.b = values;
    }
}
