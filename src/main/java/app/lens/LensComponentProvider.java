/*
 * Builds and caches the debug components of a camera feature graph. The four providers share one
 * lazy pattern: a volatile field starts as its own placeholder object, the first caller locks that
 * placeholder, re-reads the field, builds the value and stores it, and later callers return the
 * stored value without locking. getDebugMode builds the stats tracker from the lens-core stream,
 * frame rate, content-info provider, clock and the cached schedulers and repository, so calling it
 * also fills those two caches.
 */
package app.lens;

import com.belrorix.camerakit.internal.AbstractFeature;
import com.belrorix.camerakit.internal.DebugMode;

public final class LensComponentProvider extends DebugModeSource {
    /**
     * Each cache field gets its own placeholder instance, so filling one cache never blocks
     * callers of another.
     */
    public volatile Object coreCache = new LazyUninitialized();
    public final Boolean enabled;
    public final Clock2 clock;
    public final Observable2<DebugMode> debugModeObservable;
    public volatile Object repositoryCache = new LazyUninitialized();
    public final LensListProvider2 repository;
    public final Observable2<Rectangle> requestObservable;
    public volatile Object schedulersCache = new LazyUninitialized();
    public final Observable2<DeviceOrientation> stateObservable;
    public volatile Object transformerCache = new LazyUninitialized();
    public volatile Object unusedCache = new LazyUninitialized();
    public final Observable2<Double> averageFps;
    public final ItemTransformer2 contentInfoProvider;
    public final ComponentGraph featureProvider;

    // Each cache holds a placeholder until its value is created under the placeholder's lock.
    public final ThreadedDispatchers provideSchedulers() {
        // The volatile field is read once into a local so the check and the return use the same
        // value.
        Object cached = this.schedulersCache;
        if (cached instanceof LazyUninitialized) {
            synchronized (cached) {
                // Re-reading under the lock lets a thread that waited see the value the first
                // thread stored instead of building a second one.
                Object current = this.schedulersCache;
                if (current instanceof LazyUninitialized) {
                    // Schedulers come from the camera component's config and its executor feature,
                    // tagged with the debug component name.
                    SchedulersProvider schedulersProvider = ((CameraComponent) this.featureProvider).getConfig();
                    AbstractFeature abstractFeature = ((CameraComponent) this.featureProvider).getExecutor();
                    Preconditions6.checkParameterIsNotNull(schedulersProvider, "schedulersProvider");
                    Preconditions6.checkParameterIsNotNull(abstractFeature, "attributedFeature");
                    FeatureTag tag = abstractFeature.withTag("DebugComponent");
                    current = ((ScheduledExecutor) schedulersProvider).scheduleAt(tag);
                    // Once the result of checkRecursiveResult replaces the placeholder, the
                    // instanceof check fails and later calls skip the lock.
                    this.schedulersCache = ScopedProvider.checkRecursiveResult(this.schedulersCache, current);
                }
                // When another thread filled the cache first, current already holds its value, so
                // both paths return the same object.
                cached = current;
            }
        }

        return (ThreadedDispatchers) cached;
    }

    public final LensListProvider2 provideRepository() {
        Object cached = this.repositoryCache;
        if (cached instanceof LazyUninitialized) {
            synchronized (cached) {
                Object current = this.repositoryCache;
                if (current instanceof LazyUninitialized) {
                    LensListProvider2 lensRepository = this.repository;
                    Observable2<DebugMode> observable = this.debugModeObservable;
                    Preconditions6.checkParameterIsNotNull(lensRepository, "lensRepository");
                    Preconditions6.checkParameterIsNotNull(observable, "debugModeObservable");
                    // The debug repository wraps the given repository together with the debug-mode
                    // stream.
                    DebugLensRepository debugRepository = new DebugLensRepository(lensRepository, observable);
                    this.repositoryCache = ScopedProvider.checkRecursiveResult(this.repositoryCache, debugRepository);
                    current = debugRepository;
                }
                cached = current;
            }
        }

        return (LensListProvider2) cached;
    }

    /**
     * Only stores its arguments; no component is built until a provider is first called.
     */
    public LensComponentProvider(ComponentGraph featureProvider, Observable2<Double> averageFps, LensListProvider2 repository, ItemTransformer2 contentInfoProvider, Observable2<DeviceOrientation> stateObservable, Observable2<Rectangle> requestObservable, Clock2 clock, Boolean enabled, Observable2<DebugMode> debugModeObservable) {
        this.featureProvider = featureProvider;
        this.averageFps = averageFps;
        this.repository = repository;
        this.debugModeObservable = debugModeObservable;
        this.stateObservable = stateObservable;
        this.requestObservable = requestObservable;
        this.enabled = enabled;
        this.contentInfoProvider = contentInfoProvider;
        this.clock = clock;
    }

    @Override
    public LensStatsTracker getDebugMode() {
        Object cached = this.coreCache;
        if (cached instanceof LazyUninitialized) {
            synchronized (cached) {
                Object current = this.coreCache;
                if (current instanceof LazyUninitialized) {
                    Observable2<LensCore> lensCore = ((CameraComponent) this.featureProvider).observeLensCore();
                    Observable2<Double> observable = this.averageFps;
                    // Both nested providers take their own locks while the core lock is held;
                    // neither of them calls back into getDebugMode.
                    ThreadedDispatchers schedulers = provideSchedulers();
                    LensListProvider2 lensRepository = provideRepository();
                    ItemTransformer2 lensContentInfoProvider = this.contentInfoProvider;
                    Clock2 clock = this.clock;
                    Preconditions6.checkParameterIsNotNull(lensCore, "lensCore");
                    Preconditions6.checkParameterIsNotNull(observable, "cameraAverageFps");
                    Preconditions6.checkParameterIsNotNull(schedulers, "qualifiedSchedulers");
                    Preconditions6.checkParameterIsNotNull(lensRepository, "lensRepository");
                    Preconditions6.checkParameterIsNotNull(lensContentInfoProvider, "lensContentInfoProvider");
                    Preconditions6.checkParameterIsNotNull(clock, "clock");
                    current = new LensStatsTrackerImpl(lensCore, observable, schedulers, lensRepository, lensContentInfoProvider, clock, 200);
                    this.coreCache = ScopedProvider.checkRecursiveResult(this.coreCache, current);
                }
                cached = current;
            }
        }

        return (LensStatsTracker) cached;
    }

    public final StreamTransformer<PreviewSize, PreviewSize> provideTransformer() {
        Object cached = this.transformerCache;
        if (cached instanceof LazyUninitialized) {
            synchronized (cached) {
                Object current = this.transformerCache;
                if (current instanceof LazyUninitialized) {
                    // The transformer combines the request stream with the enabled flag and is
                    // built once for all callers.
                    current = ViewInsetsCombiner.combineInsets(this.requestObservable, this.enabled);
                    this.transformerCache = ScopedProvider.checkRecursiveResult(this.transformerCache, current);
                }
                cached = current;
            }
        }
        return (StreamTransformer) cached;
    }

}
