package app.lens;

public final class LifecycleViewModelMapper<T, R> implements Mapper2 {
   public final LensEvent3 viewModel;

   @Override
   public final Object apply(Object value) {
      AbstractAssetHolder cameraLifecycle = (AbstractAssetHolder)value;
      Preconditions6.checkNotNull(cameraLifecycle, "cameraLifecycle");
      LensEvent3 result;
      if (!(cameraLifecycle instanceof VideoRecording) && !(cameraLifecycle instanceof PhotoCapture)) {
         result = this.viewModel;
         Preconditions6.checkExpressionNotNull(result, "viewModel");
      } else {
         result = NoOpAction2.INSTANCE;
      }

      return result;
   }

   public LifecycleViewModelMapper(LensEvent3 viewModel) {
      this.viewModel = viewModel;
   }
}
