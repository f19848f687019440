/*
 * Keeps the keyframe list it is given as is; AnimatableValueParser.parseFloat builds it.
 */
package androidx;

import java.util.List;

/** An animated number. */
public class AnimatableFloatValue {
    final List<Keyframe<Float>> keyframes;

    AnimatableFloatValue(List<Keyframe<Float>> keyframes) {
        this.keyframes = keyframes;
    }
}
