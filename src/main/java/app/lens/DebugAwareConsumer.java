package app.lens;

import com.belrorix.camerakit.internal.de4;

public final class DebugAwareConsumer<T> implements ValueConsumer2<Object> {
    public final DebugModeTransformer provider;
    public final de4 buildType;

    public DebugAwareConsumer(DebugModeTransformer provider, de4 buildType) {
        this.provider = provider;
        this.buildType = buildType;
    }

    @Override
    public final void accept(Object it) {
        if (this.buildType == de4.INTERNAL_DEBUG) {
            ((ConsumerProvider) this.provider.provider.get()).consumer().accept(InternalDebugEvent.INSTANCE);
        } else {
            ((ConsumerProvider) this.provider.provider.get()).consumer().accept(ReleaseEvent.INSTANCE);
        }
    }
}
