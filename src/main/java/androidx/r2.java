package androidx;

import android.graphics.PointF;

/** An animated point whose x and y are animated apart. */
public class r2 implements x2<PointF, PointF> {
    final j2 x;
    final j2 y;

    r2(j2 x, j2 y) {
        this.x = x;
        this.y = y;
    }
}
