package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class CameraItemDiffCallback<T1, T2> implements PairPredicate {
    public static final CameraItemDiffCallback INSTANCE = new CameraItemDiffCallback();

    @Override
    public final boolean test(Object obj, Object obj2) {
        CameraState cameraState = (CameraState) obj;
        CameraState cameraState2 = (CameraState) obj2;
        Preconditions6.checkNotNull(cameraState, "old");
        Preconditions6.checkNotNull(cameraState2, "new");
        if ((cameraState instanceof NoOpResult) || (cameraState instanceof NotStreaming)) {
            if ((cameraState2 instanceof NoOpResult) || (cameraState2 instanceof NotStreaming)) {
                return true;
            }
            return false;
        } else if (cameraState instanceof TwoConfigBase) {
            if (!(cameraState2 instanceof TwoConfigBase) || ((TwoConfigBase) cameraState).getId() != ((TwoConfigBase) cameraState2).getId()) {
                return false;
            }
            return true;
        } else {
            throw new UnknownResultException();
        }
    }
}
