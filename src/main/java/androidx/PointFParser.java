/*
 * Singleton parser that turns the next JSON value into a PointF scaled by the given factor.
 */
package androidx;

import android.graphics.PointF;

import java.io.IOException;

public class PointFParser implements JsonValueParser<PointF> {
    public static final PointFParser instance = new PointFParser();

    private PointFParser() {
    }

    @Override
    public PointF parse(JsonTokenReader reader, float scale) throws IOException {
        // Arrays and objects go to JsonParsing.readPoint; a leading number is read as x, followed
        // by y.
        JsonTokenReader.Token token = reader.peek();
        if (token == JsonTokenReader.Token.BEGIN_ARRAY) {
            return JsonParsing.readPoint(reader, scale);
        }
        if (token == JsonTokenReader.Token.BEGIN_OBJECT) {
            return JsonParsing.readPoint(reader, scale);
        }
        if (token != JsonTokenReader.Token.NUMBER) {
            // Any other token throws IllegalArgumentException naming it.
            throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
        }
        // Example: numbers 3, 4, 5 with scale 2 give (6, 8); the 5 and any later values are
        // skipped until hasNext is false.
        PointF pointF = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        return pointF;
    }
}
