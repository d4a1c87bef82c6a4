package app.lens;

import com.belrorix.camerakit.internal.LensFeature;

public final class LensesActivatedMapper2<T, R> implements Mapper2 {
    public final LensSessionProvider app;

    public LensesActivatedMapper2(LensSessionProvider app) {
        this.app = app;
    }

    @Override
    public final Object apply(Object obj) {
        Preconditions6.checkParameterNotNull((Boolean) obj, "");
        return this.app.preferences.edit().putBoolean(LensFeature.CAMERA_LENSES_ACTIVATED, true).commit();
    }
}
