package androidx;

/**
 * Wraps an object in a yz binder (G2) and gets it back (G).
 */
public final class ObjectWrapper extends IObjectWrapper.Stub {
    private final Object wrapped;

    private ObjectWrapper(Object value) {
        this.wrapped = value;
    }

    public static IObjectWrapper wrap(Object value) {
        return new ObjectWrapper(value);
    }

    /**
     * Only a wrapper made in this process carries its object; any other binder throws
     * IllegalArgumentException.
     */
    public static Object unwrap(IObjectWrapper wrapper) {
        if (wrapper.asBinder() instanceof ObjectWrapper) {
            return ((ObjectWrapper) wrapper.asBinder()).wrapped;
        }
        throw new IllegalArgumentException("Not an object wrapper");
    }
}
