package app.lens;

import com.belrorix.camerakit.internal.AbstractFeature;
import java.util.concurrent.Callable;

/**
 * A {@link Callable} that wraps an {@link SessionProvider2}.
 */
public final class CallableAdapter<V> implements Callable {

    public final SessionProvider2 target;

    @Override
    public Object call() {
        return ((DefaultSessionProvider) this.target).observeEnabled();
    }

    public CallableAdapter(Observable2 lenses, Marker27 carouselState, Observable2 lensesCarouselInternalContextFactory, boolean shouldRequireOnboarding, boolean shouldCacheLastFocusedLens, Observable2 merlinIdSource, boolean useMerlinLensRanking, boolean autoplayEnabled, ConfigurationRepository configurationRepository, Observable2 endcardVisibleOnStart, Observable2 endcardMerlinTags, Observable2 debugModelsSource, Observable2 fragmentManager, LensListProvider2 repositoryFactory, ContentSourceFactory callback, Tracker publisher, Observable2 sharedLifecycleSource, boolean cameraFacing, Observable2 homeScreenLensesSourceFactory, SessionProvider2 onboardingUiFactory, CameraCallback customLensSharedConfiguration, AbstractFeature serviceInfoMapRepository, Observable2 mutableInput) {
        this.target = onboardingUiFactory;
    }
}
