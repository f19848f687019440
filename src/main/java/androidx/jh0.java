package androidx;

import android.graphics.PointF;

import java.io.IOException;

/** Reads keyframes. */
final class jh0 {
    private static final e40.a NAMES = e40.a.a("t", "s", "e");

    private jh0() {
    }

    /** Reads a keyframe of points, scaled to pixels. */
    static h50<PointF> a(e40 reader, e80 composition) throws IOException {
        return b(reader, y81.e(), PointFParser.instance);
    }

    /**
     * Reads a keyframe object: "t" its start frame, "s" its start value, "e" its end value. Any
     * other token starts a fixed value.
     */
    static <T> h50<T> b(e40 reader, float scale, JsonValueParser<T> values) throws IOException {
        if (reader.t0() != e40.b.BEGIN_OBJECT) {
            return new h50<>(values.parse(reader, scale));
        }
        float startFrame = 0;
        T startValue = null;
        T endValue = null;
        reader.w();
        while (reader.L()) {
            switch (reader.w0(NAMES)) {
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
                    reader.x0();
                    reader.A0();
            }
        }
        reader.H();
        return new h50<>(startValue, endValue, startFrame, null);
    }
}
