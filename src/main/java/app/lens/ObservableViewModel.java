/*
 * Lazily builds one ViewPresenter from the implementation's view provider, use case and
 * schedulers, then exposes it through ObservableFactory.fromSource; getScheduler subscribes to
 * that observable and returns the Disposable. getObservable casts this to ObservableViewModelImpl,
 * so any other subclass fails with ClassCastException.
 */
package app.lens;

public abstract class ObservableViewModel implements ObservableSourceProvider {

    static {
        new Constants5();
    }

    @Override
    public Observable<Object> getObservable() {
        ObservableViewModelImpl viewModel = (ObservableViewModelImpl) this;
        Object instance = viewModel.instance;
        // Create the presenter once; the marker type means it has not been created yet.
        if (instance instanceof UninitializedMarker) {
            // Locking on the marker object itself gives threads racing on the same uninitialised
            // model one shared lock, and the re-read below stops a second presenter from being
            // built.
            synchronized (instance) {
                Object current = viewModel.instance;
                if (current instanceof UninitializedMarker) {
                    Observable<ProvidedView> viewProvider = viewModel.viewProvider;
                    UseCase useCase = viewModel.useCase();
                    QualifiedSchedulers qualifiedSchedulers = viewModel.qualifiedSchedulers();
                    Preconditions6.i(viewProvider, "viewProvider");
                    Preconditions6.i(useCase, "useCase");
                    Preconditions6.i(qualifiedSchedulers, "qualifiedSchedulers");
                    ViewPresenter created = new ViewPresenter(viewProvider, useCase, qualifiedSchedulers);
                    // The stored instance is whatever InstanceChecks.verify returns for the old
                    // marker and the new presenter.
                    viewModel.instance = InstanceChecks.verify(viewModel.instance, created);
                    current = created;
                }
                instance = current;
            }
        }
        ViewPresenter presenter = (ViewPresenter) instance;
        return ObservableFactory.fromSource(presenter);
    }

    @Override
    public Disposable getScheduler() {
        final Disposable createDisposable = getObservable().z0();
        Preconditions6.g(createDisposable, "observe().subscribe()");
        return  createDisposable;
    }
}
