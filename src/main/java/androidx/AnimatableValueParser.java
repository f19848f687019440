/*
 * Reads an animated float from an object whose "k" holds a number or an array of keyframes; FLOAT
 * reads each value, multiplied by DisplayUtils.dpScale.
 */
package androidx;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reads animatable numbers. */
final class AnimatableValueParser {
    /**
     * Only "k" is read; every other name is skipped with its value.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("k");

    /** A number, or the first number of an array, scaled. */
    private static final JsonValueParser<Float> FLOAT = (reader, scale) -> {
        if (reader.peek() != JsonTokenReader.Token.BEGIN_ARRAY) {
            // Example: 2.5 with a scale of 3 gives 7.5.
            return (float) reader.nextDouble() * scale;
        }
        reader.beginArray();
        float value = (float) reader.nextDouble() * scale;
        // The rest is skipped so endArray can close the array: [4, 9] yields only 4 times the
        // scale.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    };

    private AnimatableValueParser() {
    }

    /** Reads {@code {"k": value}}, the value a number or an array of keyframes, in pixels. */
    static AnimatableFloatValue parseFloat(JsonReader reader, LottieComposition composition) throws IOException {
        List<Keyframe<Float>> keyframes = new ArrayList<>();
        reader.openObject();
        while (reader.hasNextElement()) {
            if (reader.selectName(NAMES) != 0) {
                reader.skipName();
                reader.skipNextValue();
            } else if (reader.peekToken() == JsonReader.TokenType.BEGIN_ARRAY) {
                reader.openArray();
                while (reader.hasNextElement()) {
                    keyframes.add(KeyframeParser.parse(reader, DisplayUtils.dpScale(), FLOAT));
                }
                reader.closeArray();
            } else {
                // A plain number becomes a single keyframe.
                keyframes.add(new Keyframe<>(FLOAT.parse(reader, DisplayUtils.dpScale())));
            }
        }
        reader.closeObject();
        // Without "k" the list stays empty and still goes through setEndFrames.
        KeyframesParser.setEndFrames(keyframes);
        return new AnimatableFloatValue(keyframes);
    }
}
