package app.lens;

import com.belrorix.camerakit.internal.dt4;

public final class BiCombiner implements BiFunction2 {
    @Override
    public final Object apply(Object value, Object errorCode) {
        return dt4.t.a(value, errorCode);
    }

    public BiCombiner(BiFunction function) {

    }
}
