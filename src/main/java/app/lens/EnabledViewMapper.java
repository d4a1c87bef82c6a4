/*
 * Maps an enabled flag to a stream. When the flag is true, the stream comes from the shared view
 * controller, which is built on first use from the components' view provider, use case, view model
 * transformer and schedulers. When the flag is false, the stream is empty.
 */
package app.lens;

public final class EnabledViewMapper<T, R> implements ValueMapper {
  public final LensObservable2 dispatchers;

  public EnabledViewMapper(LensObservable2 dispatchers) {
    this.dispatchers = dispatchers;
  }

  @Override
  public Object apply(Object input) {
    Boolean enabled = (Boolean) input;
    Preconditions6.checkParameter(enabled, "enabled");
    Observable2 result;
    if (enabled) {
      // The dispatchers object must be a LensComponents, or this cast throws.
      LensComponents components = (LensComponents) this.dispatchers;
      Object instance = components.viewController;
      // Lazily creates the view controller once, guarded by a double check.
      if (instance instanceof UninitializedMarker) {
        // The lock is taken on the marker object and the field is read again, so a caller that
        // waited sees a controller another caller stored and skips building a second one.
        synchronized (instance) {
          Object current = components.viewController;
          if (current instanceof UninitializedMarker) {
            Observable2<LensView> viewProvider = components.viewProvider;
            LensUseCase useCase = components.useCase();
            ViewModelTransformer<ViewModelState, ViewModelState> viewModelTransformer = components.viewModelTransformer();
            ThreadedDispatchers qualifiedSchedulers = components.qualifiedSchedulers();
            Preconditions6.checkParameter(viewProvider, "viewProvider");
            Preconditions6.checkParameter(useCase, "useCase");
            Preconditions6.checkParameter(viewModelTransformer, "viewModelTransformer");
            Preconditions6.checkParameter(qualifiedSchedulers, "qualifiedSchedulers");
            LensViewController created = new LensViewController(viewProvider, useCase, viewModelTransformer, qualifiedSchedulers);
            // The field gets the result of reentrantCheck, while this call goes on with the
            // controller it just created.
            components.viewController = DoubleChecks.reentrantCheck(components.viewController, created);
            current = created;
          }
          instance = current;
        }
      }
      LensViewController controller = (LensViewController) (ViewController) instance;
      controller.getClass();
      result = ObservableSources.from(controller);
    } else {
      result = EmptyObservable3.EMPTY;
    }

    return result;
  }
}
