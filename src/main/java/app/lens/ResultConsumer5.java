package app.lens;

import com.belrorix.camerakit.internal.o14;

public final class ResultConsumer5<T> implements ValueConsumer2 {

    public final o14 supplier;

    public ResultConsumer5(o14 supplier) {
        this.supplier = supplier;
    }

    @Override
    public final void accept(Object obj) {
        LoadState result = (LoadState) obj;
        LensStartController lensStartController = this.supplier.m;
        Preconditions6.checkNotNullExpressionValue(result, "result");
        LensStartController.dispatchResult(lensStartController, result, StopSignal.INSTANCE);
    }
}
