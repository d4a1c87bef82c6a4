package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class PairCombiner5<T1, T2, R> implements BiFunction2 {
    public static final PairCombiner5 INSTANCE = new PairCombiner5();

    @Override
    public Object apply(Object obj, Object obj2) {
        return new Pair2<>(obj, obj2);
    }
}
