package app.lens;

import com.belrorix.camerakit.internal.Triple;

public final class TripleFactory<T1, T2, T3, R> implements TriFunction {
    public static final TripleFactory INSTANCE = new TripleFactory<>();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        return new Triple<>(obj, obj2, obj3);
    }
}
