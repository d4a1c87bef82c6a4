package app.lens;

import com.belrorix.camerakit.internal.h71;

public final class LensInitializer<T, R> implements Mapper2 {

    public final CameraScreenPresenter host;

    @Override
    public Object apply(Object config) {
        ResourceRequest request = (ResourceRequest) config;
        Preconditions6.checkNotNull(request, "");
        host.analyticsEventHandler.handle(new ScreenEvent(h71.Cta, false));
        return new UnlockLens(request.lensId);
    }

    public LensInitializer(CameraScreenPresenter host) {
        this.host = host;
    }
}
