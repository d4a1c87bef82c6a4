package app.lens;

import com.belrorix.camerakit.internal.DebugTag;

public final class LensesStatusPresenter implements LensSource {

    public final LensStatusComponentProvider componentProvider;
    public final Observable lensesStatus;
    public final LensStoreProvider scheduler;

    @Override
    public Disposable getScheduler() {
        CompositeDisposable composite = new CompositeDisposable();
        Observable<UnitValue> lensesStatusUi = lensesStatus.switchMap(new ScopeEventMapper<>(this));
        Preconditions6.checkNotNullExpressionValue(lensesStatusUi, "lensesStatusUi\n         \u2026  }\n                    }");
        DebugTag debugTag = DebugTag.LOOKSERY;
        DisposableExtensionsKt.addTo(lensesStatusUi.subscribeOn(((LensStore) scheduler).actionStream), composite);
        return composite;
    }

    public LensesStatusPresenter(LensStatusComponentProvider component, Observable lensesStatus, LensStoreProvider scheduler) {
        this.componentProvider = component;
        this.lensesStatus = lensesStatus;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }

}
