/*
 * Checks that PriorityThreadPoolExecutor runs queued work by TaskPriority first and by the order
 * number second, and that it refuses tasks that are not PriorityRunnable.
 */
package androidx;

import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class PriorityThreadPoolExecutorTest {

    /**
     * Wraps a body in an anonymous PriorityRunnable that carries the given priority and order.
     */
    private static PriorityRunnable task(TaskPriority priority, int order, Runnable body) {
        return new PriorityRunnable(priority, order) {
            @Override
            public void run() {
                body.run();
            }
        };
    }

    @Test
    public void runsWaitingTasksByPriorityThenOrder() throws Exception {
        // The pool has one thread, so once the blocking first task runs, every later submission
        // waits in the queue and is picked by priority.
        PriorityThreadPoolExecutor pool = new PriorityThreadPoolExecutor(1, Thread::new);
        Semaphore gate = new Semaphore(0);
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        // The first task holds the only thread while the others wait in the queue.
        pool.submit(task(TaskPriority.LOW, 0, gate::acquireUninterruptibly));
        // The tasks are submitted out of order. The expected run is IMMEDIATE 9, then HIGH 7, then
        // the two NORMAL tasks by ascending order (3 before 5), then LOW 1.
        TaskPriority[] priorities = {TaskPriority.NORMAL, TaskPriority.HIGH, TaskPriority.NORMAL, TaskPriority.IMMEDIATE, TaskPriority.LOW};
        int[] orders = {5, 7, 3, 9, 1};
        for (int i = 0; i < orders.length; i++) {
            String name = priorities[i] + " " + orders[i];
            pool.submit(task(priorities[i], orders[i], () -> ran.add(name)));
        }
        // A plain lambda is not a PriorityRunnable, and submit refuses it with ClassCastException.
        assertThrows(ClassCastException.class, () -> pool.submit(() -> { }));
        // The gate is released only after every submission, so all five tasks are in the queue
        // together before any of them runs.
        gate.release();
        pool.shutdown();
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(List.of("IMMEDIATE 9", "HIGH 7", "NORMAL 3", "NORMAL 5", "LOW 1"), ran);
    }
}
