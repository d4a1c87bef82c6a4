package app.lens;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory delegate;

    public final String nameFormat;

    public final AtomicLong threadCounter;

    public final Boolean daemon;

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = delegate.newThread(r);
        String nameFormat = this.nameFormat;
        if (nameFormat != null) {
            Object[] objArr = new Object[1];
            objArr[0] = Long.valueOf(threadCounter.getAndIncrement());
            thread.setName(String.format(Locale.ROOT, nameFormat, objArr));
        }
        Boolean daemon = this.daemon;
        if (daemon != null) {
            thread.setDaemon(daemon.booleanValue());
        }
        return thread;
    }

    public NamedThreadFactory(ThreadFactory delegate, String nameFormat, AtomicLong threadCounter, Boolean daemon,
            Integer priority, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.delegate = delegate;
        this.nameFormat = nameFormat;
        this.threadCounter = threadCounter;
        this.daemon = daemon;
    }
}
