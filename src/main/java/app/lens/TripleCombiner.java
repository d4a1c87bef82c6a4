package app.lens;

import com.belrorix.camerakit.internal.zq8;

public final class TripleCombiner<T1, T2, T3, R> implements TriFunction {
    public static final TripleCombiner INSTANCE;

    static {
        TripleCombiner combiner = new TripleCombiner();
        INSTANCE = combiner;
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3) {
        return new zq8<>(obj, obj2, obj3);
    }
}
