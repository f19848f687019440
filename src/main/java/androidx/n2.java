package androidx;

import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class n2 {
    /**
     * An array is read as keyframes until it ends, then the list goes through k50.b. Any other
     * token is read as one fixed value wrapped in a single keyframe.
     */
    public static m2 a(e40 reader, e80 composition) throws IOException {
        List keyframes = new ArrayList<>();
        if (reader.t0() == e40.b.BEGIN_ARRAY) {
            reader.f();
            while (reader.L()) {
                keyframes.add(jh0.a(reader, composition));
            }
            reader.E();
            k50.b(keyframes);
        } else {
            keyframes.add(new h50(p40.e(reader, y81.e())));
        }
        return new m2(keyframes);
    }

    static x2<PointF, PointF> b(e40 reader, e80 composition) throws IOException {
        boolean expressionFound;
        reader.w();
        m2 pathValue = null;
        j2 yValue = null;
        j2 xValue = null;
        boolean hasExpressions = false;
        // Names map by index to "k", "x" and "y". Unknown names are skipped along with their
        // values.
        while (reader.t0() != e40.b.END_OBJECT) {
            int w0 = reader.w0(a);
            if (w0 != 0) {
                if (w0 != 1) {
                    if (w0 != 2) {
                        reader.x0();
                        reader.A0();
                    } else {
                        if (reader.t0() != e40.b.STRING) {
                            yValue = y2.e(reader, composition);
                        } else {
                            // string values are expressions and are skipped
                            expressionFound = true;
                            reader.A0();
                            hasExpressions = expressionFound;
                        }
                    }
                } else if (reader.t0() != e40.b.STRING) {
                    xValue = y2.e(reader, composition);
                } else {
                    expressionFound = true;
                    reader.A0();
                    hasExpressions = expressionFound;
                }
            } else {
                pathValue = a(reader, composition);
            }
        }
        reader.H();
        if (hasExpressions) {
            composition.a("Lottie doesn't support expressions.");
        }
        // When "k" is present, the path value wins and any x or y read is discarded.
        if (pathValue != null) {
            return pathValue;
        }
        return new r2(xValue, yValue);
    }

    /**
     * The order of these names fixes the 0/1/2 indexes used by w0 in b.
     */
    private static final e40.a a = e40.a.a("k", "x", "y");
}
