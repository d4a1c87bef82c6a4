/*
 * Owns a lazily built resolver state for a lens engine and ties its lifetime to that engine. The
 * constructor registers a cleanup disposable and a subscription to FilterOnState events with the
 * engine. It then sets up the lazy value, which PresetProcessorFactory builds from this holder
 * when getState first reads it.
 */
package app.lens;

import com.belrorix.camerakit.internal.PresetProcessorFactory;
import com.belrorix.camerakit.internal.ThreadSafetyMode;

public final class LensStateHolder implements kp1 {
    public final LensEngine lensCore;

    public final ResourceResolver3 coreResourceManager;

    public final DisposableContainer disposables;

    public final LazyValue lazyState;

    public LensResolver<ResolverKey, UnitValue> getState() {
        return  (LensResolver<ResolverKey, UnitValue>) this.lazyState.getValue();
    }

    public LensStateHolder(LensEngine lensCore, ResourceResolver3 coreResourceManager, QualifiedSchedulers schedulers) {
        Preconditions6.checkNotNullParameter(lensCore, "lensCore");
        Preconditions6.checkNotNullParameter(coreResourceManager, "coreResourceManager");
        Preconditions6.checkNotNullParameter(schedulers, "schedulers");
        this.lensCore = lensCore;
        this.coreResourceManager = coreResourceManager;
        this.disposables = new DisposableContainer();

        // The cleanup is handed to the engine's disposables, so when it runs depends on the engine
        // and not on this holder.
        Disposable cleanup = Disposables.fromAction(new CancelJobTask(this));
        Preconditions6.checkNotNullExpressionValue(cleanup, "Disposables.fromAction {\u2026nager.clearAndDispose() }");
        lensCore.addDisposable(cleanup);


        // Only FilterOnState events from the filter applicator reach EventPublisherConsumer, which
        // receives this holder.
        Observable2 observable = lensCore.filterApplicator().events().ofType(FilterOnState.class);
        Preconditions6.checkExpressionValueIsNotNull(observable, "ofType(R::class.java)");
        Disposable disposable = observable.subscribe(new EventPublisherConsumer<>(this));
        Preconditions6.checkNotNullExpressionValue(disposable, "lensCore.filterApplicato\u2026= filterInfo.id.value } }");
        lensCore.addDisposable(disposable);

        this.lazyState = LazyFactory.createLazy(ThreadSafetyMode.PUBLICATION, new PresetProcessorFactory(this));
    }


}
