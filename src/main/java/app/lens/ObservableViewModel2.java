package app.lens;

public abstract class ObservableViewModel2 implements ObservableSourceProvider {

    static {
        new PlaceholderHolder();
    }


    @Override
    public Observable2<Object> getObservable() {

        AdFeatureComponent fv = (AdFeatureComponent) this;

        Object ref = fv.adSettings;

        if (ref instanceof EmptyHolder17) {
            synchronized (ref) {
                Object current = fv.adSettings;
                if (current instanceof EmptyHolder17) {

                    Observable2<LensResultConsumer2> viewProvider = fv.lensCoreProvider;
                    StreamTransformer<AbstractSchemaBuilder, AbstractSchemaBuilder> viewModelTransformer = fv.getAdSettings();
                    EventSource3 slugUseCase = fv.getAdLensRepository();
                    ThreadedDispatchers qualifiedSchedulers = fv.getUploader();

                    Preconditions6.checkNotNullParameter(viewProvider, "viewProvider");
                    Preconditions6.checkNotNullParameter(viewModelTransformer, "viewModelTransformer");
                    Preconditions6.checkNotNullParameter(slugUseCase, "slugUseCase");
                    Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");

                    FeatureViewModel viewModel = new FeatureViewModel(viewProvider, viewModelTransformer, slugUseCase, qualifiedSchedulers);
                    fv.adSettings = ScopedProvider.checkRecursiveResult(fv.adSettings, viewModel);
                    current = viewModel;
                }

                ref = current;
            }

        }

        FeatureViewModel model = (FeatureViewModel) (ViewModelContract) ref;
        return ObservableFactory.fromSource(model);
    }


    @Override
    public Disposable getScheduler() {
        Disposable kn = getObservable().subscribe();
        Preconditions6.checkNotNullExpressionValue(kn, "observe().subscribe()");
        return kn;
    }
}
