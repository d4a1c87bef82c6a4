package app.lens;

import android.view.ViewGroup;
import com.belrorix.camerakit.internal.AttributedFeature;

public final class CameraUiComponent extends BaseLensPresenter {
    public final Marker43 cameraModule;
    public final Observable<ViewGroup> previewContainer;
    public final Observable<CameraUiEvent> cameraUiStateSource;
    public final Boolean startsHidden;
    public final Observable<Boolean> cameraVisibility;
    public final Marker27 cameraPermissions;
    public final ResultCallback9 lensSettings;
    public final Clock2 cameraStateFactory;
    public final ValueConsumer2<SnappableSignal> snappableSignal;
    public volatile Object lazyRenderer = new LazyUninitialized();
    public volatile Object lazyScheduler;
    public volatile Object lazyCameraUiState;
    public volatile Object lazyPipeline;
    public volatile Object lazyStateHolderQ;
    public volatile Object lazyStateHolderR;

    public CameraUiComponent(Marker43 cameraModule, Observable<ViewGroup> previewContainer, Observable<CameraUiEvent> cameraUiStateSource, Boolean startsHidden, Observable<Boolean> cameraVisibility,
                             Marker27 cameraPermissions, ResultCallback9 lensSettings, Clock2 cameraStateFactory,
                             ValueConsumer2<SnappableSignal> snappableSignal) {
        lazyScheduler = new LazyUninitialized();
        lazyCameraUiState = new LazyUninitialized();
        lazyPipeline = new LazyUninitialized();
        lazyStateHolderQ = new LazyUninitialized();
        lazyStateHolderR = new LazyUninitialized();
        this.cameraModule = cameraModule;
        this.previewContainer = previewContainer;
        this.cameraUiStateSource = cameraUiStateSource;
        this.cameraVisibility = cameraVisibility;
        this.cameraPermissions = cameraPermissions;
        this.lensSettings = lensSettings;
        this.cameraStateFactory = cameraStateFactory;
        this.snappableSignal = snappableSignal;
        this.startsHidden = startsHidden;
    }


    @Override
    public LensUseCase getUseCase() {
        Object lensAppCompatActivity =  this.lazyRenderer;
        if (lensAppCompatActivity instanceof LazyUninitialized) {
            synchronized(lensAppCompatActivity) {
                lensAppCompatActivity = this.lazyRenderer;
                if (lensAppCompatActivity instanceof LazyUninitialized) {
                    lensAppCompatActivity = new ActionStore2();
                    this.lazyRenderer = ScopedProvider.checkRecursiveResult(this.lazyRenderer, lensAppCompatActivity);
                }

            }
        }

        return (LensUseCase)lensAppCompatActivity;
    }

    public QualifiedSchedulers getLensButtonScheduler() {
        Object scheduler = this.lazyScheduler;
        if (scheduler instanceof LazyUninitialized) {
            synchronized(scheduler) {
                scheduler = this.lazyScheduler;
                if (scheduler instanceof LazyUninitialized) {
                    SchedulersProvider schedulersProvider = ((CameraComponent)cameraModule).getConfig();
                    AttributedFeature attributedFeature = ((CameraComponent)cameraModule).getExecutor();
                    Preconditions6.checkNotNull(schedulersProvider, "schedulersProvider");
                    Preconditions6.checkNotNull(attributedFeature, "attributedFeature");
                    FeatureTag featureTag = attributedFeature.withTag("LensButton");
                    scheduler = ((DefaultSchedulersProvider)schedulersProvider).scheduleAt(featureTag);
                    this.lazyScheduler = ScopedProvider.checkRecursiveResult(this.lazyScheduler, scheduler);
                }

            }
        }

        return (QualifiedSchedulers)scheduler;
    }

    public final Observable<CameraUiState> getCameraUiState() {
        Object uiState = this.lazyCameraUiState;
        if (uiState instanceof LazyUninitialized) {
            synchronized(uiState) {
                uiState = this.lazyCameraUiState;
                if (uiState instanceof LazyUninitialized) {
                    Observable<ViewGroup> container = this.previewContainer;
                    QualifiedSchedulers schedulers = this.getLensButtonScheduler();
                    Marker43 module = this.cameraModule;
                    uiState = LensCarouselFactory.createUiStates(container, schedulers, ((CameraComponent)module).cameraContextProvider, ((CameraComponent)module).attachmentConfig());
                    this.lazyCameraUiState = ScopedProvider.checkRecursiveResult(this.lazyCameraUiState, uiState);
                }

            }
        }

        return (Observable)uiState;
    }

    public final StreamTransformer<LensUiEvent, LensUiEvent> getStreamTransformer() {
        Object transformer = this.lazyPipeline;
        if (transformer instanceof LazyUninitialized) {
            synchronized(transformer) {
                transformer = this.lazyPipeline;
                if (transformer instanceof LazyUninitialized) {
                    Observable stateStream = ((CameraComponent)this.cameraModule).getStateStream();
                    Observable<CameraUiEvent> uiStateSource = this.cameraUiStateSource;
                    Observable<Boolean> visibility = this.cameraVisibility;
                    RecyclerAdapter attachmentConfig = ((CameraComponent)this.cameraModule).attachmentConfig();
                    Marker27 permissions = this.cameraPermissions;
                    ResultCallback9 settings = this.lensSettings;
                    transformer = LensCarouselFactory.createTransformer(stateStream, uiStateSource, visibility, attachmentConfig, permissions, settings, ((CameraComponent)this.cameraModule).cameraConfigUnit(), this.cameraStateFactory);
                    this.lazyPipeline = ScopedProvider.checkRecursiveResult(this.lazyPipeline, transformer);
                }

            }
        }

        return (StreamTransformer)transformer;
    }
}
