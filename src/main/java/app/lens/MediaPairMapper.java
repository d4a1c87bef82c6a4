package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class MediaPairMapper<T, R> implements Mapper {
    public static final MediaPairMapper INSTANCE = new MediaPairMapper();

    @Override
    public Object apply(Object o) {
        Pair2 pair = (Pair2) o;
        Preconditions6.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        ShownState2 state = (ShownState2) pair.second;
        LensId lensId = state.lensId;
        OriginType originType = state.originType;
        return new Pair2<>(lensId, originType);
    }
}
