package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class LongPairMapper<T, R> implements Function {
    public static final LongPairMapper INSTANCE = new LongPairMapper<>();

    @Override
    public Object apply(Object value) {
        Pair2 pair = (Pair2) value;
        Preconditions6.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        RequestConfig lensMetadata = (RequestConfig) pair.first;
        long n = ((Number) pair.second).longValue();
        return new ViewedInCarouselEvent(lensMetadata.lensId, lensMetadata.lensGroup.id, n);
    }
}
