/*
 * Reads animated points. parse takes either an array of point keyframes or one fixed point scaled
 * by DisplayUtils.dpScale. parseSplitPath reads an object whose "k" holds a whole point, or whose
 * "x" and "y" hold separate animated numbers read by AnimatableValueParser.parseFloat. String
 * values there are expressions, which are skipped and reported once as a warning on the
 * composition.
 */
package androidx;

import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AnimatablePathValueParser {
    /**
     * An array is read as keyframes until it ends, then the list goes through KeyframesParser.setEndFrames. Any other
     * token is read as one fixed value wrapped in a single keyframe.
     */
    public static AnimatablePathValue parse(JsonReader reader, LottieComposition composition) throws IOException {
        List<Keyframe<PointF>> keyframes = new ArrayList<>();
        if (reader.peekToken() == JsonReader.TokenType.BEGIN_ARRAY) {
            reader.openArray();
            while (reader.hasNextElement()) {
                keyframes.add(KeyframeParser.parsePointKeyframe(reader, composition));
            }
            reader.closeArray();
            KeyframesParser.setEndFrames(keyframes);
        } else {
            // This branch skips setEndFrames; only the array form gets end frames.
            keyframes.add(new Keyframe<>(JsonUtils.jsonToPoint(reader, DisplayUtils.dpScale())));
        }
        return new AnimatablePathValue(keyframes);
    }

    /**
     * Example: {"x": {"k": 10}, "y": "expr"} reads x through parseFloat, skips y and sets
     * hasExpressions, so one warning is added and a split value with a null y comes back.
     */
    static AnimatableValue<PointF, PointF> parseSplitPath(JsonReader reader, LottieComposition composition) throws IOException {
        reader.openObject();
        AnimatablePathValue pathValue = null;
        AnimatableFloatValue yValue = null;
        AnimatableFloatValue xValue = null;
        boolean hasExpressions = false;
        // Names map by index to "k", "x" and "y". Unknown names are skipped along with their
        // values.
        while (reader.peekToken() != JsonReader.TokenType.END_OBJECT) {
            int nameIndex = reader.selectName(NAMES);
            if (nameIndex != 0) {
                if (nameIndex != 1) {
                    if (nameIndex != 2) {
                        // Both the unmatched name and its value are consumed, so the next peek
                        // sees the following name or the end of the object.
                        reader.skipName();
                        reader.skipNextValue();
                    } else {
                        if (reader.peekToken() != JsonReader.TokenType.STRING) {
                            yValue = AnimatableValueParser.parseFloat(reader, composition);
                        } else {
                            // string values are expressions and are skipped
                            reader.skipNextValue();
                            hasExpressions = true;
                        }
                    }
                } else if (reader.peekToken() != JsonReader.TokenType.STRING) {
                    xValue = AnimatableValueParser.parseFloat(reader, composition);
                } else {
                    reader.skipNextValue();
                    hasExpressions = true;
                }
            } else {
                // Since "k" goes through parse, it may be a keyframe array or one point.
                pathValue = parse(reader, composition);
            }
        }
        reader.closeObject();
        // One warning, however many of x and y were expressions.
        if (hasExpressions) {
            composition.addWarning("Lottie doesn't support expressions.");
        }
        // When "k" is present, the path value wins and any x or y read is discarded.
        if (pathValue != null) {
            return pathValue;
        }
        // Fields never seen stay null, so an empty object gives a split value with null x and y.
        return new AnimatableSplitDimensionPathValue(xValue, yValue);
    }

    /**
     * The order of these names fixes the 0/1/2 indexes used by selectName in parseSplitPath.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("k", "x", "y");
}
