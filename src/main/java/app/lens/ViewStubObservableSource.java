package app.lens;

public final class ViewStubObservableSource implements ObservableSourceProvider {
    public final Observable2 viewStubObservable;

    @Override
    public Observable2<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }

    public ViewStubObservableSource(Observable2 observable2) {
        this.viewStubObservable = observable2;
    }

    @Override
    public Disposable getScheduler() {
        Disposable subscribe = this.viewStubObservable.subscribe();
        Preconditions6.checkExpressionNotNull(subscribe, "viewStubObservable.subscribe()");
        return subscribe;
    }
}
