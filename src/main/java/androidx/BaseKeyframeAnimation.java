/*
 * Turns a frame number into a value by finding its keyframe and the progress through it, then
 * letting the subclass blend.
 */
package androidx;

import java.util.List;

/** Animates over keyframes: the value at a frame blends the keyframe holding that frame. */
public abstract class BaseKeyframeAnimation<K, A> {
    final List<Keyframe<K>> keyframes;

    BaseKeyframeAnimation(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    /** The value at a frame, from the last keyframe starting at or before it (else the first). */
    public final A getValueAtFrame(float frame) {
        // Needs at least one keyframe, since get(0) throws on an empty list.
        Keyframe<K> current = keyframes.get(0);
        for (Keyframe<K> keyframe : keyframes) {
            if (keyframe.startFrame <= frame) {
                current = keyframe;
            }
        }
        float progress = 0;
        if (current.endFrame != null && current.endFrame > current.startFrame) {
            // Example: start 10, end 20, frame 15 gives 0.5; frame 25 is clamped to 1. No end, or
            // an end not after the start, leaves 0.
            progress = Math.max(0, Math.min(1, (frame - current.startFrame) / (current.endFrame - current.startFrame)));
        }
        return getValue(current, progress);
    }

    /** The value {@code progress} (0 to 1) of the way through a keyframe. */
    abstract A getValue(Keyframe<K> keyframe, float progress);
}
