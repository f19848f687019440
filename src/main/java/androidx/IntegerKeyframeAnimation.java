/*
 * Turns integer keyframes into values by rounded linear interpolation, handing
 * BaseKeyframeAnimation an Integer for each keyframe and progress.
 */
package androidx;

import java.util.List;

/** Animates whole numbers, rounding between keyframe values. */
public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer, Integer> {
    IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    Integer getValue(Keyframe<Integer> keyframe, float progress) {
        // A keyframe with no end value holds its start value for the whole span.
        if (keyframe.endValue == null) {
            return keyframe.startValue;
        }
        // For example, 10 to 20 at progress 0.25 gives 12.5, which rounds to 13. Halves round up.
        return Math.round(keyframe.startValue + (keyframe.endValue - keyframe.startValue) * progress);
    }
}
