package androidx;

/** An animated value: keyframes of K giving values of A. */
public interface AnimatableValue<K, A> {
}
