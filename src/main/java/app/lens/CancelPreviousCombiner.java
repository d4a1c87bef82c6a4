package app.lens;

import com.belrorix.camerakit.internal.wq8;

/**
 * Combines two pairs by disposing the previous pair's disposable and returning the newer pair.
 */
public final class CancelPreviousCombiner<T1, T2, R> implements BiFunction2 {
    public static final CancelPreviousCombiner INSTANCE;

    @Override
    public Object apply(Object previous, Object current) {
        wq8 previousPair = (wq8) previous;
        wq8 currentPair = (wq8) current;
        Preconditions6.checkNotNullParameter(previousPair, "<name for destructuring parameter 0>");
        Preconditions6.checkNotNullParameter(currentPair, "new");
        ((Disposable) previousPair.m).dispose();
        return currentPair;
    }

    static {
        INSTANCE = new CancelPreviousCombiner<>();
    }
}
