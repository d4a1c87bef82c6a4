package app.lens;

import com.belrorix.camerakit.internal.a28;
import com.belrorix.camerakit.internal.cn8;
import com.belrorix.camerakit.internal.dn8;
import com.belrorix.camerakit.internal.en8;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends Scheduler {

  public static final ScheduledExecutorService DISPOSED_EXECUTOR =
      Executors.newScheduledThreadPool(0);

  static {
    DISPOSED_EXECUTOR.shutdown();
  }

  public static final cn8 SHARED_PRIORITY;

  static {
    int maxPriority = Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5)));
    SHARED_PRIORITY = new cn8("RxSingleScheduler", maxPriority, true);
  }

  public final AtomicReference<ScheduledExecutorService> executorRef = new AtomicReference<>();

  public static ScheduledExecutorService createExecutor(ThreadFactory threadFactory) {
    boolean removeOnCancel = ExecutorPools.purgeEnabled;
    ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, threadFactory);
    if (removeOnCancel) {
      if (exec instanceof ScheduledThreadPoolExecutor) {
        ScheduledThreadPoolExecutor ex = (ScheduledThreadPoolExecutor) exec;
        ExecutorPools.trackedExecutors.put(ex, exec);
      }
    }
    return exec;
  }

  public SingleScheduler(ThreadFactory threadFactory) {
    executorRef.lazySet(createExecutor(threadFactory));
  }

  @Override
  public AbstractScheduler createWorker() {
    return new ExecutorWorker(executorRef.get());
  }

  @Override
  public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    Objects.requireNonNull(run, "run is null");
    en8 task = new en8(run);

    try {
      Future<?> f;
      if (delay <= 0L) {
        f = executorRef.get().submit(task);
      } else {
        f = executorRef.get().schedule(task, delay, unit);
      }
      task.a(f);
      return task;
    } catch (RejectedExecutionException ex) {
      ReactiveHooks.reportError(ex);
      return a28.INSTANCE;
    }
  }

  @Override
  public Disposable schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {
    Objects.requireNonNull(run, "run is null");
    if (period <= 0L) {
      ScheduledExecutorService exec = executorRef.get();
      RepeatingTask task = new RepeatingTask(run, exec);
      try {
        Future<?> f;
        if (initialDelay <= 0L) {
          f = exec.submit(task);
        } else {
          f = exec.schedule(task, initialDelay, unit);
        }
        task.setFuture(f);
        return task;
      } catch (RejectedExecutionException ex) {
        ReactiveHooks.reportError(ex);
        return a28.INSTANCE;
      }
    }

    dn8 task = new dn8(run);

    try {
      Future<?> f = executorRef.get().scheduleAtFixedRate(task, initialDelay, period, unit);
      task.a(f);
      return task;
    } catch (RejectedExecutionException ex) {
      ReactiveHooks.reportError(ex);
      return a28.INSTANCE;
    }
  }
}
