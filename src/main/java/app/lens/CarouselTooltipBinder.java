package app.lens;

import app.lens.cc5;
import app.lens.eb_2;
import app.lens.kb6;
import app.lens.kn6;
import app.lens.ol5;
import app.lens.pf3;
import app.lens.ty6;
import app.lens.w62;
import app.lens.wi3;
import app.lens.yy1;

public final class CarouselTooltipBinder implements ViewBinder {
    public final QualifiedSchedulers qualifiedSchedulers;
    public final eb_2<CollectionsViewModel, CollectionsViewModel> viewModelTransformer;
    public final ty6<LensStateConsumer> viewProvider;
    public final ActionHandler2 useCase;

    public CarouselTooltipBinder(ty6<LensStateConsumer> viewProvider, eb_2<CollectionsViewModel, CollectionsViewModel> viewModelTransformer, ActionHandler2 useCase, QualifiedSchedulers qualifiedSchedulers) {
        ol5.i(viewProvider, "viewProvider");
        ol5.i(viewModelTransformer, "viewModelTransformer");
        ol5.i(useCase, "useCase");
        ol5.i(qualifiedSchedulers, "qualifiedSchedulers");

        this.viewProvider = viewProvider;
        this.viewModelTransformer = viewModelTransformer;
        this.useCase = useCase;
        this.qualifiedSchedulers = qualifiedSchedulers;
    }

    @Override
    public ty6<Object> getObservable() {
        return ObservableFactory.fromSource((CarouselTooltipBinder) this);
    }

    @Override
    public kn6 getScheduler() {
        kb6 binderDisposables = new kb6();

        ty6 vmStream = this.useCase.getOutputs()
                .B0(ResultMapper13.INSTANCE).v(this.viewModelTransformer);

        ol5.g(vmStream, "useCase.outputs\n        \u2026ose(viewModelTransformer)");
        com.belrorix.camerakit.internal.DebugTag debugTag = com.belrorix.camerakit.internal.DebugTag.LOOKSERY;
        ty6 sharedViewModel = vmStream.d(1).G0();
        ol5.g(sharedViewModel, "useCase.outputs\n        \u2026)\n            .refCount()");

        ty6<LensStateConsumer> viewSource = this.viewProvider;
        ty6 visibleStates = sharedViewModel.H(new yy1<>(CollectionVisibleState.class)).i(CollectionVisibleState.class);
        ol5.e(visibleStates, "ofType(R::class.java)");
        // The view is subscribed to only once a visible state has been emitted.
        ty6 delayedViewProvider = new pf3<>(viewSource, visibleStates);

        wi3 pairing = wi3.a;
        ol5.g(delayedViewProvider, "delayedView");
        pairing.getClass();
        ol5.j(sharedViewModel, "source1");
        ol5.j(delayedViewProvider, "source2");

        kn6 vmDisposable = ty6.u(sharedViewModel, delayedViewProvider, w62.a).w(this.qualifiedSchedulers.main()).e(PairConsumer6.INSTANCE, cc5.e, cc5.c, cc5.d);

        ol5.g(vmDisposable, "Observables.combineLates\u2026) -> view.accept(model) }");
        ol5.j(vmDisposable, "$receiver");
        ol5.j(binderDisposables, "compositeDisposable");
        binderDisposables.c(vmDisposable);

        ty6 actions = delayedViewProvider.w(this.qualifiedSchedulers.main()).x0(CollectionsCtaMapper.INSTANCE).q0(EventTypeMapper2.INSTANCE);
        ol5.g(actions, "delayedView\n            \u2026   .map { it.toAction() }");
        kn6 actionsDisposable = actions.L(this.useCase.getInputs());
        ol5.g(actionsDisposable, "delayedView\n            \u2026subscribe(useCase.inputs)");

        ol5.j(actionsDisposable, "$receiver");
        ol5.j(binderDisposables, "compositeDisposable");
        binderDisposables.c(actionsDisposable);

        return binderDisposables;
    }
}
