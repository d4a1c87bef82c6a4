/*
 * Holds lazily built, double-checked singletons for a tooltip component: a settings flag, a
 * scheduler set, a view-state transformer and an action-store use case. Each lazily built field
 * starts as an EmptyHolder17 placeholder. Its getter reads the field, locks on the placeholder,
 * reads again, and only then builds the value and stores it through
 * ScopedProvider.checkRecursiveResult. getUseCase depends on settingsHolder and schedulersHolder,
 * and both of those cast the dependencies down to reach the camera component's configuration and
 * executor.
 */
package app.lens;

public final class LazyComponentHolder2 extends ViewModelBinding2 {

    /**
     * Each field gets its own placeholder object, so each value has a separate lock and building
     * one does not block the others.
     */
    public volatile Object viewStateTransformer = new EmptyHolder17();
    public volatile Object qualifiedSchedulers = new EmptyHolder17();
    public volatile Object extraInstance = new EmptyHolder17();
    public volatile Object settings = new EmptyHolder17();
    public volatile Object useCase = new EmptyHolder17();

    public final Observable2<LensConsumer> settingsSource;
    public final Observable2<Boolean> enabledSource;
    public final Observable2<Rectangle> windowSource;
    public final LensContract dependencies;

    @Override
    public RequestFactory2 getUseCase() {
        Object current = this.useCase;
        if (current instanceof EmptyHolder17) {
            // Locking on the placeholder means only threads racing to build this value wait. Once
            // the value is stored, later calls skip the lock entirely.
            synchronized(current) {
                // The field is read again under the lock because another thread may have built the
                // store while this one waited. Without the re-read, a second store would be
                // created.
                current = this.useCase;
                if (current instanceof EmptyHolder17) {
                    // Settings and schedulers are resolved through their own lazy getters, each
                    // taking its own lock, while this lock is still held.
                    Marker17 settings = this.settingsHolder();
                    ThreadedDispatchers schedulers = this.schedulersHolder();
                    Preconditions6.checkNotNull(settings, "settings");
                    Preconditions6.checkNotNull(schedulers, "qualifiedSchedulers");
                    ActionStore store = new ActionStore(settings, schedulers);
                    // checkRecursiveResult receives the current field value and the new store. Its
                    // return value becomes the cached field, while this call returns store.
                    this.useCase = ScopedProvider.checkRecursiveResult(this.useCase, (Object)store);
                    current = store;
                }
            }
        }

        return (RequestFactory2)current;
    }

    public final Marker17 settingsHolder() {
        Object v = this.settings;
        if (v instanceof EmptyHolder17) {
            synchronized(v) {
                v = this.settings;
                if (v instanceof EmptyHolder17) {
                    // The configuration is reached by casting dependencies to
                    // InfoCardComponentHolder and its component to CameraComponent. Any other
                    // implementation fails with ClassCastException.
                    Storage repository = ((CameraComponent) ((InfoCardComponentHolder) this.dependencies).component).attachmentConfig();
                    Preconditions6.checkNotNull(repository, "configurationRepository");
                    ConfigurationFlag flag = new ConfigurationFlag(repository);
                    this.settings = ScopedProvider.checkRecursiveResult(this.settings, (Object)flag);
                    v = flag;
                }
            }
        }

        return (Marker17)v;
    }

    public final ViewStateTransformer<AbstractViewState, AbstractViewState> predicateHolder() {
        Object v = this.viewStateTransformer;
        if (v instanceof EmptyHolder17) {
            synchronized(v) {
                v = this.viewStateTransformer;
                if (v instanceof EmptyHolder17) {
                    Observable2<Boolean> hideWhen = this.enabledSource;
                    Observable2<Rectangle> windowRectangle = this.windowSource;
                    Preconditions6.checkNotNull(hideWhen, "hideWhen");
                    Preconditions6.checkNotNull(windowRectangle, "windowRectangle");
                    v = TransformerUtils.composeTransformers(new HideWhenTransformer2(hideWhen), TransformerUtils.valueTransformer(windowRectangle));
                    this.viewStateTransformer = ScopedProvider.checkRecursiveResult(this.viewStateTransformer, v);
                }
            }
        }

        return (ViewStateTransformer)v;
    }

    public final ThreadedDispatchers schedulersHolder() {
        Object current = this.qualifiedSchedulers;
        if (current instanceof EmptyHolder17) {
            synchronized(current) {
                current = this.qualifiedSchedulers;
                if (current instanceof EmptyHolder17) {
                    CameraCallback provider = ((CameraComponent) ((InfoCardComponentHolder) this.dependencies).component).getConfig();
                    com.belrorix.camerakit.internal.hx0 feature = ((CameraComponent) ((InfoCardComponentHolder) this.dependencies).component).getExecutor();
                    Preconditions6.checkNotNull(provider, "schedulersProvider");
                    Preconditions6.checkNotNull(feature, "attributedFeature");
                    // Schedulers are requested for the executor feature under a fixed component
                    // name. They are built once and then shared with getUseCase.
                    current = ((ScheduledExecutor)provider).scheduleFor(feature, "InfoCardButtonTooltipComponent");
                    this.qualifiedSchedulers = ScopedProvider.checkRecursiveResult(this.qualifiedSchedulers, current);
                }
            }
        }

        return (ThreadedDispatchers)current;
    }

    public LazyComponentHolder2(LensContract dependencies, Observable2<LensConsumer> settingsSource, Observable2<Boolean> enabledSource, Observable2<Rectangle> windowSource) {

        super();
        this.settingsSource = settingsSource;
        this.enabledSource = enabledSource;
        this.windowSource = windowSource;
        this.dependencies = dependencies;
    }
}
