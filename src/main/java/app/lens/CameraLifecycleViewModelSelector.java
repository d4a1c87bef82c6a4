package app.lens;

public final class CameraLifecycleViewModelSelector<T, R> implements Mapper2 {

  public final AbstractEmptyBase3 viewModel;

  public CameraLifecycleViewModelSelector(AbstractEmptyBase3 viewModel) {
    super();
    this.viewModel = viewModel;
  }

  @Override
  public final Object apply(Object input) {
    AbstractAssetHolder lifecycle = (AbstractAssetHolder) input;
    Preconditions6.checkNotNull(lifecycle, "cameraLifecycle");
    AbstractEmptyBase3 result;
    if (lifecycle instanceof VideoRecording
        || lifecycle instanceof PhotoCapture
        || lifecycle instanceof NotStreaming) {
      result = IgnoreAction.INSTANCE;
    } else {
      result = this.viewModel;
      Preconditions6.checkValueNotNull(result, "viewModel");
    }
    return result;
  }
}
