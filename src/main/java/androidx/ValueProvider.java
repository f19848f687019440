/*
 * One abstract method, so a lambda or method reference can implement it.
 */
package androidx;

/**
 * Gives a value each time it is asked.
 */
public interface ValueProvider {
    Object get();
}
