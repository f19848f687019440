/*
 * Declared from IMMEDIATE down to LOW, so ordinal() rises as urgency falls.
 */
package androidx;

/** How urgently data is wanted. */
public enum FetchPriority {
    IMMEDIATE, HIGH, NORMAL, LOW
}
