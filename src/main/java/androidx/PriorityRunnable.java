package androidx;

/** A task for the pool l: it runs by priority, then by order of creation c. */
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
