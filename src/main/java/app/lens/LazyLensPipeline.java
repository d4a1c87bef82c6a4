/*
 * Lazily builds and caches three per-instance objects: a use-case transformer, a set of qualified
 * schedulers, and a visibility transformer. Each cache is a volatile field that starts as its own
 * LazyUninitialized sentinel and is filled by double-checked locking. The visibility transformer
 * depends on the schedulers, so its first build also triggers the scheduler build. Both take their
 * inputs from the component, which must be a DefaultComponentProvider. After a field is filled,
 * later calls return the cached object without locking.
 */
package app.lens;

import com.belrorix.camerakit.internal.AbstractFeature;

public final class LazyLensPipeline extends ViewModelBinder4 {

    public final Observable2<LensState> lensStates;

    public final ComponentProvider component;

    public final Observable2<Rectangle> windowRect;

    public final Observable2<Boolean> hideSignal;

    /**
     * The field is volatile so the unlocked first read sees a fully published value. The sentinel
     * object also serves as this cache's lock until it is replaced.
     */
    public volatile Object useCaseCache = new LazyUninitialized();

    public volatile Object transformerCache = new LazyUninitialized();

    public volatile Object schedulersCache = new LazyUninitialized();

    public volatile Object reservedCache = new LazyUninitialized();

    @Override
    public StateTransformer createUseCase() {
        Object obj;
        Object cachedStore = this.useCaseCache;
        // Fast path: once filled, the field no longer holds a sentinel, so no lock is taken.
        if (cachedStore instanceof LazyUninitialized) {
            // Locks on the sentinel itself. Each cache field has a separate sentinel instance, so
            // the caches do not block one another.
            synchronized (cachedStore) {
                // Re-read under the lock, because another thread may have filled the field between
                // the first check and entering the block.
                cachedStore = this.useCaseCache;
                if (cachedStore instanceof LazyUninitialized) {
                    cachedStore = new ActionResultsHub();
                    // The new value is passed with the old field value through
                    // ScopedProvider.checkRecursiveResult before it is stored.
                    this.useCaseCache = ScopedProvider.checkRecursiveResult(this.useCaseCache, cachedStore);
                }
                obj = cachedStore;
            }
        }
        // Holds either the object built here or the one another thread stored first.
        return (StateTransformer) cachedStore;
    }

    /**
     * Only stores the streams and component; nothing lazy is built until a getter is first called.
     */
    public LazyLensPipeline(ComponentProvider component, Observable2<LensState> observable, Observable2<Boolean> observable2, Observable2<Rectangle> observable3) {
        this.lensStates = observable;
        this.hideSignal = observable2;
        this.component = component;
        this.windowRect = observable3;
    }

    public final QualifiedSchedulers getQualifiedSchedulers() {
        Object cachedStore = this.schedulersCache;
        if (cachedStore instanceof LazyUninitialized) {
            synchronized (cachedStore) {
                cachedStore = this.schedulersCache;
                if (cachedStore instanceof LazyUninitialized) {
                    // The component is cast to DefaultComponentProvider, so other
                    // ComponentProvider types throw ClassCastException here.
                    AbstractFeature attributedFeature = ((DefaultComponentProvider) this.component).getAttributedFeature();
                    SchedulersProvider schedulersProvider = ((DefaultComponentProvider) this.component).getSchedulersProvider();
                    Preconditions6.checkNotNull(attributedFeature, "attributedFeature");
                    Preconditions6.checkNotNull(schedulersProvider, "schedulersProvider");
                    // Schedulers are derived for the component's attributed feature under the
                    // ExpandedCtaComponent name.
                    cachedStore = ((DefaultSchedulersProvider) schedulersProvider).forFeature(attributedFeature, "ExpandedCtaComponent");
                    this.schedulersCache = ScopedProvider.checkRecursiveResult(this.schedulersCache, cachedStore);
                }
            }
        }
        return (QualifiedSchedulers) cachedStore;
    }

    public final StreamTransformer<PipelineState, PipelineState> getVisibilityTransformer() {
        Object obj;
        Object cachedStore = this.transformerCache;
        if (cachedStore instanceof LazyUninitialized) {
            synchronized (cachedStore) {
                Object cachedStore2 = this.transformerCache;
                if (cachedStore2 instanceof LazyUninitialized) {
                    Observable2<Boolean> hideSignal = this.hideSignal;
                    Observable2<CameraLifecycleEvent> cameraLifecycle = ((DefaultComponentProvider) this.component).getCameraLifecycle();
                    Observable2<Rectangle> windowRect = this.windowRect;
                    // Called while this cache's lock is held. It takes the schedulers cache's
                    // separate lock, so locks are always nested transformer first, then
                    // schedulers.
                    QualifiedSchedulers schedulers = getQualifiedSchedulers();
                    Preconditions6.checkNotNull(hideSignal, "hideSignal");
                    Preconditions6.checkNotNull(cameraLifecycle, "cameraLifecycle");
                    Preconditions6.checkNotNull(windowRect, "windowRect");
                    Preconditions6.checkNotNull(schedulers, "qualifiedSchedulers");
                    // Composes a RecordingVisibilityTransformer, driven by the hide signal, the
                    // camera lifecycle and the schedulers, with a value transformer over the
                    // window rectangle.
                    cachedStore2 = TransformerUtils.compose(new RecordingVisibilityTransformer(hideSignal, cameraLifecycle, schedulers), TransformerUtils.valueTransformer(windowRect));
                    this.transformerCache = ScopedProvider.checkRecursiveResult(this.transformerCache, cachedStore2);
                }
                obj = cachedStore;
                cachedStore = cachedStore2;
            }
        }
        return (StreamTransformer) cachedStore;
    }
}
