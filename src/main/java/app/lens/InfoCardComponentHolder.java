package app.lens;

import android.view.ViewGroup;

import com.belrorix.camerakit.internal.hx0;

public final class InfoCardComponentHolder extends CameraInfoCardBinding {

    public final ContextProvider provider;

    public final Observable2<Boolean> preventResize;

    public final Observable2<Rectangle> sizeOverride;

    public final Observable2<ViewGroup> container;

    public final Observable2<Boolean> showAttribution;

    public final Observable2<Boolean> enabled;

    public volatile Object schedulersHolder = new LazyUninitialized();

    public volatile Object transformerHolder = new LazyUninitialized();

    public volatile Object eventsHolder = new LazyUninitialized();

    public volatile Object sourceHolder = new LazyUninitialized();

    public volatile Object attributionHolder = new LazyUninitialized();

    public volatile Object bindingHolder = new LazyUninitialized();

    public InfoCardComponentHolder(ContextProvider provider, Observable2<ViewGroup> container, Observable2<Boolean> showAttribution, Observable2<Boolean> preventResize, Observable2<Boolean> enabled, Observable2<Rectangle> sizeOverride) {
        this.provider = provider;
        this.preventResize = preventResize;
        this.sizeOverride = sizeOverride;
        this.container = container;
        this.showAttribution = showAttribution;
        this.enabled = enabled;
    }

    public final ObservableSource2<ss5, ss5> viewTransformer() {
        Object obj;
        Object obj2 = this.transformerHolder;
        if (obj2 instanceof LazyUninitialized) {
            synchronized (obj2) {
                obj = this.transformerHolder;
                if (obj instanceof LazyUninitialized) {
                    obj = LensViewFactory.createTransformer(((InfoCardDependencies) this.provider).lensViewFactory(), this.preventResize, this.sizeOverride);
                    this.transformerHolder = LazyInit.checkReentrant(this.transformerHolder, obj);
                }
            }
            obj2 = obj;
        }
        return (ObservableSource2) obj2;
    }

    @Override
    public InfoCardAttribution attribution() {
        Object obj;
        Object obj2 = this.attributionHolder;
        if (obj2 instanceof LazyUninitialized) {
            synchronized (obj2) {
                obj = this.attributionHolder;
                if (obj instanceof LazyUninitialized) {
                    LensRepository repository = ((InfoCardDependencies) this.provider).lensRepository();
                    Observable2<Boolean> attributionShown = this.showAttribution;
                    Preconditions6.checkParameterNotNull(repository, "lensRepository");
                    Preconditions6.checkParameterNotNull(attributionShown, "showAttribution");
                    AttributionStore store = new AttributionStore(repository, attributionShown);
                    this.attributionHolder = LazyInit.checkReentrant(this.attributionHolder, store);
                    obj = store;
                }
            }
            obj2 = obj;
        }
        return (InfoCardAttribution) obj2;
    }

    public QualifiedSchedulers schedulers() {
        Object obj;
        Object obj2 = this.schedulersHolder;
        if (obj2 instanceof LazyUninitialized) {
            synchronized (obj2) {
                obj = this.schedulersHolder;
                if (obj instanceof LazyUninitialized) {
                    SchedulersProvider schedulersProvider = ((InfoCardDependencies) this.provider).schedulersProvider();
                    hx0 feature = ((InfoCardDependencies) this.provider).attributedFeature();
                    Preconditions6.checkParameterNotNull(schedulersProvider, "schedulersProvider");
                    Preconditions6.checkParameterNotNull(feature, "attributedFeature");
                    obj = ((ScheduledExecutor) schedulersProvider).forFeature(feature, "InfoCardButtonComponent");
                    this.schedulersHolder = LazyInit.checkReentrant(this.schedulersHolder, obj);
                }
            }
            obj2 = obj;
        }
        return (QualifiedSchedulers) obj2;
    }

    public final Observable2<LensCollectionState> lensEvents() {
        Object obj;
        Object obj2 = this.eventsHolder;
        if (obj2 instanceof LazyUninitialized) {
            synchronized (obj2) {
                obj = this.eventsHolder;
                if (obj instanceof LazyUninitialized) {
                    obj = LensViewFactory.createEventStream(this.container, schedulers(), ((InfoCardDependencies) this.provider).lensStates);
                    this.eventsHolder = LazyInit.checkReentrant(this.eventsHolder, obj);
                }
            }
            obj2 = obj;
        }
        return (Observable2) obj2;
    }
}
