package app.lens;

import com.belrorix.camerakit.internal.r62;

public final class PairEquality implements BiFunction {

    @Override
    public final Object apply(Object t1, Object t2) {
        return r62.t.a(t1, t2);
    }

    public PairEquality(PairOperator operator) {
    }
}
