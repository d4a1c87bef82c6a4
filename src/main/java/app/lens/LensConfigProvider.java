package app.lens;

import com.belrorix.camerakit.internal.CaptureTooltipShownProvider;
import com.belrorix.camerakit.internal.OnboardingTooltipFlag;
import com.belrorix.camerakit.internal.OnboardingTooltipProvider;

public final class LensConfigProvider implements CacheMarker {
    public final Storage configurationRepository;
    public final ValueHolder hexagonProvider;
    public final ValueHolder analyticsProvider;
    public final ValueHolder schedulersProvider;

    public LensConfigProvider(Storage configurationRepository) {
        Preconditions6.checkParameterNotNull(configurationRepository, "configurationRepository");
        this.configurationRepository = configurationRepository;
        this.schedulersProvider = LazyFactory.createLazyDefault(new OnboardingTooltipProvider(this));
        this.hexagonProvider = LazyFactory.createLazyDefault(new CaptureTooltipShownProvider(this));
        this.analyticsProvider = LazyFactory.createLazyDefault(new OnboardingTooltipFlag(this));
    }
}
