/*
 * A singleton Codec; the private constructor leaves INSTANCE as the only instance.
 */
package androidx;

/** The shared codec that versions use. */
public final class DefaultCodec implements Codec {

    public static final DefaultCodec INSTANCE = new DefaultCodec();

    private DefaultCodec() {
    }
}
