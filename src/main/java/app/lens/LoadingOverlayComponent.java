package app.lens;

import com.belrorix.camerakit.internal.AbstractFeature;

public final class LoadingOverlayComponent extends ViewStateObservable {

    public volatile Object lensStateCache;
    public volatile Object loadingSchedulerCache;
    public volatile Object dimmingFunctionCache;
    public volatile Object overlayCache;
    public final Observable2<OriginType> selectedLens;
    public final Marker38 session;

    public final ContentSourceFactory lensDownloadStatusProvider;
    public final Observable2<OverlayState> lensOverlayState;

    public final Observable2<Boolean> screenDimmingDisabled;

    public MediaSourceMarker getLensState() {
        Object obj = lensStateCache;
        if (obj instanceof EmptyHolder17) {
            synchronized (obj) {
                obj = lensStateCache;
                if (obj instanceof EmptyHolder17) {
                    Observable2<OriginType> lensToStatesFn = selectedLens;
                    LensListProvider2 lensRepository = ((CameraComponent) session).lensCoreDependency();
                    ContentSourceFactory provider = lensDownloadStatusProvider;
                    Preconditions6.checkParameter(lensToStatesFn, "selectedLens");
                    Preconditions6.checkParameter(lensRepository, "lensRepository");
                    Preconditions6.checkParameter(provider, "lensDownloadStatusProvider");
                    MediaSourceMarker component = new LensDownloadStatusSource(lensToStatesFn, lensRepository, provider);
                    lensStateCache = ScopedProvider.checkRecursiveResult(lensStateCache, component);
                    obj = component;
                }
            }
        }
        return (MediaSourceMarker) obj;
    }

    public final StreamTransformer<OverlayState, OverlayState> getDimmingFunction() {
        Object obj = dimmingFunctionCache;
        if (obj instanceof EmptyHolder17) {
            synchronized (obj) {
                obj = dimmingFunctionCache;
                if (obj instanceof EmptyHolder17) {
                    Observable2<Boolean> dimmingDisabled = screenDimmingDisabled;
                    Preconditions6.checkParameter(dimmingDisabled, "lensDownloadScreenDimmingDisabled");
                    StreamTransformer component = new StreamTransformer2<>(dimmingDisabled);
                    dimmingFunctionCache = ScopedProvider.checkRecursiveResult(dimmingFunctionCache, component);
                    obj = component;
                }
            }
        }
        return (StreamTransformer) obj;
    }

    public final ThreadedDispatchers getLoadingScheduler() {
        Object obj = loadingSchedulerCache;
        if (obj instanceof EmptyHolder17) {
            synchronized (obj) {
                obj = loadingSchedulerCache;
                if (obj instanceof EmptyHolder17) {
                    CameraCallback executionProvider = ((CameraComponent) session).getConfig();
                    AbstractFeature attributedFeature = ((CameraComponent) session).getExecutor();
                    Preconditions6.checkParameter(executionProvider, "schedulersProvider");
                    Preconditions6.checkParameter(attributedFeature, "attributedFeature");
                    FeatureAttribution scheduler = attributedFeature.withTag("LoadingOverlayComponent");
                    ThreadedDispatchers component = ((DefaultSchedulersProvider) executionProvider).scheduleAt(scheduler);
                    loadingSchedulerCache = ScopedProvider.checkRecursiveResult(loadingSchedulerCache, component);
                    obj = component;
                }
            }
        }
        return (ThreadedDispatchers) obj;
    }

    public LoadingOverlayComponent(Marker38 session, Observable2<OverlayState> lensOverlayState, ContentSourceFactory lensDownloadStatusProvider, Observable2<OriginType> selectedLens, Observable2<Boolean> screenDimmingDisabled) {
        super();
        this.selectedLens = selectedLens;
        this.session = session;
        this.lensDownloadStatusProvider = lensDownloadStatusProvider;
        this.lensOverlayState = lensOverlayState;
        this.screenDimmingDisabled = screenDimmingDisabled;
        this.lensStateCache = new EmptyHolder17();
        this.loadingSchedulerCache = new EmptyHolder17();
        this.dimmingFunctionCache = new EmptyHolder17();
        this.overlayCache = new EmptyHolder17();
    }
}
