package app.lens;

public final class ActionRouter2<T, R> implements Function {

    public final ArBarVisibilityMapper store;

    @Override
    public Object apply(Object o) {
        BarAction it = (BarAction) o;
        Preconditions6.checkNotNullParameter(it, "action");
        Completable result;

        if (Preconditions6.areEqual(it, LensesState.INSTANCE)) {
            result = store.arBarUseCase.onLenses;
            com.belrorix.camerakit.internal.jx0 debugTag = com.belrorix.camerakit.internal.jx0.LOOKSERY;
        } else {
            if (it instanceof ScanTag) {
                if (Preconditions6.areEqual(((ScanTag) it).tag, "ExplorerClosed")) {
                    result = EmptyCompletable.INSTANCE;
                } else {
                    result = store.arBarUseCase.onTagged;
                }
                Preconditions6.checkNotNullExpressionValue(result, "if (action.tag == EXPLOR\u2026                        }");
            } else if (Preconditions6.areEqual(it, CreateState2.INSTANCE)) {
                result = store.arBarUseCase.onCreate;
            } else if (Preconditions6.areEqual(it, ExplorerState.INSTANCE)) {
                result = store.arBarUseCase.onExplorer;
            } else {
                if (Preconditions6.areEqual(it, DeactivatedState.INSTANCE)) {
                    EmptyLensProvider2 provider = (EmptyLensProvider2) store.arBarUseCase.scope.provider;
                    ProviderChecks.verify(provider);
                    return EmptyObservable3.EMPTY.take(1L).flatMapCompletable(new SourceTransform<>(this));
                }
                return EmptyCompletable.INSTANCE;
            }
            com.belrorix.camerakit.internal.jx0 debugTag = com.belrorix.camerakit.internal.jx0.LOOKSERY;
        }
        return result;
    }

    public ActionRouter2(ArBarVisibilityMapper store) {
        this.store = store;
    }
}
