/*
 * Holds point keyframes as given; AnimatablePathValueParser.parse builds it from either a keyframe
 * array or one fixed point.
 */
package androidx;

import android.graphics.PointF;

import java.util.List;

/** An animated point, over keyframes of points. */
public class AnimatablePathValue implements AnimatableValue<PointF, PointF> {
    final List<Keyframe<PointF>> keyframes;

    AnimatablePathValue(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }
}
