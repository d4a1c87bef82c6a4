package com.belrorix.camerakit.internal;

/**
 * Supplier creating a new executor sized by the scheduler's ioThreads, whose thread factory is
 * named from the prefix plus -cpu; for example, prefix lens gives the base name lens-cpu.
 */
public final class ThreadPoolFactory extends LambdaBase implements app.lens.Supplier {
    public final app.lens.ThreadPoolScheduler config;

    public ThreadPoolFactory(app.lens.ThreadPoolScheduler threadPoolScheduler) {
        super(0);
        this.config = threadPoolScheduler;
    }

    @Override
    public Object get() {
        return new app.lens.LensThreadPoolExecutor(
                this.config.ioThreads,
                app.lens.ThreadUtils.INSTANCE.newNamedThreadFactory(
                        this.config.threadNamePrefix + "-cpu",
                        10
                )
        );
    }
}
