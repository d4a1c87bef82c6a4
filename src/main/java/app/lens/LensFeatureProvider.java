/*
 * Scoped component that lazily builds and caches three collaborators: the favourite-lens request
 * handler, a lifecycle binding transformer and qualified schedulers. Each getter reads a volatile
 * field that starts as a LazyUninitialized placeholder and uses double-checked locking on that
 * placeholder, so each value is built at most once per instance. The binding getter fetches the
 * schedulers first. Inputs come from constructor arguments and from the parent component, cast to
 * CameraComponent.
 */
package app.lens;

import com.belrorix.camerakit.internal.AbstractFeature;

public final class LensFeatureProvider extends FeatureComponent {
    public final EmptyMarker8 parentComponent;
    public final Marker28 favoriteLensRepository;
    public final Observable2<ScanState> scanEnabled;
    public final AnalyticsEventHandler analyticsEventHandler;
    /**
     * Holds a LazyUninitialized placeholder until the first getLensFeature call, then the built
     * pipeline.
     */
    public volatile Object lensFeatureCache;
    public final Observable2<Boolean> hideWhen;
    public volatile Object schedulersCache;
    public volatile Object bindingCache;
    public volatile Object unusedCache;

    @Override
    public RequestHandler getLensFeature() {
        // Fast path: once the cache is set, it is read without locking, and volatile makes the
        // built instance visible to other threads.
        Object value = this.lensFeatureCache;
        // Lazily create the instance once, guarded by the placeholder object
        if (value instanceof LazyUninitialized) {
            // Locking the placeholder rather than this gives each cache its own lock.
            synchronized (value) {
                value = this.lensFeatureCache;
                // Re-read inside the lock: another thread may have finished the build while this
                // one waited, and the pipeline must not be built twice.
                if (value instanceof LazyUninitialized) {
                    Observable2 lensCore = (((CameraComponent) this.parentComponent).lensCoreSignal());
                    Marker28 favoriteLensRepository = this.favoriteLensRepository;
                    AnalyticsEventHandler analyticsEventHandler = this.analyticsEventHandler;
                    Preconditions6.checkNotNullParameter(lensCore, "lensCore");
                    Preconditions6.checkNotNullParameter(favoriteLensRepository, "favoriteLensRepository");
                    Preconditions6.checkNotNullParameter(analyticsEventHandler, "analyticsEventHandler");

                    // switchMap drops the inner stream from an earlier lens-core value when a new
                    // one arrives, so only the latest core's filtered lifecycle is followed.
                    Observable2 lifecycleFiltered = lensCore.switchMap(LensLifecycleSwitch.INSTANCE);
                    Preconditions6.checkNotNullExpressionValue(lifecycleFiltered, "lensCore.switchMap { it.\u2026licator.filterLifecycle }");
                    FavoriteLensesSource lensesSource = new FavoriteLensesSource
                            (favoriteLensRepository, lifecycleFiltered);
                    ResultPipeline pipeline = new ResultPipeline(analyticsEventHandler, lensesSource);

                    value = pipeline;
                    // The field is written from checkReentrant's result, which receives both the
                    // current field and the new pipeline.
                    this.lensFeatureCache = ScopedInstances.checkReentrant(this.lensFeatureCache, pipeline);
                }
            }
        }
        // When the placeholder check fails, value already holds the cached pipeline, so no else
        // branch is needed.
        return (RequestHandler) value;
    }


    /**
     * Builds once a transformer composed from a HideWhenBinding over hideWhen, the camera
     * lifecycle stream and the qualified schedulers.
     */
    public final StreamTransformer<BadgeState, BadgeState> getLifecycleBinding() {
        Object cached = this.bindingCache;
        Object binding;
        if (cached instanceof LazyUninitialized) {
            synchronized (cached) {
                binding = this.bindingCache;
                if (binding instanceof LazyUninitialized) {
                    Observable2<CameraLifecycleEvent> cameraLifecycle = ((CameraComponent) this.parentComponent).getStateStream();
                    Observable2<Boolean> hideWhen = this.hideWhen;
                    // This nests the schedulers lock inside the binding lock. The schedulers
                    // getter never takes the binding lock, so the locks are always taken in the
                    // same order.
                    QualifiedSchedulers schedulers = this.getQualifiedSchedulers();
                    Preconditions6.checkNotNullParameter(cameraLifecycle, "cameraLifecycle");
                    Preconditions6.checkNotNullParameter(hideWhen, "hideWhen");
                    Preconditions6.checkNotNullParameter(schedulers, "qualifiedSchedulers");
                    StreamTransformer transformer = TransformerUtils.composeTransformers(new HideWhenBinding(hideWhen, cameraLifecycle, schedulers));

                    binding = transformer;
                    this.bindingCache = ScopedInstances.checkReentrant(this.bindingCache, transformer);
                }
            }
        } else {
            binding = cached;
        }
        return (StreamTransformer<BadgeState, BadgeState>) binding;
    }

    public final QualifiedSchedulers getQualifiedSchedulers() {
        Object value = this.schedulersCache;
        Object schedulers;
        if (value instanceof LazyUninitialized) {
            synchronized (value) {
                schedulers = this.schedulersCache;
                if (schedulers instanceof LazyUninitialized) {
                    AbstractFeature feature = ((CameraComponent) this.parentComponent).getExecutor();
                    SchedulersProvider provider = ((CameraComponent) this.parentComponent).getConfig();
                    Preconditions6.checkNotNullParameter(feature, "attributedFeature");
                    Preconditions6.checkNotNullParameter(provider, "schedulersProvider");
                    String componentName = "FavoriteBadgeComponent";

                    // The scheduler set is tied to the parent's executor feature and tagged with
                    // the component name "FavoriteBadgeComponent".
                    schedulers = ((ScheduledExecutor) provider).scheduleFor(feature, componentName);
                    this.schedulersCache = ScopedInstances.checkReentrant(this.schedulersCache, schedulers);
                }
            }
        } else {
            schedulers = value;
        }
        return (QualifiedSchedulers) schedulers;
    }

    /**
     * Each cache starts as its own LazyUninitialized object, which is what gives each getter a
     * separate lock.
     */
    public LensFeatureProvider(EmptyMarker8 parentComponent,
                               Marker28 favoriteLensRepository,
                               Observable2<ScanState> scanEnabled,
                               Observable2<Boolean> hideWhen,
                               AnalyticsEventHandler analyticsEventHandler) {
        this.parentComponent = parentComponent;
        this.favoriteLensRepository = favoriteLensRepository;
        this.analyticsEventHandler = analyticsEventHandler;
        this.lensFeatureCache = new LazyUninitialized();
        this.schedulersCache = new LazyUninitialized();
        this.bindingCache = new LazyUninitialized();
        this.unusedCache = new LazyUninitialized();
        this.hideWhen = hideWhen;
        this.scanEnabled = scanEnabled;
    }
}
