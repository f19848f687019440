/*
 * Holds one segment of an animated value. endValue and endFrame stay mutable so that
 * KeyframesParser can fill them in once the following keyframe has been read.
 */
package androidx;

/** A value of an animation from one frame to the next keyframe: it goes from startValue to endValue. */
public class Keyframe<T> {
    public final T startValue;
    public T endValue;
    public final float startFrame;
    /** Null until the following keyframe is known. */
    public Float endFrame;

    public Keyframe(T startValue, T endValue, float startFrame, Float endFrame) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /** A fixed value, the same over all frames. */
    public Keyframe(T value) {
        // The widest float range, so this keyframe covers any frame.
        this(value, value, -Float.MAX_VALUE, Float.MAX_VALUE);
    }
}
