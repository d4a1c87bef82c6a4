package app.lens;

public abstract class ViewModelHolder implements ObservableSourceProvider {

   @Override
   public Disposable subscribe() {
      Disposable disposable = this.getObservable().subscribe();
      Preconditions6.checkNotNull(disposable, "observe().subscribe()");
      return disposable;
   }

   // Lazily creates the view model with double-checked locking.
   @Override
   public Observable<Object> getObservable() {
      CloseButtonBinding binding = (CloseButtonBinding) this;
      Object current = binding.placeholder;
      if (current instanceof LazyUninitialized) {
         synchronized (current) {
            Object updated = binding.placeholder;
            if (updated instanceof LazyUninitialized) {
               Observable<CloseButtonView> events = binding.events;
               StreamTransformer<CloseButtonModel, CloseButtonModel> transformer = binding.getTransformer();
               CloseButtonUseCase useCase = binding.createUseCase();
               QualifiedSchedulers schedulers = binding.getSchedulers();
               Preconditions6.checkParameterNotNull(events, "viewProvider");
               Preconditions6.checkParameterNotNull(transformer, "viewModelTransformer");
               Preconditions6.checkParameterNotNull(useCase, "useCase");
               Preconditions6.checkParameterNotNull(schedulers, "qualifiedSchedulers");
               CloseButtonViewModel created = new CloseButtonViewModel(events, transformer, useCase, schedulers);
               binding.placeholder = ScopedProvider.checkRecursiveResult(binding.placeholder, created);
               updated = created;
            }

            Object previous = current;
            current = updated;
         }
      }

      CloseButtonViewModel viewModel = (CloseButtonViewModel) (ScopedComponent) current;
      viewModel.getClass();
      return ObservableFactory.fromSource(viewModel);
   }

   public abstract CloseButtonUseCase createUseCase();

   static {
      new AppConstants();
   }
}
