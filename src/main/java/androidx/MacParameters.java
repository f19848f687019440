package androidx;

/** Parameters of a message authentication code key. */
public abstract class MacParameters extends Parameters {
}
