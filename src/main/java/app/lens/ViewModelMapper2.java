package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class ViewModelMapper2<T, R> implements Mapper2 {
    public final CameraLifecycleTransformer viewModelSource;

    public ViewModelMapper2(CameraLifecycleTransformer viewModelProvider) {
        this.viewModelSource = viewModelProvider;
    }

    @Override
    public Object apply(Object input) {
        AbstractEmptyBase3 viewModel = (AbstractEmptyBase3) input;
        Preconditions6.checkNotNullParameter(viewModel, "viewModel");
        if (viewModel instanceof VisibleWindow) {
            return ((Observable2) viewModelSource.lazyTransformer.getValue()).map(new WindowToViewModel(viewModel));
        }
        if (Preconditions6.areEqual(viewModel, IgnoreAction.INSTANCE)) {
            return Observable2.just(viewModel);
        }
        throw new vq8();
    }
}
