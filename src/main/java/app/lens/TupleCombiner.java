package app.lens;

import com.belrorix.camerakit.internal.Triple;

public final class TupleCombiner<T1, T2, T3, R> implements TriFunction {
    public static final TupleCombiner INSTANCE = new TupleCombiner();

    @Override
    public Object apply(Object t1, Object t2, Object t3) {
        return new Triple<>(t1, t2, t3);
    }
}
