package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class ResultMapper9<T, R> implements Mapper2 {
    public static final ResultMapper9 INSTANCE = new ResultMapper9();

    @Override
    public Object apply(Object o) {
        DefaultBase3 result = (DefaultBase3) o;
        Intrinsics.i(result, "result");
        if (result instanceof AbstractBaseTask) {
            return LensesDestination.instance;
        }
        if (result instanceof AbsentValue) {
            return DeactivateEvent.INSTANCE;
        }
        throw new vq8();
    }
}
