/*
 * Lazily builds one StartButtonPresenter per controller and exposes it as an observable;
 * getScheduler subscribes to that observable and returns the subscription's Disposable. The first
 * getObservable call makes the presenter from the controller's start button view stream,
 * view-model transformer, useCase and qualified schedulers, with a 500 millisecond time argument.
 * It then stores it in presenterHolder through ScopedProvider.checkRecursiveResult, so later calls
 * skip creation and reuse it.
 */
package app.lens;

import java.util.concurrent.TimeUnit;

public abstract class AbstractStartButtonController implements ObservableSourceProvider {
    static {
        new Defaults6();
    }

    @Override
    public Observable<Object> getObservable() {
        Object obj;
        // Only a StartButtonControllerImpl can run this; any other subclass fails the cast with
        // ClassCastException.
        StartButtonControllerImpl controller = (StartButtonControllerImpl) this;
        Object obj2 = controller.presenterHolder;
        // Double-checked lazy creation of the presenter.
        if (obj2 instanceof LazyUninitialized) {
            // The LazyUninitialized sentinel itself is the lock, and the field is re-read inside
            // because another thread may have stored the presenter in the meantime.
            synchronized (obj2) {
                obj = controller.presenterHolder;
                if (obj instanceof LazyUninitialized) {
                    Observable<StartButtonEvent> startButtonView = controller.startButtonView;
                    StreamTransformer<StartButtonViewModel, StartButtonViewModel> viewModelTransformer = controller.viewModelTransformer();
                    LensTransformer3 useCase = controller.useCase();
                    QualifiedSchedulers qualifiedSchedulers = controller.qualifiedSchedulers();
                    Preconditions6.checkNotNullParameter(startButtonView, "startButtonView");
                    Preconditions6.checkNotNullParameter(viewModelTransformer, "viewModelTransformer");
                    Preconditions6.checkNotNullParameter(useCase, "useCase");
                    Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
                    obj = new StartButtonPresenter(startButtonView, viewModelTransformer, useCase, qualifiedSchedulers, 500L, TimeUnit.MILLISECONDS);
                    controller.presenterHolder = ScopedProvider.checkRecursiveResult(controller.presenterHolder, obj);
                }
            }
            obj2 = obj;
        }
        StartButtonPresenter presenter = (StartButtonPresenter) ((PresenterBinding) obj2);
        presenter.getClass();
        return ObservableFactory.fromSource(presenter);
    }

    @Override
    public Disposable getScheduler() {
        // Subscribes again on each call; the caller owns the returned Disposable and must dispose
        // it to end that subscription.
        Disposable disposable = getObservable().subscribe();
        Preconditions6.checkNotNullExpressionValue(disposable, "observe().subscribe()");
        return disposable;
    }

    public abstract LensTransformer3 useCase();
}
