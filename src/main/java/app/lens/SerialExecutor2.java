/*
 * Queues each command on a concurrent queue and, unless the executor is paused, asks a
 * SerialTaskRunner built over this executor to drain the queue. Commands offered while paused stay
 * queued until a later drain.
 */
package app.lens;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public class SerialExecutor2 extends DelegatingScheduledExecutor {

    public final ScheduledExecutorService executorService;
    /**
     * A concurrent queue, so execute can be called from many threads at once.
     */
    public final Queue<Runnable> tasks;
    public final SerialTaskRunner drainer;
    public final AtomicBoolean paused;

    public SerialExecutor2(ScheduledExecutorService executorService, boolean initiallyPaused) {
        Preconditions6.checkParameterNotNull(executorService, "executorService");
        super(executorService);
        this.executorService = executorService;
        this.tasks = new ConcurrentLinkedQueue<>();
        this.drainer = new SerialTaskRunner(this);
        this.paused = new AtomicBoolean(initiallyPaused);
    }

    @Override
    public void execute(Runnable runnable) {
        Preconditions6.checkParameterNotNull(runnable, "command");
        // Offering before the pause check means commands sent while paused are kept, not dropped.
        tasks.offer(runnable);
        if (paused.get()) {
            return;
        }
        drainer.drainQueue();
    }
}
