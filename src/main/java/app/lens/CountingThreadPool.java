package app.lens;

import java.util.concurrent.ThreadFactory;

public final class CountingThreadPool extends h7_2 {
    public long tickCount = 0L;

    public CountingThreadPool(ThreadFactory threadFactory) {
        super(threadFactory);
    }
}
