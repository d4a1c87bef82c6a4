/*
 * Creates threads named from a fixed prefix and a running counter, each built as a PriorityThread
 * with a shared default stack size, inside a tracing section.
 */
package app.lens;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
    public Executor executor;
    public final String namePrefix;
    public final int priority;
    /**
     * Starts at 0 and is incremented atomically, so concurrent calls get distinct numbers.
     */
    public final AtomicInteger threadCount;

    public NamedThreadFactory2(String name, int priority) {
        Preconditions6.checkParameterNotNull(name, "name");
        this.namePrefix = name;
        this.priority = priority;
        this.threadCount = new AtomicInteger(0);
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        try {
            tracing.Tracer.begin("newThread");
            Object[] objArr = new Object[2];
            objArr[0] = this.namePrefix;
            int i = this.threadCount.getAndIncrement();
            Integer num = i;
            objArr[1] = num;
            Object[] objArr2 = objArr;
            // Locale.US keeps the digits ASCII; for the prefix "codec" the first two threads are
            // named codec-0 and codec-1.
            String format = String.format(Locale.US, "%s-%d", Arrays.copyOf(objArr2, objArr2.length));
            Preconditions6.checkExpressionValueNotNull(format, "java.lang.String.format(locale, format, *args)");
            ThreadDefaults threadDefaults = ThreadDefaults.INSTANCE;
            long stackSize = ThreadDefaults.stackSize;
            final Runnable runnable2 = runnable;
            final String str = format;
            // The factory itself is passed along with the runnable, the name and the stack size.
            final PriorityThread priorityThread = new PriorityThread(this, runnable2, null, null, str, stackSize);
            return priorityThread;
        } finally {
            // Sits in finally so the trace section closes even if construction throws.
            tracing.Tracer.end();
        }
    }
}
