/*
 * Constants are declared lowest first, so ordinal and compareTo rank them by urgency.
 */
package androidx;

/** Task priority, lowest first. */
enum TaskPriority {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE
}
