package androidx;

import java.util.List;

/** Animates whole numbers, rounding between keyframe values. */
public class y10 extends w6<Integer, Integer> {
    y10(List<h50<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    Integer c(h50<Integer> keyframe, float progress) {
        if (keyframe.endValue == null) {
            return keyframe.startValue;
        }
        return Math.round(keyframe.startValue + (keyframe.endValue - keyframe.startValue) * progress);
    }
}
