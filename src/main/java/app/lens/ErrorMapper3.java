package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class ErrorMapper3<T, R> implements Mapper2 {

    @Override
    public Object apply(Object o) {
        Intrinsics.i((BaseRecord3) o, "status");
        throw new vq8();
    }

    public ErrorMapper3(LensSession session, LensId lensId) {
    }
}
