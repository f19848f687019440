/*
 * Reads one keyframe, either as a fixed value or as an object with t, s and e, and leaves endFrame
 * null for KeyframesParser.setEndFrames to fill. Values come from a JsonValueParser, scaled by the
 * caller's factor.
 */
package androidx;

import android.graphics.PointF;

import java.io.IOException;

/** Reads keyframes. */
final class KeyframeParser {
    /**
     * Indices 0, 1 and 2 here are the case labels in parse.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("t", "s", "e");

    private KeyframeParser() {
    }

    /** Reads a keyframe of points, scaled to pixels. */
    static Keyframe<PointF> parsePointKeyframe(JsonReader reader, LottieComposition composition) throws IOException {
        // The point scale comes from DisplayUtils.dpScale().
        return parse(reader, DisplayUtils.dpScale(), PointFParser.instance);
    }

    /**
     * Reads a keyframe object: "t" its start frame, "s" its start value, "e" its end value. Any
     * other token starts a fixed value.
     */
    static <T> Keyframe<T> parse(JsonReader reader, float scale, JsonValueParser<T> values) throws IOException {
        if (reader.peekToken() != JsonReader.TokenType.BEGIN_OBJECT) {
            // A non-object such as [1, 2] is one value held across all frames.
            return new Keyframe<>(values.parse(reader, scale));
        }
        float startFrame = 0;
        T startValue = null;
        T endValue = null;
        reader.openObject();
        while (reader.hasNextElement()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = values.parse(reader, scale);
                    break;
                case 2:
                    endValue = values.parse(reader, scale);
                    break;
                default:
                    // selectName left the unknown name unread, so the name is skipped before its
                    // value.
                    reader.skipName();
                    reader.skipNextValue();
            }
        }
        reader.closeObject();
        // {"t": 10, "s": [1, 2]} gives startFrame 10 and a start value, with a null end value and
        // null endFrame.
        return new Keyframe<>(startValue, endValue, startFrame, null);
    }
}
