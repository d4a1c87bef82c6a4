/*
 * Maps each carousel tooltip screen state to a stream of one result, and records in settings which
 * onboarding tooltip has been shown.
 */
package app.lens;

import java.util.Objects;

public final class StateToObservable<T, R> implements Mapper2 {
    public final CarouselTooltipController viewModel;

    @Override
    public Object apply(Object obj) {
        ScreenState state = (ScreenState) obj;
        Objects.toString(state);
        if (state instanceof InactiveState) {
            Observable2 observableJust = Observable2.just(NoTooltipResult.INSTANCE);
            return observableJust;
        }
        // Stores the swipe tooltip flag as true and chains that write into the stream, with
        // EmptyInstance as the supplied value.
        if (state instanceof EmptyTag) {
            return ((SettingsRepository) this.viewModel.settings).storage.edit()
                    .putBoolean(com.belrorix.camerakit.internal.LensFeature.CAMERA_ONBOARDING_CAROUSEL_SWIPE_TOOLTIP_SHOWN, true).apply()
                    .toSingleDefault(EmptyInstance.INSTANCE).toObservable();
        }
        // Does the same for the capture tooltip flag, with EmptyResultSingleton as the supplied
        // value.
        if (state instanceof CaptureTooltipState) {
            return ((SettingsRepository) this.viewModel.settings).storage.edit()
                    .putBoolean(com.belrorix.camerakit.internal.LensFeature.CAMERA_ONBOARDING_CAROUSEL_CAPTURE_TOOLTIP_SHOWN, true).apply()
                    .toSingleDefault(EmptyResultSingleton.INSTANCE).toObservable();
        }
        // Any other state writes nothing and yields EmptyResultSingleton. A null state ends up
        // here too, because instanceof is false for null.
        Observable2 observableJust2 = Observable2.just(EmptyResultSingleton.INSTANCE);
        return observableJust2;
    }

    public StateToObservable(CarouselTooltipController carouselTooltipController) {
        this.viewModel = carouselTooltipController;
    }
}
