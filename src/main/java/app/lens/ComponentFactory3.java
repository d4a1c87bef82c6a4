/*
 * Static factories that assemble configuration and network-status objects from injected providers
 * and shared singletons. createCompositeConfiguration builds the CompositeConfigProvider. The two
 * network factories take that provider back through a ValueProvider4, so the composite
 * configuration sits upstream of both network components. Each factory checks its parameters, then
 * combines fixed INSTANCE singletons, schedulers drawn from schedulersProvider and Android system
 * services into one new object per call. Both network factories cast schedulersProvider to
 * ScheduledExecutor, so callers must pass that implementation.
 */
package app.lens;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.belrorix.camerakit.internal.AbstractFeature;
import com.belrorix.camerakit.internal.DefaultDispatcher;
import com.belrorix.camerakit.internal.DefaultNetworkDispatcher;
import com.belrorix.camerakit.internal.JsonSerializer;
import com.belrorix.camerakit.internal.NetworkManagerFeature;
import com.belrorix.camerakit.internal.NetworkReachabilityMonitor;
import com.belrorix.camerakit.internal.UiThreadCheck;
import com.belrorix.framework.lifecycle.ApplicationLifecycleHelper;

public abstract class ComponentFactory3 {
    static {
        // Class initialization constructs one Utils2 and keeps no reference to it.
        new Utils2();
    }

    public static final CompositeConfigProvider createCompositeConfiguration(JsonSerializer serializationHelper, ReleaseManager releaseManager, ValueProvider4<ListenerMarker> exceptionTracker, CameraCallback schedulersProvider) {
        Preconditions6.checkNotNullParameter(serializationHelper, "serializationHelper");
        Preconditions6.checkNotNullParameter(releaseManager, "releaseManager");
        Preconditions6.checkNotNullParameter(exceptionTracker, "exceptionTracker");
        Preconditions6.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        // DefaultDispatcher.INSTANCE is checked under the name orderedConfigurationProviders and
        // fills that first constructor slot.
        DefaultDispatcher providers = DefaultDispatcher.INSTANCE;
        // The serialization helper reaches CompositeConfigProvider wrapped in a single-value
        // SingleResult, as the check label records.
        SingleResult serialization = SingleResult.of(serializationHelper);
        Preconditions6.checkNotNullExpressionValue(serialization, "Single.just(serializationHelper)");
        // A fresh AppStartExperimentReader is made on each call, so separately built composite
        // providers never share one reader.
        AppStartExperimentReader experimentReader = new AppStartExperimentReader();
        Preconditions6.checkNotNullParameter(providers, "orderedConfigurationProviders");
        Preconditions6.checkNotNullParameter(serialization, "serializationHelper");
        Preconditions6.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Preconditions6.checkNotNullParameter(experimentReader, "appStartExperimentReader");
        Preconditions6.checkNotNullParameter(exceptionTracker, "exceptionTracker");
        Preconditions6.checkNotNullParameter(releaseManager, "releaseManager");
        return new CompositeConfigProvider(providers, serialization, schedulersProvider, experimentReader, exceptionTracker, releaseManager, UiThreadCheck.INSTANCE);
    }

    public static final ObservableMarker32 createNetworkStatusManager(Context context, ValueProvider4<CompositeConfigProvider> compositeConfigurationProvider, ValueProvider4<LensProvider3> networkStatusFactory, ValueProvider4<ApplicationLifecycleHelper> applicationLifecycleHelper, CameraCallback schedulersProvider) {
        Preconditions6.checkNotNullParameter(context, "context");
        Preconditions6.checkNotNullParameter(compositeConfigurationProvider, "compositeConfigurationProvider");
        Preconditions6.checkNotNullParameter(networkStatusFactory, "networkStatusFactory");
        Preconditions6.checkNotNullParameter(applicationLifecycleHelper, "applicationLifecycleHelper");
        Preconditions6.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        DefaultNetworkDispatcher dispatcher = DefaultNetworkDispatcher.INSTANCE;
        StickerSource inflater = SharedValueHolder.get();
        ClockSource times = ClockSource.INSTANCE;
        NetworkManagerFeature feature = NetworkManagerFeature.INSTANCE;
        // Throws ClassCastException for any CameraCallback that is not a ScheduledExecutor. The
        // scheduler is scoped to NetworkManagerFeature under the tag NetworkStatusManager.
        Scheduler scheduler = ((ScheduledExecutor) schedulersProvider).scheduleFor(feature, "NetworkStatusManager").defaultScheduler();
        // The Wi-Fi service is fetched through the application context, while the telephony
        // service on the next line comes from the passed context.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        // The monitor is returned only as ObservableMarker32, so callers depend on that type
        // alone.
        return new NetworkReachabilityMonitor(context, dispatcher, compositeConfigurationProvider, inflater, networkStatusFactory, applicationLifecycleHelper, scheduler, wifiManager, telephonyManager, times);
    }

    public static final NetworkStatusProvider createConnectivityComponent(ConnectivityManager connectivityManager, ValueProvider4<CompositeConfigProvider> configProvider, CameraCallback schedulersProvider, AbstractFeature attributedFeature) {
        Preconditions6.checkNotNullParameter(connectivityManager, "connectivityManager");
        Preconditions6.checkNotNullParameter(configProvider, "configProvider");
        Preconditions6.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Preconditions6.checkNotNullParameter(attributedFeature, "attributedFeature");
        // The injected feature is retagged, so scheduling for this component is attributed to the
        // module callback name.
        BaseFeature feature = attributedFeature.withTag("NetworkStatusComponent.Module#callbackNetworkStatusFactory");
        // This uses the same ScheduledExecutor cast as the other network factory, but takes the
        // I/O scheduler instead of the default one.
        Scheduler ioScheduler = ((ScheduledExecutor) schedulersProvider).scheduleAt(feature).ioScheduler();
        Preconditions6.checkNotNullParameter(configProvider, "configProvider");
        Preconditions6.checkNotNullParameter(ioScheduler, "ioScheduler");
        // Constants and fallback defaults come from shared singletons, so every
        // NetworkStatusProvider built here uses the same ones.
        LensConstants constants = DefaultLensConstants.INSTANCE;
        FallbackDefaults defaults = DefaultFallbacks.INSTANCE;
        return new NetworkStatusProvider(connectivityManager, constants, defaults, configProvider, ioScheduler);
    }
}
