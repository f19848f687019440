package androidx;

import android.graphics.PointF;

import java.io.IOException;

/** JSON reading for animations. */
final class p40 {
    private p40() {
    }

    /** Reads a point, scaled. */
    static PointF e(e40 reader, float scale) throws IOException {
        return JsonParsing.readPoint(reader, scale);
    }
}
