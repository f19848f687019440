/*
 * Runs PriorityRunnable tasks on poolSize threads, wrapping each in a PriorityFutureTask so the
 * PriorityBlockingQueue can compare them. A task starts at once while fewer than poolSize threads
 * exist. Only tasks waiting in the queue are ordered, and the queue hands out the smallest by
 * compareTo first.
 */
package androidx;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Fixed-size pool whose priority queue orders waiting tasks by compareTo.
 */
public class PriorityThreadPoolExecutor
  extends ThreadPoolExecutor
{
  PriorityThreadPoolExecutor(int poolSize, ThreadFactory factory)
  {
    // The queue is unbounded, so the pool never grows past poolSize and tasks are never turned
    // away for lack of room.
    super(poolSize, poolSize, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<>(), factory);
  }
  
  @Override
  public Future<?> submit(Runnable runnable)
  {
    // Only PriorityRunnable runnables are accepted. Any other type throws ClassCastException.
    PriorityFutureTask task = new PriorityFutureTask((PriorityRunnable)runnable);
    execute(task);
    return task;
  }
  
  private static final class PriorityFutureTask
    extends FutureTask<PriorityRunnable>
    implements Comparable<PriorityFutureTask>
  {
    private final PriorityRunnable task;
    
    public PriorityFutureTask(PriorityRunnable task)
    {
      // The null result makes get() return null once the runnable has finished.
      super(task, null);
      this.task = task;
    }
    
    /**
     * The higher TaskPriority ordinal runs first. With equal priority the lower order runs first, for example 3
     * before 5.
     */
    @Override
    public int compareTo(PriorityFutureTask other)
    {
      TaskPriority priority = task.getPriority();
      TaskPriority otherPriority = other.task.getPriority();
      if (priority == otherPriority) {
        return task.order - other.task.order;
      }
      // Example: ordinals 2 and 0 give 0 - 2 = -2, so the ordinal-2 task sorts first.
      return otherPriority.ordinal() - priority.ordinal();
    }
  }
}
