/*
 * Builds the observable stream for an info card component; at runtime the object must be an
 * InfoCardComponentHolder, because getObservable casts this to one. Two dependencies are created
 * on first use and cached back on the component. One is a ViewModelBinder2 assembled from the
 * component's transformer, lens stream, use case, schedulers and the parent's analytics handler.
 * The other is a supplier made by LensViewFactory from the component's view settings. The binder's
 * observed stream is merged with a stream built from that supplier, and getScheduler subscribes to
 * the merged result.
 */
package app.lens;

import com.belrorix.camerakit.internal.dn;
import com.belrorix.camerakit.internal.rm;

public abstract class LensViewBinding implements ObservableSourceProvider, LensContract {
    @Override
    public Observable2<Object> getObservable() {
        InfoCardComponentHolder component = (InfoCardComponentHolder) this;
        Object vhm = component.viewGroupHolder;
        // Lazily create the view model binder, double-checked under the holder's lock.
        if (vhm instanceof EmptyHolder17) {
            // The lock is taken on the placeholder, and the field is read again inside it, so a
            // thread that waited sees the stored binder and does not build a second one.
            synchronized (vhm) {
                vhm = component.viewGroupHolder;
                if (vhm instanceof EmptyHolder17) {
                    StreamTransformer<BaseRequest3, BaseRequest3> viewModelTransformer = component.getAttributionSource();
                    Observable2<ActionConsumer9> viewProvider = component.getLensesObservable();
                    InfoCardUseCase useCase = component.createUseCase();
                    ThreadedDispatchers qualifiedSchedulers = component.getButtonComponent();
                    AnalyticsEventHandler analyticsEventHandler = ((ParentComponent) component.parentComponent).getAnalyticsEventHandler();
                    Preconditions6.checkParameterNotNull(viewModelTransformer, "viewModelTransformer");
                    Preconditions6.checkParameterNotNull(viewProvider, "viewProvider");
                    Preconditions6.checkParameterNotNull(useCase, "useCase");
                    Preconditions6.checkParameterNotNull(qualifiedSchedulers, "qualifiedSchedulers");
                    Preconditions6.checkParameterNotNull(analyticsEventHandler, "analyticsEventHandler");
                    vhm = new ViewModelBinder2(viewModelTransformer, viewProvider, useCase, qualifiedSchedulers, analyticsEventHandler);
                    // The field takes what ScopedProvider.replace returns for the old placeholder
                    // and the new binder, while the local vhm keeps the new binder for use below.
                    component.viewGroupHolder = ScopedProvider.replace(component.viewGroupHolder, vhm);
                }
            }
        }
        ViewModelBinder2 view = (ViewModelBinder2) vhm;
        Observable2 view2 = ObservableFactory.observe(view);
        vhm = component.dismissSource;
        if (vhm instanceof EmptyHolder17) {
            synchronized (vhm) {
                vhm = component.dismissSource;
                if (vhm instanceof EmptyHolder17) {
                    // The dismiss source uses the same locking pattern and is built from the view
                    // group, attribution flag, enabled flag and lens source.
                    vhm = LensViewFactory.create(component, component.viewGroup, component.showAttribution,
                            component.enabled, component.lensSource);
                    component.dismissSource = ScopedProvider.replace(component.dismissSource, vhm);
                }
            }
        }
        Supplier supplier = (Supplier) vhm;
        int sizeHint = rm.m;
        Observable2 components = LensObservables.from(new dn<>(supplier));
        Observable2 merged = Observable2.merge(view2, components);
        Preconditions6.checkExpressionNotNull(merged, "Observable.merge(\n      \u2026omponents.observe()\n    )");
        return merged;
    }

    @Override
    public Disposable getScheduler() {
        // Each call builds and subscribes a fresh merged stream; the caller owns the returned
        // Disposable and must dispose it.
        Disposable disposable = getObservable().subscribe();
        Preconditions6.checkExpressionNotNull(disposable, "observe().subscribe()");
        return disposable;
    }

    public abstract InfoCardUseCase createUseCase();

    static {
        new EmptyStub();
    }
}
