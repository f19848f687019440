package androidx;

/** The outcome that a {@link ResultCallback} receives. */
public interface Result {
}
