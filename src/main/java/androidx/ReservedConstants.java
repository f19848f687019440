/*
 * Empty final class with no fields or methods.
 */
package androidx;

public final class ReservedConstants {
}
