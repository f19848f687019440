/*
 * Holds the keyframe list as given, for subclasses that build animations from it.
 */
package androidx;

import java.util.List;

/** An animated value over keyframes, which makes animations of them. */
public abstract class BaseAnimatableValue<V, O> implements AnimatableValue<V, O> {
    final List<Keyframe<V>> keyframes;

    BaseAnimatableValue(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    /** A new animation over the keyframes. */
    public abstract BaseKeyframeAnimation<V, O> createAnimation();
}
