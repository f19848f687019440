/*
 * Turns a point written as a JSON array or as an object into a scaled PointF, reading tokens
 * through JsonTokenReader.
 */
package androidx;

import android.graphics.PointF;

import java.io.IOException;

/** Reads common shapes of JSON values. */
public final class JsonParsing {
    private JsonParsing() {
    }

    /** Reads a point from {@code [x, y, ...]} or {@code {"x": x, "y": y}}, scaled. */
    public static PointF readPoint(JsonTokenReader reader, float scale) throws IOException {
        // Both stay 0 when the object form has no x or no y key.
        float x = 0;
        float y = 0;
        JsonTokenReader.Token token = reader.peek();
        if (token == JsonTokenReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            x = (float) reader.nextDouble();
            y = (float) reader.nextDouble();
            // Numbers after the second one, such as the 3 in [1, 2, 3], are skipped.
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
        } else if (token == JsonTokenReader.Token.BEGIN_OBJECT) {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("x")) {
                    x = (float) reader.nextDouble();
                } else if (name.equals("y")) {
                    y = (float) reader.nextDouble();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } else {
            throw new IllegalArgumentException("Unknown point starts with " + token);
        }
        // Both forms are scaled the same way: [2, 3] with scale 1.5 gives (3.0, 4.5).
        return new PointF(x * scale, y * scale);
    }
}
