package androidx;

import java.util.List;

/** Animates over keyframes: the value at a frame blends the keyframe holding that frame. */
public abstract class w6<K, A> {
    final List<h50<K>> a;

    w6(List<h50<K>> keyframes) {
        a = keyframes;
    }

    /** The value at a frame, from the last keyframe starting at or before it (else the first). */
    public final A b(float frame) {
        h50<K> current = a.get(0);
        for (h50<K> keyframe : a) {
            if (keyframe.startFrame <= frame) {
                current = keyframe;
            }
        }
        float progress = 0;
        if (current.endFrame != null && current.endFrame > current.startFrame) {
            progress = Math.max(0, Math.min(1, (frame - current.startFrame) / (current.endFrame - current.startFrame)));
        }
        return c(current, progress);
    }

    /** The value {@code progress} (0 to 1) of the way through a keyframe. */
    abstract A c(h50<K> keyframe, float progress);
}
