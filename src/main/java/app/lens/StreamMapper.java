package app.lens;

import com.belrorix.camerakit.internal.dz5;

public final class StreamMapper<T, R> implements Function {
    public final dz5 manager;

    public StreamMapper(dz5 dataRequest) {
        this.manager = dataRequest;
    }

    @Override
    public Object apply(Object o) {
        ScreenConfig screenConfig = (ScreenConfig) o;
        Preconditions6.checkNotNullParameter(screenConfig, "processorResult");
        return this.manager.m.c.switchMap(new ProcessorResultMapper(screenConfig));
    }
}
