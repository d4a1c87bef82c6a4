/*
 * Builds a new thread pool on each call from a thread factory named "CPU" and the holder's thread
 * priority.
 */
package app.lens;

public final class CpuProcessorProvider<T> implements ExecutorProvider {

    public static final CpuProcessorProvider instance = new CpuProcessorProvider<>();

    @Override
    public Object get() {
        ExecutorHolder holder = ExecutorHolder.DEFAULT;
        int threadPriority = ExecutorHolder.THREAD_PRIORITY;
        NamedThreadFactory threadFactory = holder.newThreadFactory("CPU", 10);
        // The executor is also stored on the factory.
        return threadFactory.executor = new LensThreadPoolExecutor(threadPriority, threadFactory);
    }
}
