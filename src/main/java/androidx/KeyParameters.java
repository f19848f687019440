package androidx;

/** A MAC key: its parameters and the prefix put before its tags. */
public abstract class KeyParameters {
    public abstract Parameters getParameters();

    public abstract MacParameters getKeyBytes();

    public abstract ByteSequence getOutputPrefix();
}
