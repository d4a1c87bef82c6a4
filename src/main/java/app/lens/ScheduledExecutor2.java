package app.lens;

import java.util.concurrent.ThreadFactory;

public final class ScheduledExecutor2 extends ThreadFactoryWorker {
    public ScheduledExecutor2(ThreadFactory threadFactory) {
        super(threadFactory);
    }
}
