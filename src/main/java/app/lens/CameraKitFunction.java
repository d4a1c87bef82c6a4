package app.lens;

public final class CameraKitFunction implements Mapper2 {
    public CameraKitFunction(ParamFunction function) {
    }

    @Override
    public final Object apply(Object obj) {
        return com.belrorix.camerakit.internal.bj0.t.a(obj);
    }
}
