/*
 * Holds x and y as separate animated numbers; either is null when parseSplitPath saw none for it
 * or found an expression there.
 */
package androidx;

import android.graphics.PointF;

/** An animated point whose x and y are animated apart. */
public class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
    final AnimatableFloatValue x;
    final AnimatableFloatValue y;

    AnimatableSplitDimensionPathValue(AnimatableFloatValue x, AnimatableFloatValue y) {
        this.x = x;
        this.y = y;
    }
}
