package androidx;

import java.util.List;

/** An animated value over keyframes, which makes animations of them. */
public abstract class t6<V, O> implements x2<V, O> {
    final List<h50<V>> a;

    t6(List<h50<V>> keyframes) {
        a = keyframes;
    }

    /** A new animation over the keyframes. */
    public abstract w6<V, O> a();
}
