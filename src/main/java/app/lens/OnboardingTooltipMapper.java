package app.lens;

import com.belrorix.camerakit.internal.ne4;

public final class OnboardingTooltipMapper<T, R> implements Mapper2 {
    public final OnboardingSettings settings;

    public OnboardingTooltipMapper(OnboardingSettings settings) {
        this.settings = settings;
    }

    @Override
    public Object apply(Object o) {
        Boolean bool = (Boolean) o;
        Preconditions6.checkNotNull(bool, "enabled");
        Boolean result;
        if (bool) {
            OnboardingSettings settings = this.settings;
            if (settings.onboardingEnabled) {
                SourcePairing companion = SourcePairing.INSTANCE;
                return Observable2.zip(ConfigurationReaders.create(settings.configurationRepository, null, 1, null).get(ne4.LENSES_ONBOARDING_TOOLTIP_ENABLED),
                        ConfigurationReaders.create(this.settings.configurationRepository, null, 1, null).get(ne4.CAMERA_ONBOARDING_CAROUSEL_CAPTURE_TOOLTIP_SHOWN),
                        this.settings.tooltipState, new BooleanOrFunction3<>());
            }
            result = Boolean.TRUE;
        } else {
            result = Boolean.FALSE;
        }
        return Observable2.just(result);
    }
}
