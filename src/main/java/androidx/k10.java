package androidx;

/** A component that can be made from the name of its class. */
public abstract class k10 {
    /**
     * An instance of the named subclass, made through its no-argument constructor, or null when
     * the class is missing, is not a k10, or cannot be made.
     */
    public static k10 a(String className) {
        try {
            return (k10) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
