package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class LatestSourceCombiner<T1, T2, R> implements BiFunction2 {

    public static final LatestSourceCombiner INSTANCE = new LatestSourceCombiner<>();

    @Override
    public Object apply(Object pair2, Object newSource) {
        wq8 p2 = (wq8) pair2;
        MediaSource source = (MediaSource) newSource;
        Preconditions6.checkParameterIsNotNull(p2, "<name for destructuring parameter 0>");
        Preconditions6.checkParameterIsNotNull(source, "newSource");

        // The previous pair's second source becomes the first one of the new pair.
        MediaSource last = (MediaSource) p2.m;
        return new wq8<>(last, source);
    }
}
