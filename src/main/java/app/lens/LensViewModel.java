package app.lens;

public abstract class LensViewModel implements ObservableSourceProvider {
  @Override
  public Disposable subscribe() {
    Disposable disposable = getObservable().subscribe();
    Preconditions6.checkNotNullExpressionValue(disposable, "observe().subscribe()");
    return disposable;
  }

  public abstract ProcessorCallback useCase();

  static {
    new Placeholder2();
  }

  @Override
  public Observable2<Object> getObservable() {
    LazyMediaComponents source = (LazyMediaComponents) this;

    // Lazily create the view model pipeline, double-checked on the uninitialized marker
    Object pipelineInstance = source.pipelineInstance;
    if (pipelineInstance instanceof UninitializedMarker) {
      synchronized (pipelineInstance) {
        Object current = source.pipelineInstance;
        if (current instanceof UninitializedMarker) {
          QualifiedSchedulers schedulers = source.schedulers();
          Observable2<LensEventConsumer4> partialConsumer = source.viewProvider;
          ProcessorCallback stream = source.useCase();
          StreamTransformer<ShowStateBase, ShowStateBase> transformer = source.getPipeline();
          Preconditions6.checkNotNullParameter(schedulers, "qualifiedSchedulers");
          Preconditions6.checkNotNullParameter(partialConsumer, "viewProvider");
          Preconditions6.checkNotNullParameter(stream, "useCase");
          Preconditions6.checkNotNullParameter(transformer, "viewModelTransformer");
          LensViewModelPipeline created = new LensViewModelPipeline(partialConsumer, stream, transformer, schedulers);
          source.pipelineInstance = LazyCheck.reentrantCheck(source.pipelineInstance, created);
          current = created;
        }
        pipelineInstance = current;
      }
    }
    LensViewModelPipeline pipeline = (LensViewModelPipeline) pipelineInstance;
    pipeline.getClass();
    Observable2 dispatcher = ObservableFactory.fromSource(pipeline);

    Object pickerInstance = source.imagePicker;
    if (pickerInstance instanceof UninitializedMarker) {
      synchronized (pickerInstance) {
        Object current = source.imagePicker;
        if (current instanceof UninitializedMarker) {
          ProcessorCallback stream = source.useCase();
          Observable2<LensCore> lensCore = ((LensCoreSource) source.lensCoreSource).lensCore();
          Observable2<Boolean> ignoreRequests = source.ignorePickImagesRequests;
          boolean flag = source.pickerFlag;
          Preconditions6.checkNotNullParameter(stream, "useCase");
          Preconditions6.checkNotNullParameter(lensCore, "lensCore");
          Preconditions6.checkNotNullParameter(ignoreRequests, "ignorePickImagesRequests");
          ImagePickerComponent created = new ImagePickerComponent(stream, lensCore, ignoreRequests, flag);
          source.imagePicker = LazyCheck.reentrantCheck(source.imagePicker, created);
          current = created;
        }
        pickerInstance = current;
      }
    }
    LensComponent picker = (LensComponent) pickerInstance;

    Object extraInstance = source.extraComponent;
    if (extraInstance instanceof UninitializedMarker) {
      synchronized (extraInstance) {
        Object current = source.extraComponent;
        if (current instanceof UninitializedMarker) {
          current = ComponentFactory.create(source, source.componentSettings, source.useCase(),
                  ((LensCoreSource) source.lensCoreSource).lensCore(), source.componentOptions);
          source.extraComponent = LazyCheck.reentrantCheck(source.extraComponent, current);
        }
        extraInstance = current;
      }
    }

    Observable2 merged = Observable2.merge(dispatcher,
            LensObservables.observeAll(com.belrorix.camerakit.internal.ElementSet.of(picker, (LensComponent) extraInstance)));
    Preconditions6.checkNotNullExpressionValue(merged, "Observable.merge(\n      \u2026omponents.observe()\n    )");
    return merged;
  }
}
