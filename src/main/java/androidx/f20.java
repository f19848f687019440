package androidx;

/** A task for the pool l: it runs by priority, then by order of creation c. */
abstract class f20 implements Runnable {
    final int c;
    private final jj0 priority;

    f20(jj0 priority, int order) {
        this.priority = priority;
        this.c = order;
    }

    jj0 e() {
        return priority;
    }
}
