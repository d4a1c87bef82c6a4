package app.lens;

import com.belrorix.camerakit.internal.a28;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * A Scheduler instance that runs tasks inline, blocking the caller.
 */
public final class InlineScheduler extends Scheduler {

    /**
     * The singleton instance.
     */
    public static final InlineScheduler INSTANCE;
    static {
        INSTANCE = new InlineScheduler();
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        Objects.requireNonNull(run, "run is null");
        run.run();
        return a28.INSTANCE;
    }

    @Override
    public Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit) {
        try {
            unit.sleep(delay);
            if (run == null) throw new NullPointerException("run is null");
            run.run();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            ReactiveHooks.reportError(ex);
        }
        return a28.INSTANCE;
    }

    @Override
    public AbstractScheduler createWorker() {
        return new TrampolineScheduler();
    }
}
