/*
 * Abstract accessors only: subclasses supply the parameters, the MAC parameters and the output
 * prefix.
 */
package androidx;

/** A MAC key: its parameters and the prefix put before its tags. */
public abstract class MacKey {
    public abstract Parameters getParameters();

    public abstract MacParameters getMacParameters();

    public abstract ByteSequence getOutputPrefix();
}
