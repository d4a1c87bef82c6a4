package app.lens;

import com.belrorix.camerakit.internal.a40;
import com.belrorix.camerakit.internal.b40;
import com.belrorix.camerakit.internal.c40;
import com.belrorix.camerakit.internal.x30;
import com.belrorix.camerakit.internal.z30;

import java.util.Objects;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ThreadPoolScheduler implements Disposable
{
    public final LensThreadPoolExecutor getComputationScheduler() {
        return (LensThreadPoolExecutor)this.computationHolder.getValue();
    }
    
    public final ValueHolder<NamedThreadPoolExecutor> cachedScheduler;
    public final ValueHolder<ScheduledThreadPoolExecutor> scheduledExecutor;
    public final ValueHolder<LensThreadPoolExecutor> computationScheduler;
    public final ValueHolder<ScheduledThreadPoolExecutor> ioScheduler;
    public final AtomicBoolean disposed;
    public final String threadNamePrefix;
    public final long disposeDelay;
    public final TimeUnit disposeDelayUnit;
    public final ValueHolder<LensThreadPoolExecutor> singleThreadScheduler;
    public final ValueHolder<?> ioHolder;
    public final ValueHolder<?> singleHolder;
    public final ValueHolder<?> computationHolder;
    public final ValueHolder<?> executorHolder;
    public final ValueHolder<?> cachedHolder;
    public final int ioThreads;
    public final int computationThreads;
    public final int defaultThreads;
    
    public ThreadPoolScheduler(final String threadNamePrefix, final long disposeDelay, final TimeUnit disposeDelayUnit) {
        Preconditions6.checkParameterNotNull((Object)threadNamePrefix, "newThreadPrefix");
        Preconditions6.checkParameterNotNull((Object)disposeDelayUnit, "disposeDelayTimeUnit");
        this.threadNamePrefix = threadNamePrefix;
        this.disposeDelay = disposeDelay;
        this.disposeDelayUnit = disposeDelayUnit;
        final int availableProcessors = Runtime.getRuntime().availableProcessors();
        int ioThreads;
        int computationThreads;
        int defaultThreads;
        if (availableProcessors >= 8) {
            ioThreads = 6;
            computationThreads = 4;
            defaultThreads = ioThreads;
        }
        else if (availableProcessors >= 6) {
            ioThreads = 4;
            computationThreads = 3;
            defaultThreads = 5;
        }
        else if (availableProcessors < 4) {
            ioThreads = 2;
            defaultThreads = 4;
            computationThreads = ioThreads;
        }
        else {
            ioThreads = 4;
            defaultThreads = 5;
            computationThreads = 2;
        }
        this.ioThreads = ioThreads;
        this.computationThreads = computationThreads;
        this.defaultThreads = defaultThreads;
        this.ioScheduler = LazyFactory.createLazyDefault(new c40(this));
        this.computationScheduler = LazyFactory.createLazyDefault(new x30(this));
        this.singleThreadScheduler = LazyFactory.createLazyDefault(new b40(this));
        this.scheduledExecutor = LazyFactory.createLazyDefault(new z30(this));
        this.cachedScheduler = LazyFactory.createLazyDefault(new a40(this));
        this.ioHolder = this.ioScheduler;
        this.computationHolder = this.computationScheduler;
        this.singleHolder = this.singleThreadScheduler;
        this.executorHolder = this.scheduledExecutor;
        this.cachedHolder = this.cachedScheduler;
        this.disposed = new AtomicBoolean(false);
    }
    
    @Override
    public void dispose() {
        if (this.disposed.compareAndSet(false, true)) {
            Objects.toString(this.disposeDelayUnit);
            this.getComputationScheduler().schedule(new DisposeTask(this), this.disposeDelay, this.disposeDelayUnit);
        }
    }
    
    @Override
    public boolean isDisposed() {
        return this.disposed.get();
    }
}
