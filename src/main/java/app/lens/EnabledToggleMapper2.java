package app.lens;

import android.content.Context;

public final class EnabledToggleMapper2<T, R> implements Function {

    public final Observable featureFlagSource;

    @Override
    public Object apply(Object t) {
        Boolean enabled = (Boolean) t;
        Preconditions6.checkNotNullParameter(enabled, "enabled");
        return enabled ? featureFlagSource.map(InvertBooleanMapper.INSTANCE) : Observable.just(false);
    }

    public EnabledToggleMapper2(LayoutConfiguration2 layoutConfiguration, CameraControllerBase cameraController, boolean zoomEnabled,
                                Observable cameraSettingsObservable, Observable deviceOrientationObservable, LensObservableSource lensObservable,
                                Context context, Observable flipCameraObservable, Observable featureFlagSource) {
        this.featureFlagSource = featureFlagSource;
    }

}
