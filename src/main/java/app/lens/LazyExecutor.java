package app.lens;

import java.util.concurrent.Executor;

public class LazyExecutor implements Executor {

    public final ExecutorProvider holder;

    public LazyExecutor(ExecutorProvider holder) {
        this.holder = holder;
    }

    @Override
    public void execute(Runnable command) {
        ExecutorHolder holder2 = this.holder.executorHolder;
        Executor executor;
        synchronized (holder2) {
            if (holder2.executor == null) {
                Object created = holder2.executorPool.get();
                Executor executor2 = holder2.executor;
                if (created == null) {
                    throw new NullPointerException(GuavaPreconditions.format("%s.getObject()", executor2));
                }
                holder2.executor = (Executor) created;
            }
            executor = holder2.executor;
        }
        executor.execute(command);
    }
}
