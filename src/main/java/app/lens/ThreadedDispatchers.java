/*
 * Base class for scheduler providers. The constructor wraps a series of initializers, each given
 * this object, in LazyValue holders from LazyFactory; the IO, compute, network, main-handler and
 * shared-scheduler holders are kept in fields. Subclasses supply the concrete schedulers and the
 * executor. createLooperScheduler turns a looper thread into a Handler-backed scheduler tagged
 * with this object's callsite.
 */
package app.lens;

import android.os.Handler;
import android.os.Looper;

import com.belrorix.camerakit.internal.BackgroundSchedulerSupplier;
import com.belrorix.camerakit.internal.ComputeSchedulerInitializer;
import com.belrorix.camerakit.internal.ComputeSchedulerSupplier;
import com.belrorix.camerakit.internal.DbQuerySupplier;
import com.belrorix.camerakit.internal.DefaultSchedulerSupplier;
import com.belrorix.camerakit.internal.ExecutorSupplier;
import com.belrorix.camerakit.internal.IoSchedulerInitializer;
import com.belrorix.camerakit.internal.IoSchedulerSupplier;
import com.belrorix.camerakit.internal.LazySessionFactory;
import com.belrorix.camerakit.internal.LazyValueCondition;
import com.belrorix.camerakit.internal.MainHandlerInitializer;
import com.belrorix.camerakit.internal.MainSchedulerSupplier;
import com.belrorix.camerakit.internal.NetworkSchedulerInitializer;
import com.belrorix.camerakit.internal.ScopedGroupSupplier;
import com.belrorix.camerakit.internal.SharedSchedulerInitializer;
import com.belrorix.camerakit.internal.WrappedRequestSupplier;

public abstract class ThreadedDispatchers {

    /**
     * This callsite tags every looper scheduler built by createLooperScheduler.
     */
    public final Callsite callsite;
    public final LazyValue ioScheduler;
    public final LazyValue computeScheduler;
    public final LazyValue networkScheduler;
    public final LazyValue mainHandlerLazy;
    public final LazyValue sharedSchedulerLazy;

    // Waits until the looper thread has prepared its looper (or died) and wraps it in a scheduler.
    public static final ScheduledWorkerBase createLooperScheduler(ThreadedDispatchers threadedDispatchers, ThreadProvider thread) {
        Object newThread = thread.get();
        Preconditions6.checkNotNullExpressionValue(newThread, "thread.get()");
        LooperThread looperThread = (LooperThread) newThread;
        Looper looper;
        // For a thread that is no longer alive, the looper stays null and no waiting happens.
        if (!looperThread.isAlive()) {
            looper = null;
        } else {
            // Waiting happens under the thread's own monitor, and the loop re-checks after every
            // wake-up. A spurious or early wake-up just waits again. The loop exits once the
            // looper is set or the thread ends, because a terminating Thread notifies all waiters
            // on itself.
            synchronized (looperThread) {
                while (looperThread.isAlive() && looperThread.looper == null) {
                    try {
                        looperThread.wait();
                    } catch (InterruptedException ignored) {
                    }
                }
            }
            looper = looperThread.looper;
        }
        // The Handler is bound to the looper, so messages posted through it run on the looper
        // thread.
        return HandlerSchedulersKt.toScheduler(
                new Handler(looper), threadedDispatchers.callsite
        );
    }

    public ScheduledWorkerBase sharedScheduler() {

        // The shared initializer's value is cast to HandlerScheduler3; any other type throws
        // ClassCastException here.
        return (HandlerScheduler3) this.sharedSchedulerLazy.getValue();
    }

    public Handler mainHandler() {
        return (Handler) this.mainHandlerLazy.getValue();
    }

    public ThreadedDispatchers(Callsite callsite) {
        Preconditions6.checkNotNullParameter(callsite, "callsite");
        this.callsite = callsite;
        // Initializers receive this before later fields are assigned, so any initializer that ran
        // during construction would see those fields still null.
        this.ioScheduler = LazyFactory.createLazyDefault(
            new IoSchedulerInitializer(this)
        );
        LazyFactory.createLazyDefault(
            new LazySessionFactory(this)
        );
        this.computeScheduler = LazyFactory.createLazyDefault(
            new ComputeSchedulerInitializer(this)
        );
        LazyFactory.createLazyDefault(
            new ScopedGroupSupplier(this)
        );
        LazyFactory.createLazyDefault(
            new DefaultSchedulerSupplier(this)
        );
        this.networkScheduler = LazyFactory.createLazyDefault(
            new NetworkSchedulerInitializer(this)
        );
        LazyFactory.createLazyDefault(
            new LazyValueCondition(this)
        );
        LazyFactory.createLazyDefault(
            new DbQuerySupplier(this)
        );
        LazyFactory.createLazyDefault(
            new ExecutorSupplier(this)
        );
        // The main-handler initializer is a shared instance and, unlike the others, is not given
        // this.
        this.mainHandlerLazy = LazyFactory.createLazyDefault(
            MainHandlerInitializer.INSTANCE
        );
        this.sharedSchedulerLazy = LazyFactory.createLazyDefault(
            new SharedSchedulerInitializer(this)
        );
        LazyFactory.createLazyDefault(
            new WrappedRequestSupplier(this)
        );
        LazyFactory.createLazyDefault(
            new MainSchedulerSupplier(this)
        );
        LazyFactory.createLazyDefault(
            new IoSchedulerSupplier(this)
        );
        LazyFactory.createLazyDefault(
            new ComputeSchedulerSupplier(this)
        );
        LazyFactory.createLazyDefault(
            new BackgroundSchedulerSupplier(this)
        );
    }

    /**
     * Subclasses supply the default, main, IO and compute schedulers and the task executor.
     */
    public abstract Scheduler provideDefault();

    public abstract TaskExecutor provideExecutor();

    public abstract Scheduler provideMain();

    public abstract Scheduler provideIo();

    public abstract Scheduler provideCompute();
}
