package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class PairCombiner4<T1, T2, R> implements BiFunction2 {
    public static final PairCombiner4 INSTANCE = new PairCombiner4<>();

    @Override
    public Object apply(Object t1, Object t2) {
        return new wq8<>(t1, t2);
    }
}
