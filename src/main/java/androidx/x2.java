package androidx;

/** An animated value: keyframes of K giving values of A. */
public interface x2<K, A> {
}
