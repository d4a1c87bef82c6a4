package app.lens;

import com.looksery.sdk.depth.DepthProvider;
import com.belrorix.camerakit.internal.DisposableReferences;
import com.belrorix.camerakit.internal.MutableValueHolder;
import com.belrorix.camerakit.internal.NoOpDisposable;

public final class DepthProviderImpl implements DepthProvider {
    public volatile DepthFrame backDepthData;
    public volatile Scalable cameraParams;
    public final Observable2<Tagged2> depthDataObservable;
    public volatile DepthFrame frontDepthData;
    public final DisposableHolder serialDisposable;

    public DepthProviderImpl(Observable2<Tagged2> depthDataObservable) {
        Preconditions6.checkParameterNotNull(depthDataObservable, "depthDataObservable");
        this.depthDataObservable = depthDataObservable;
        this.serialDisposable = new DisposableHolder();
    }

    @Override
    public void requestDepthStart() {
        MutableValueHolder valueHolder = new MutableValueHolder();
        valueHolder.value = null;
        Disposable disposable = depthDataObservable.subscribe(new DepthDataConsumer<>(this, valueHolder), Callbacks.DEFAULT_ERROR_CONSUMER, Callbacks.EMPTY_TASK, Callbacks.NOOP_CONSUMER);
        DisposableHolder holder = this.serialDisposable;
        Preconditions6.checkParameterNotNull(disposable, "");
        Preconditions6.checkParameterNotNull(holder, "serialDisposable");
        DisposableReferences.set(holder.reference, disposable);
    }

    @Override
    public DepthProvider.CameraParams getCameraParams() {
        Scalable params = this.cameraParams;
        if (params != null) {
            return new DepthProvider.CameraParams(params.getWidth(), params.getHeight(), params.getScaleX(), params.getScaleY());
        }
        return null;
    }

    @Override
    public void requestDepthStop() {
        DisposableHolder holder = this.serialDisposable;
        NoOpDisposable disposed = NoOpDisposable.INSTANCE;
        DisposableReferences.set(holder.reference, disposed);
        this.cameraParams = null;
        this.backDepthData = null;
        this.frontDepthData = null;
    }

    @Override
    public DepthProvider.DepthData getLatestDepthData(DepthProvider.CameraType cameraType) {
        Preconditions6.checkParameterNotNull(cameraType, "cameraType");
        int ordinal = cameraType.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                DepthFrame frame = this.frontDepthData;
                if (frame != null) {
                    return new DepthProvider.DepthData(frame.getData(), frame.getWidth(), frame.getHeight());
                }
            }
            return null;
        } else {
            DepthFrame frame = this.backDepthData;
            if (frame != null) {
                return new DepthProvider.DepthData(frame.getData(), frame.getWidth(), frame.getHeight());
            }
            return null;
        }
    }
}
