package app.lens;

import app.lens.cc5;
import app.lens.eb_2;
import app.lens.kn6;
import app.lens.ol5;
import app.lens.ty6;

public final class CarouselTooltipController2 implements EventSink {
    public final QualifiedSchedulers qualifiedSchedulers;
    public final eb_2<AbstractEventBuilder, AbstractEventBuilder> viewModelTransformer;
    public final ty6<CarouselTooltipView> viewProvider;
    public final MediaSource2 useCase;

    public CarouselTooltipController2(ty6<CarouselTooltipView> viewProvider, MediaSource2 useCase, eb_2<AbstractEventBuilder, AbstractEventBuilder> viewModelTransformer, QualifiedSchedulers qualifiedSchedulers) {
        ol5.i(viewProvider, "viewProvider");
        ol5.i(useCase, "useCase");
        ol5.i(viewModelTransformer, "viewModelTransformer");
        ol5.i(qualifiedSchedulers, "qualifiedSchedulers");
        this.viewProvider = viewProvider;
        this.useCase = useCase;
        this.viewModelTransformer = viewModelTransformer;
        this.qualifiedSchedulers = qualifiedSchedulers;
    }

    @Override
    public ty6<Object> getObservable() {
        return ObservableFactory.fromSource((CarouselTooltipController2) this);
    }

    @Override
    public kn6 getScheduler() {
        ty6 mapped = ((ActionsBuffer)this.useCase).getEvents()
                .q0(ResultStateMapper.INSTANCE).v(this.viewModelTransformer);
        ol5.g(mapped, "useCase.outputs\n        \u2026ose(viewModelTransformer)");
        ty6 zipped = ObservablePairing.pairLatest(this.viewProvider, mapped);
        kn6 disposable = zipped.w(this.qualifiedSchedulers.main())
                .e(ModelToViewConsumer.INSTANCE, cc5.e, cc5.c, cc5.d);
        ol5.g(disposable, "pairLatest(viewProvider,\u2026) -> view.accept(model) }");
        return disposable;
    }
}
