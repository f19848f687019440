package androidx;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reads animatable numbers. */
final class y2 {
    private static final e40.a NAMES = e40.a.a("k");

    /** A number, or the first number of an array, scaled. */
    private static final JsonValueParser<Float> FLOAT = (reader, scale) -> {
        if (reader.peek() != JsonTokenReader.Token.BEGIN_ARRAY) {
            return (float) reader.nextDouble() * scale;
        }
        reader.beginArray();
        float value = (float) reader.nextDouble() * scale;
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    };

    private y2() {
    }

    /** Reads {@code {"k": value}}, the value a number or an array of keyframes, in pixels. */
    static j2 e(e40 reader, e80 composition) throws IOException {
        List<h50<Float>> keyframes = new ArrayList<>();
        reader.w();
        while (reader.L()) {
            if (reader.w0(NAMES) != 0) {
                reader.x0();
                reader.A0();
            } else if (reader.t0() == e40.b.BEGIN_ARRAY) {
                reader.f();
                while (reader.L()) {
                    keyframes.add(jh0.b(reader, y81.e(), FLOAT));
                }
                reader.E();
            } else {
                keyframes.add(new h50<>(FLOAT.parse(reader, y81.e())));
            }
        }
        reader.H();
        k50.b(keyframes);
        return new j2(keyframes);
    }
}
