package androidx;

/** A function of two arguments. */
public interface nu {
    Object invoke(Object first, Object second);
}
