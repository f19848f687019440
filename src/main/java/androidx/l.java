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
public class l
  extends ThreadPoolExecutor
{
  l(int poolSize, ThreadFactory factory)
  {
    super(poolSize, poolSize, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), factory);
  }
  
  @Override
  public Future<?> submit(Runnable runnable)
  {
    // Only f20 runnables are accepted. Any other type throws ClassCastException.
    a task = new a((f20)runnable);
    execute(task);
    return task;
  }
  
  private static final class a
    extends FutureTask<f20>
    implements Comparable<a>
  {
    private final f20 b;
    
    public a(f20 task)
    {
      super(task, null);
      b = task;
    }
    
    /**
     * The higher jj0 ordinal runs first. With equal priority the lower c runs first, for example 3
     * before 5.
     */
    @Override
    public int compareTo(a other)
    {
      jj0 priority = b.e();
      jj0 otherPriority = other.b.e();
      if (priority == otherPriority) {
        return b.c - other.b.c;
      }
      return otherPriority.ordinal() - priority.ordinal();
    }
  }
}
