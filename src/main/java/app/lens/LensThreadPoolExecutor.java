/*
 * Scheduled thread pool that wraps each command passed to execute in a RunnableWrapper before the
 * base executor receives it. Its before and after hooks add null checks around the base behavior.
 */
package app.lens;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public final class LensThreadPoolExecutor extends ScheduledThreadPoolExecutor {

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        Preconditions.checkParameterIsNotNull(r, "r");
        super.afterExecute(r, t);
        ThreadMonitor monitor = ThreadMonitor.DEFAULT;
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        Preconditions.checkParameterIsNotNull(t, "t");
        Preconditions.checkParameterIsNotNull(r, "r");
        super.beforeExecute(t, r);
    }

    @Override
    public void execute(Runnable command) {
        Preconditions.checkParameterIsNotNull(command, "command");
        super.execute(new RunnableWrapper(command));
    }

    public LensThreadPoolExecutor(int poolSize, ThreadFactory threadFactory) {
        // The thread factory is checked only after super has received it, because the base
        // constructor call must come first.
        super(poolSize, threadFactory);
        Preconditions.checkParameterIsNotNull(threadFactory, "threadFactory");
    }
}
