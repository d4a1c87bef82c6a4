package app.lens;

import com.belrorix.camerakit.internal.np0;

public final class StreamTransformer3<Upstream, Downstream> implements StreamTransformer<CameraRollEvent, CameraRollEvent> {
    public final np0 config;
    public final NetworkClient client;

    public StreamTransformer3(np0 safetyKitConfig, NetworkClient safetyRequester) {
        this.config = safetyKitConfig;
        this.client = safetyRequester;
    }

    @Override
    public final ObservableSource2<CameraRollEvent> transform(Observable2<CameraRollEvent> observable) {
        Preconditions6.checkParameter(observable, "upstream");
        return Observable2.using(new LensLoader3<>(this), new FaceFinderMapper<>(this, observable), ResourceCloser.INSTANCE, false);
    }
}
