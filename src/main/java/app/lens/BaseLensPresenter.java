/*
 * Exposes a lens presenter as one observable that merges a lens-button view model with a lens
 * carousel, plus a scheduler method that just subscribes to it. Both parts are built on first use
 * from fields of the concrete CameraUiComponent, then cached in those fields so later calls reuse
 * them.
 */
package app.lens;

import com.belrorix.camerakit.internal.dn;
import com.belrorix.camerakit.internal.rm;

import java.util.Objects;

public abstract class BaseLensPresenter implements LensSource, LifecycleAware {

    static {
        new EmptyHolder19();
    }

    /**
     * Subscribing starts the merged stream, and disposing the returned handle stops it.
     */
    @Override // app.lens.LensSource
    public Disposable getScheduler() {
        Disposable disposable = getObservable().subscribe();
        Preconditions6.checkNotNullExpressionValue(disposable, "observe().subscribe()");
        return disposable;
    }

    @Override // app.lens.LensSource
    public Observable<Object> getObservable() {
        // Because of this cast, only CameraUiComponent subclasses work here; any other subclass
        // fails with ClassCastException on the first call.
        CameraUiComponent component = (CameraUiComponent) this;
        // Lazily creates the view model once, guarded by double-checked locking
        Object lensButtonViewModel = component.lensButtonViewModel;
        if (lensButtonViewModel instanceof UninitializedMarker) {
            // The lock is the placeholder object itself, so concurrent first callers wait on it
            // while later calls skip locking.
            synchronized (lensButtonViewModel) {
                // Re-read under the lock because another thread may have built and stored the view
                // model meanwhile.
                Object current = component.lensButtonViewModel;
                if (current instanceof UninitializedMarker) {
                    Observable<CameraUiState> cameraUiStateSource = component.getCameraUiState();
                    UseCase useCase = component.getUseCase();
                    StreamTransformer<LensEvent3, LensEvent3> pipeline = component.getPipeline();
                    QualifiedSchedulers lensButtonScheduler = component.getLensButtonScheduler();
                    AnalyticsEventHandler cameraConfigUnit = ((CameraComponent) component.cameraModule).cameraConfigUnit();
                    ValueConsumer2<LensButtonVisibility> lensButtonVisibleConsumer = component.lensButtonVisibleConsumer;
                    Preconditions6.checkNotNullParameter(cameraUiStateSource, "viewProvider");
                    Preconditions6.checkNotNullParameter(useCase, "useCase");
                    Preconditions6.checkNotNullParameter(pipeline, "observableTransformer");
                    Preconditions6.checkNotNullParameter(lensButtonScheduler, "qualifiedSchedulers");
                    Preconditions6.checkNotNullParameter(cameraConfigUnit, "analyticsEventHandler");
                    Preconditions6.checkNotNullParameter(lensButtonVisibleConsumer, "lensButtonVisibleConsumer");
                    current = new LensButtonViewModel(cameraUiStateSource, useCase, pipeline, lensButtonScheduler, cameraConfigUnit, lensButtonVisibleConsumer);
                    // Storing the result replaces the placeholder, so later calls skip this block
                    // entirely.
                    component.lensButtonViewModel = LazyValues.checkReentrant(component.lensButtonViewModel, current);
                }
                Object previous = lensButtonViewModel;
                lensButtonViewModel = current;
            }
        }
        LensButtonViewModel viewModel = (LensButtonViewModel) lensButtonViewModel;
        Objects.requireNonNull(viewModel);
        Observable v = ObservableFactory.fromSource(viewModel);
        Object lensCarousel = component.lensCarousel;
        if (lensCarousel instanceof UninitializedMarker) {
            synchronized (lensCarousel) {
                Object current = component.lensCarousel;
                if (current instanceof UninitializedMarker) {
                    // Same lazy pattern as the view model, built from the component's UI state,
                    // preview, attachment config and start-hidden flag.
                    current = LensCarousels.create(component, component.cameraUiStateSource, component.cameraPreview, ((CameraComponent) component.cameraModule).attachmentConfig(), component.startsHidden);
                    component.lensCarousel = LazyValues.checkReentrant(component.lensCarousel, current);
                }
                Object previous = lensCarousel;
                lensCarousel = current;
            }
        }
        LensCarouselFactory carouselFactory = (LensCarouselFactory) lensCarousel;
        int unused = rm.m;
        // Merges the view model's output with a stream built from the carousel;
        // distinctUntilChanged drops any item equal to the one just before it.
        Observable v2 = Observable.merge(v, LensObservables.fromItems(new dn<>(carouselFactory))).distinctUntilChanged();
        Preconditions6.checkNotNullExpressionValue(v2, "Observable.merge(\n      \u2026 ).distinctUntilChanged()");
        return v2;
    }

    /**
     * Supplied by subclasses and passed to the view model when it is first built.
     */
    public abstract UseCase getUseCase();
}
