/*
 * Wraps a LensResolver. execute runs the delegate and then blocks until LensStopTask has run on
 * the io scheduler. executeSingle maps the delegate's single through SingleResultMapper. query and
 * both observe methods pass straight to the same resolver.
 */
package app.lens;

import com.belrorix.camerakit.internal.RemoveAppliedFiltersSupplier;
import java.util.concurrent.TimeUnit;

public final class ScheduledDelegate implements LensResolver {
    /**
     * The constructor sets filter and delegate from the same resolver.
     */
    public final LensResolver<? super Object, Boolean> filter;
    public final LensResolver delegate;
    public final RemoveAppliedFiltersSupplier schedulers;

    @Override
    public Object execute(Object obj) {
        // The stop task starts only after the delegate returns; if the delegate throws, the stop
        // task never runs.
        Object result = this.delegate.execute(obj);
        // Runs the stop task on the io scheduler and blocks until it has completed.
        Completable2 completable = Completable2.fromRunnable(new LensStopTask(this)).subscribeOn(this.schedulers.dependencies.qualifiedSchedulers.io());
        BlockingObserver observer = new BlockingObserver<>();
        completable.subscribe(observer);
        observer.await();
        return result;
    }

    @Override
    public Single2<Boolean> executeSingle(Object obj) {
        Single2 single = this.delegate.executeSingle(obj);
        // The mapper is given this wrapper and the original argument along with the delegate's
        // single.
        SingleResultMapper mapper = new SingleResultMapper<>(this, obj);
        SingleTransform transformed = new SingleTransform<>(single, mapper);
        return transformed;
    }

    public ScheduledDelegate(LensResolver lensResolver, RemoveAppliedFiltersSupplier removeAppliedFiltersSupplier) {
        this.delegate = lensResolver;
        this.schedulers = removeAppliedFiltersSupplier;
        this.filter = lensResolver;
    }

    @Override
    public Object query(Object obj) {
        return this.filter.query(obj);
    }

    @Override
    public Observable2<TimeoutSignal> observeWithin(long j, TimeUnit timeUnit) {
        return this.filter.observeWithin(j, timeUnit);
    }

    @Override
    public Observable2<Boolean> observeState(Object obj) {
        return this.filter.observeState(obj);
    }
}
