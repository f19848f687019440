/*
 * Fills in what KeyframeParser leaves open, working in place, so the list it is given must support
 * set and remove.
 */
package androidx;

import java.util.List;

/** Links parsed keyframes. */
final class KeyframesParser {
    private KeyframesParser() {
    }

    /**
     * Ends each keyframe where the next one starts, taking the next start value as end value when
     * it has none. A last keyframe without a start value only marks where the one before ends, so
     * it is dropped.
     */
    static <T> void setEndFrames(List<Keyframe<T>> keyframes) {
        int size = keyframes.size();
        // With starts at 0, 10 and 20, the first two keyframes get endFrame 10 and 20; empty and
        // one-item lists are left as they are.
        for (int i = 0; i < size - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> next = keyframes.get(i + 1);
            keyframe.endFrame = next.startFrame;
            if (keyframe.endValue == null) {
                keyframe.endValue = next.startValue;
            }
        }
        if (size > 1 && keyframes.get(size - 1).startValue == null) {
            keyframes.remove(size - 1);
        }
    }
}
