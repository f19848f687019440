package androidx;

/**
 * Wraps an object in a yz binder (G2) and gets it back (G).
 */
public final class jf0 extends yz.a {
    private final Object a;

    private jf0(Object value) {
        this.a = value;
    }

    public static yz G2(Object value) {
        return new jf0(value);
    }

    /**
     * Only a wrapper made in this process carries its object; any other binder throws
     * IllegalArgumentException.
     */
    public static Object G(yz wrapper) {
        if (wrapper.asBinder() instanceof jf0) {
            return ((jf0) wrapper.asBinder()).a;
        }
        throw new IllegalArgumentException("Not an object wrapper");
    }
}
