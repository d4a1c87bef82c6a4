package app.lens;

import com.belrorix.camerakit.internal.DefaultDispatcher;
import com.belrorix.camerakit.internal.Pair2;

public final class PairToRequestMapper<T, R> implements Mapper2 {
    public static final PairToRequestMapper INSTANCE = new PairToRequestMapper<>();

    @Override
    public Object apply(Object obj) {
        Pair2 pair = (Pair2) obj;
        Preconditions6.checkNotNull(pair, "<name for destructuring parameter 0>");
        String first = (String) pair.first;
        String second = (String) pair.second;
        return !StringChecks.isNullOrEmpty(first)
                ? Requests.toObservable(RequestFactory.create(new TrackingData(first, second), HalfZoomSettings.instance, false, 2, null))
                : DefaultDispatcher.EMPTY;
    }
}
