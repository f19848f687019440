/*
 * Passes an object through IObjectWrapper calls within one process. wrap stores the reference in a
 * new local binder stub; unwrap returns that same reference, without copying, only when the
 * wrapper's binder is such a stub.
 */
package androidx;

/**
 * Wraps an object in an IObjectWrapper binder (wrap) and gets it back (unwrap).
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
