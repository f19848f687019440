/*
 * An empty interface: a class that implements it gains the type and nothing else.
 */
package androidx;

public interface MarkerInterface {
}
