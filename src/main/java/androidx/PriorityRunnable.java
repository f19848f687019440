/*
 * Task carrying the TaskPriority and order that PriorityThreadPoolExecutor compares; both are
 * fixed at construction, and order is whatever the caller passes.
 */
package androidx;

/** A task for PriorityThreadPoolExecutor: it runs by priority, then by its creation order. */
abstract class PriorityRunnable implements Runnable {
    final int order;
    private final TaskPriority priority;

    PriorityRunnable(TaskPriority priority, int order) {
        this.priority = priority;
        this.order = order;
    }

    TaskPriority getPriority() {
        return priority;
    }
}
