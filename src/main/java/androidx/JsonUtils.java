/*
 * Delegates straight to JsonParsing.readPoint; a JsonReader fits there because it extends
 * JsonTokenReader.
 */
package androidx;

import android.graphics.PointF;

import java.io.IOException;

/** JSON reading for animations. */
final class JsonUtils {
    private JsonUtils() {
    }

    /** Reads a point, scaled. */
    static PointF jsonToPoint(JsonReader reader, float scale) throws IOException {
        return JsonParsing.readPoint(reader, scale);
    }
}
