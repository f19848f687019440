package androidx;

/** What a key is for, apart from its secret material. */
public abstract class Parameters {
}
