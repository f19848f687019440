/*
 * Creates a subclass instance by reflection from a class name, giving null rather than throwing
 * for the usual failures.
 */
package androidx;

/** A component that can be made from the name of its class. */
public abstract class NamedComponent {
    /**
     * An instance of the named subclass, made through its no-argument constructor, or null when
     * the class is missing, is not a NamedComponent, or cannot be made.
     */
    public static NamedComponent fromClassName(String className) {
        try {
            // Class.forName also initializes the class and runs its static initializers. A
            // constructor that throws yields InvocationTargetException, a
            // ReflectiveOperationException, so that case returns null as well.
            return (NamedComponent) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
