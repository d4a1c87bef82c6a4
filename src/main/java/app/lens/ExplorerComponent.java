/*
 * Dependency holder that lazily builds three objects on first use: a ContentPreviewsStore over the
 * previews repository, schedulers from the camera dependencies, and a stream transformer from the
 * configuration provider. Each lazy field starts as a LazyUninitialized marker and is replaced
 * once by the built value. Double-checked locking keeps concurrent first calls from building
 * twice, and volatile makes the stored value visible to other threads.
 */
package app.lens;

public final class ExplorerComponent extends BaseExplorerComponent {

    
    public final Observable<CarouselRepository> stream;

    
    public final ConfigurationRepository provider;

    
    public final LensUiCallbacks dependencies;
    public volatile Object previews;
    
    public volatile Object transformer;
    
    public volatile Object component;
    
    public volatile Object unused;

    @Override
    public final TransferChannel getContentPreviews() {
        Object value = this.previews;
        // The first check is lock-free. The lock is taken on the marker object itself, and the
        // field is read again inside so a thread that lost the race returns the already-built
        // store.
        if (value instanceof LazyUninitialized) {
            synchronized (value) {
                value = this.previews;
                if (value instanceof LazyUninitialized) {
                    // Uses repository, which the constructor assigns before any getter can be
                    // called.
                    value = this.repository;
                    Preconditions6.checkNotNullParameter(value, "lensExplorerContentPreviewsRepository");
                    ContentPreviewsStore store = new ContentPreviewsStore((Marker12)value);
                    this.previews = ScopedProvider.checkRecursiveResult(this.previews, store);
                    value = store;
                }

            }
        }

        // Callers receive the store typed as TransferChannel.
        return (TransferChannel)value;
    }

    
    public final Marker12 repository;

    
    public final QualifiedSchedulers getScheduler() {
        Object value = this.component;
        if (value instanceof LazyUninitialized) {
            synchronized (value) {
                value = this.component;
                if (value instanceof LazyUninitialized) {
                    // getExecutor's result is treated as an AbstractFeature and passed, with the
                    // label "ExplorerPreviewComponent", to the config's scheduleFor. That call
                    // yields the schedulers that get cached.
                    value = ((CameraComponent)this.dependencies).getExecutor();
                    CameraCallback schedulersProvider = ((CameraComponent)this.dependencies).getConfig();
                    Preconditions6.checkNotNullParameter(((com.belrorix.camerakit.internal.AbstractFeature)value), "attributedFeature");
                    Preconditions6.checkNotNullParameter(schedulersProvider, "schedulersProvider");
                    value = ((ScheduledExecutor)schedulersProvider).scheduleFor(((com.belrorix.camerakit.internal.AbstractFeature)value), "ExplorerPreviewComponent");
                    this.component = ScopedProvider.checkRecursiveResult(this.component, value);
                }

            }
        }

        return (QualifiedSchedulers) value;
    }
    public final StreamTransformer<ExplorerPreviewEvent, ExplorerPreviewEvent> getTransformer() {
        Object value = this.transformer;
        if (value instanceof LazyUninitialized) {
            synchronized (value) {
                value = this.transformer;
                if (value instanceof LazyUninitialized) {
                    // The transformer comes from ExplorerComponent2.observeAnimationEnabled over
                    // the configuration provider.
                    value = ExplorerComponent2.INSTANCE.observeAnimationEnabled(this.provider);
                    this.transformer = ScopedProvider.checkRecursiveResult(this.transformer, value);
                }

            }
        }

        return (StreamTransformer) value;
    }
    public ExplorerComponent(LensUiCallbacks dependencies,
            Marker12 lensExplorerContentPreviewsRepository,
            ConfigurationRepository configurationProvider,
            Observable<CarouselRepository> observable) {
        super();
        // Each lazy field gets its own marker instance. The getters use that marker both as the
        // "not built yet" flag and as the lock object, so the three builds lock independently.
        this.previews = new LazyUninitialized();
        this.transformer = new LazyUninitialized();
        this.component = new LazyUninitialized();
        this.unused = new LazyUninitialized();
        this.repository = lensExplorerContentPreviewsRepository;
        this.stream = observable;
        this.provider = configurationProvider;
        this.dependencies = dependencies;
    }
}
