package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class UnsupportedActionMapper<T, R> implements Mapper2 {
    public final ActionsCallable failureSink;

    public UnsupportedActionMapper(ActionsCallable failureSink) {
        this.failureSink = failureSink;
    }

    @Override
    public Object apply(Object o) {
        Preconditions6.checkNotNull((SealedAction) o, "action");
        throw new vq8();
    }
}
