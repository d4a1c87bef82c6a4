package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class BooleanPairMerger<T1, T2, R> implements BiFunction2 {
    public static final BooleanPairMerger instance = new BooleanPairMerger<>();

    @Override
    public Object apply(Object o, Object o1) {
        wq8 pair = (wq8) o;
        Boolean bool = (Boolean) o1;
        ol5.i(pair, "<name for destructuring parameter 0>");
        ol5.i(bool, "new");
        Boolean previous = ((Boolean) pair.m).booleanValue();
        return new wq8<>(previous, bool);
    }
}
