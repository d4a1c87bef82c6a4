/*
 * Each get() creates a new SINGLE_CPU thread factory and a LensThreadPoolExecutor on it, stores
 * the executor on the factory and returns it.
 */
package app.lens;

public final class SingleCpuExecutor<T> implements Provider {
	public static final SingleCpuExecutor instance = new SingleCpuExecutor();

	public final Object get() {
		NamedThreadFactory2 threadFactory = ExecutorRegistry.DEFAULT.newThreadFactory("SINGLE_CPU", 10);
		return threadFactory.executor = new LensThreadPoolExecutor(1, threadFactory);
	}
}
