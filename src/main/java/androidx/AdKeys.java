/*
 * Holds Key, a typed key identified only by its name.
 */
package androidx;

public class AdKeys {
    /**
     * A named key for a value of type T in the ads layer. Keys with the same name are equal.
     */
    public static class Key<T> {
        private final String name;

        public Key(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public boolean equals(Object other) {
            // Equality and hash use only the name, so keys with different type parameters but the
            // same name are equal. A null name makes these methods throw NullPointerException.
            return other instanceof Key && ((Key<?>) other).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }
    }
}
