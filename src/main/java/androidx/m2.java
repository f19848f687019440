package androidx;

import android.graphics.PointF;

import java.util.List;

/** An animated point, over keyframes of points. */
public class m2 implements x2<PointF, PointF> {
    final List<h50<PointF>> a;

    m2(List<h50<PointF>> keyframes) {
        a = keyframes;
    }
}
