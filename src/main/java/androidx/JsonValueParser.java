/*
 * Implemented once per value type, it lets KeyframeParser read any keyframe value.
 */
package androidx;

import java.io.IOException;

/** Reads one value of type V from JSON, scaling its lengths by {@code scale}. */
public interface JsonValueParser<V> {
    V parse(JsonTokenReader reader, float scale) throws IOException;
}
