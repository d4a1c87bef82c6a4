package app.lens;

import com.belrorix.camerakit.internal.jx0;

public final class ExplorerPresenter implements ObservableSourceProvider {
    public final CameraExplorerButtonBuilder cameraExplorerUseCase;

    public final StreamProcessor explorerButtonUseCase;

    @Override
    public Disposable getScheduler() {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        ExplorerUseCase explorerUseCase = (ExplorerUseCase) this.cameraExplorerUseCase.explorerUseCase;
        explorerUseCase.getClass();
        UseCaseSupport.prepare(explorerUseCase);
        Observable2 distinctOutputs = EmptyObservable3.EMPTY.distinctUntilChanged(CriteriaComparator.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(distinctOutputs, "outputs.distinctUntilCha\u2026Activated\n        }\n    }");
        Observable2 activations = distinctOutputs.switchMap(new ResultMapper25<>(this));
        Preconditions6.checkNotNullExpressionValue(activations, "whenActivatedDeactivated\u2026vated -> action()\n    }\n}");
        jx0 debugTag = jx0.LOOKSERY;
        Disposable disposable = activations.map(ConstantMapper2.INSTANCE).subscribe(((ActionResultStore) this.explorerButtonUseCase).state);
        Preconditions6.checkNotNullExpressionValue(disposable, "cameraExplorerUseCase\n  \u2026orerButtonUseCase.inputs)");
        Preconditions6.checkParameterIsNotNull(disposable, "$receiver");
        Preconditions6.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(disposable);
        Observable2 emptyActions = ((ActionResultStore) this.explorerButtonUseCase).outputs.filter(new InstanceOfPredicate<>(EmptyAction4.class)).cast(EmptyAction4.class);
        Preconditions6.checkExpressionValueIsNotNull(emptyActions, "ofType(R::class.java)");
        Observable2 emptyStates = emptyActions.map(EmptyStateMapper.INSTANCE);
        this.cameraExplorerUseCase.explorerUseCase.getClass();
        Disposable stateDisposable = emptyStates.subscribeAll(ForwardingConsumer.INSTANCE, Functions.ERROR_CONSUMER, Functions.EMPTY_TASK, Functions.NOOP_CONSUMER);
        Preconditions6.checkNotNullExpressionValue(stateDisposable, "explorerButtonUseCase.ou\u2026raExplorerUseCase.inputs)");
        Preconditions6.checkParameterIsNotNull(stateDisposable, "$receiver");
        Preconditions6.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(stateDisposable);
        return compositeDisposable;
    }

    @Override
    public Observable2<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }

    public ExplorerPresenter(CameraExplorerButtonBuilder cameraExplorerUseCase, Observable2 observable, StreamProcessor explorerButtonUseCase) {
        this.cameraExplorerUseCase = cameraExplorerUseCase;
        this.explorerButtonUseCase = explorerButtonUseCase;
    }
}
