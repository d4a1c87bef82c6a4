package app.lens;

import com.belrorix.camerakit.internal.vq8;
import app.lens.xn5;

public final class LensSessionStateMapper<T, R> implements xn5 {
    public static final LensSessionStateMapper INSTANCE = new LensSessionStateMapper<>();

    @Override
    public final Object a(Object obj) {
        BaseFeature baseFeature = (BaseFeature) obj;
        Preconditions6.requireParam(baseFeature, "");
        BaseState active;
        if (baseFeature instanceof StandardFeature) {
            active = DefaultState.INSTANCE;
        } else if (baseFeature instanceof EmptyState29) {
            active = new FlagState(true);
        } else {
            throw new vq8();
        }
        return active;
    }
}
