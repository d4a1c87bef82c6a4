package app.lens;

public final class ArBarHintCoordinator implements ObservableSourceProvider {
    public final ArBarSignals barSignals;
    public final Observable2 hintUi;
    public final MediaSource2 useCase;

    public ArBarHintCoordinator(ArBarSignals barSignals, Observable2 hintUi, MediaSource2 inputUseCase) {
        this.barSignals = barSignals;
        this.hintUi = hintUi;
        this.useCase = inputUseCase;
    }

    @Override
    public Disposable subscribe() {
        DisposableCollection disposables = new DisposableCollection();
        Disposable uiDisposable = this.hintUi.subscribe();
        Preconditions6.checkNotNullExpressionValue(uiDisposable, "arBarHintUi.subscribe()");
        Preconditions6.checkParameterIsNotNull(disposables, "$receiver");
        Preconditions6.checkParameterIsNotNull(uiDisposable, "disposable");
        disposables.add(uiDisposable);

        Disposable hintDisposable = this.barSignals.showHintWhenSignal.map(ConstantMapper10.INSTANCE).subscribe(((ActionsBuffer) this.useCase).getActions());
        Preconditions6.checkNotNullExpressionValue(hintDisposable, "showHintWhenSignal\n     \u2026(arBarHintUseCase.inputs)");
        Preconditions6.checkParameterIsNotNull(disposables, "$receiver");
        Preconditions6.checkParameterIsNotNull(hintDisposable, "disposable");
        disposables.add(hintDisposable);

        Observable2 outputs = ((ActionsBuffer) this.useCase).getEvents().ofType(ArBarHintOutput.class);
        Preconditions6.checkExpressionValueIsNotNull(outputs, "ofType(R::class.java)");
        Disposable outputDisposable = outputs.map(HintOutputMapper.INSTANCE).subscribe(this.barSignals.arBarUseCase.inputs());
        Preconditions6.checkNotNullExpressionValue(outputDisposable, "arBarHintUseCase.outputs\u2026ribe(arBarUseCase.inputs)");
        Preconditions6.checkParameterIsNotNull(disposables, "$receiver");
        Preconditions6.checkParameterIsNotNull(outputDisposable, "disposable");
        disposables.add(outputDisposable);

        return disposables;
    }

    @Override
    public Observable2<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }
}
