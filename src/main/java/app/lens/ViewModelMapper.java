package app.lens;

public final class ViewModelMapper<T, R> implements Function {
   public final LensStatsTransformer statsTransformer;

   public ViewModelMapper(LensStatsTransformer statsTransformer) {
      this.statsTransformer = statsTransformer;
   }

   @Override
   public Object apply(Object input) {
      LensEvent3 viewModel = (LensEvent3)input;
      Preconditions6.checkNotNull(viewModel, "viewModel");
      Object result;
      if (viewModel instanceof NotAnimatedIcon) {
         result = this.statsTransformer.cameraLifecycle.distinctUntilChangedWith(CameraItemDiffCallback.INSTANCE).switchMap(new LifecycleCriteriaMapper<>(this, viewModel)).startWith(viewModel).distinctUntilChanged();
      } else {
         result = Observable2.just(viewModel);
      }

      return result;
   }
}
