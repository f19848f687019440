package androidx;

import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class lTest {

    private static f20 task(jj0 priority, int order, Runnable body) {
        return new f20(priority, order) {
            @Override
            public void run() {
                body.run();
            }
        };
    }

    @Test
    public void runsWaitingTasksByPriorityThenOrder() throws Exception {
        l pool = new l(1, Thread::new);
        Semaphore gate = new Semaphore(0);
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        // The first task holds the only thread while the others wait in the queue.
        pool.submit(task(jj0.LOW, 0, gate::acquireUninterruptibly));
        jj0[] priorities = {jj0.NORMAL, jj0.HIGH, jj0.NORMAL, jj0.IMMEDIATE, jj0.LOW};
        int[] orders = {5, 7, 3, 9, 1};
        for (int i = 0; i < orders.length; i++) {
            String name = priorities[i] + " " + orders[i];
            pool.submit(task(priorities[i], orders[i], () -> ran.add(name)));
        }
        assertThrows(ClassCastException.class, () -> pool.submit(() -> { }));
        gate.release();
        pool.shutdown();
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(List.of("IMMEDIATE 9", "HIGH 7", "NORMAL 3", "NORMAL 5", "LOW 1"), ran);
    }
}
