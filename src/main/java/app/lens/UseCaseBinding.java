package app.lens;

public abstract class UseCaseBinding implements ObservableSourceProvider {

    @Override
    public ty6<Object> getObservable() {
        DefaultUseCaseBinding binding = (DefaultUseCaseBinding) this;
        Object current = binding.binder;
        // Double-checked lazy creation of the view binder.
        if (current instanceof LazyUninitialized) {
            synchronized (current) {
                Object latest = binding.binder;
                if (latest instanceof LazyUninitialized) {
                    ViewUseCase useCase = binding.useCase();
                    StreamTransformer<ViewModelState, ViewModelState> viewModelTransformer = binding.viewModelTransformer();
                    ty6<BoundView> viewProvider = binding.viewProvider;
                    QualifiedSchedulers qualifiedSchedulers = binding.qualifiedSchedulers();
                    Preconditions6.checkParameter(useCase, "useCase");
                    Preconditions6.checkParameter(viewModelTransformer, "viewModelTransformer");
                    Preconditions6.checkParameter(viewProvider, "viewProvider");
                    Preconditions6.checkParameter(qualifiedSchedulers, "qualifiedSchedulers");
                    ViewBinder created = new ViewBinder(viewProvider, viewModelTransformer, useCase, qualifiedSchedulers);
                    binding.binder = ScopedProvider.checkRecursiveResult(binding.binder, created);
                    latest = created;
                }
                current = latest;
            }
        }
        ViewBinder binder = (ViewBinder) (BindingSource) current;
        return BindingStreams.observe(binder);
    }

    public abstract ViewUseCase useCase();

    @Override
    public kn6 subscribe() {
        kn6 subscribe = this.getObservable().z0();
        Preconditions6.checkValue(subscribe, "observe().subscribe()");
        return subscribe;
    }

    static {
        new ConstantsHolder();
    }
}
