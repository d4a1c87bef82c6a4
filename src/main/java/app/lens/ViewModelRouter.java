/*
 * Routes a view model to a stream by its kind: value actions map through the lifecycle switcher's
 * stream, and the no-op action is emitted as is.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class ViewModelRouter<T, R> implements Mapper {
    public final LifecycleSwitcher lifecycleSwitcher;

    public ViewModelRouter(LifecycleSwitcher lifecycleSwitcher) {
        this.lifecycleSwitcher = lifecycleSwitcher;
    }

    @Override
    public Object apply(Object o) {
        LensEvent3 viewModel = (LensEvent3) o;
        ObservableStream result;
        Preconditions6.checkParameterNotNull(viewModel, "viewModel");
        if (viewModel instanceof ValueAction) {
            // Reads the lifecycle switcher's lazy value each time; every item of that stream is
            // mapped with this view model by LifecycleViewModelMapper.
            result = ((ObservableStream) this.lifecycleSwitcher.lazyValue.getValue()).map(new LifecycleViewModelMapper(viewModel));
        } else if (Preconditions6.areEqual(viewModel, NoOpAction2.INSTANCE)) {
            result = ObservableStream.just(viewModel);
        } else {
            // Any view model that is neither a ValueAction nor equal to the no-op instance throws
            // vq8.
            throw new vq8();
        }
        return result;
    }
}
