package app.lens;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import com.belrorix.camerakit.internal.NetworkCallbackType;
import com.belrorix.camerakit.internal.NetworkCapabilitiesProvider2;
import com.belrorix.camerakit.internal.NetworkInfoEnabledProvider;
import com.belrorix.camerakit.internal.NetworkStatusRefactorProvider;
import com.belrorix.camerakit.internal.NullProvider;
import com.belrorix.camerakit.internal.Optional;

public final class NetworkStatusProvider implements LensProvider3 {
    public final ConnectivityManager connectivityManager;
    public final LensConstants callbackFactory;
    public final NoOpSubscriber callbackFactoryV2;
    public final ValueProvider4<CompositeConfigProvider> configProvider;
    public final Scheduler ioScheduler;
    public final ValueHolder networkInfoEnabled;
    public final ValueHolder networkCallbackV2Enabled;

    @Override
    public Observable<Optional<NetworkStatus>> getLensStream() {
        if (Build.VERSION.SDK_INT >= 28 && (boolean) this.networkCallbackV2Enabled.getValue()) {
            NoOpSubscriber callbackFactoryV2Local = this.callbackFactoryV2;
            ConnectivityManager connectivityManager = this.connectivityManager;
            Scheduler observeOnSchedulerV2 = this.ioScheduler;
            callbackFactoryV2Local.getClass();
            Preconditions6.checkNotNull(observeOnSchedulerV2, "observeOnScheduler");
            Observable create = Observable.create(new RxNetworkCallbackV2(connectivityManager));
            Scheduler subscribeWith = Schedulers.IO;
            Observable cb2 = create.unsubscribeOn(subscribeWith).subscribeOn(subscribeWith);
            Preconditions6.checkNotNullExpressionValue(cb2, "Observable.create(RxNetw\u2026scribeOn(Schedulers.io())");
            Observable cb3 = cb2.observeOn(observeOnSchedulerV2);
            Preconditions6.checkNotNullExpressionValue(cb3, "RxNetworkCallbackV2.crea\u2026rveOn(observeOnScheduler)");
            return cb3.doOnEach(Functions.EMPTY_CONSUMER, new RunOnAccept(NoOpRunnable3.INSTANCE), NoOpRunnable3.INSTANCE, Functions.EMPTY_ACTION)
                    .map(new NetworkChangeMapper(this));
        } else {
            LensConstants callbackFactoryLocal2 = this.callbackFactory;
            ConnectivityManager connectivityManagerLocal2 = this.connectivityManager;
            Scheduler observeOnSchedulerLocal2 = this.ioScheduler;
            callbackFactoryLocal2.getClass();
            Preconditions6.checkNotNull(observeOnSchedulerLocal2, "observeOnScheduler");
            Observable create2 = Observable.create(new RxNetworkCallback(connectivityManagerLocal2));
            Scheduler subscribeWith2 = Schedulers.IO;
            Observable cb2 = create2.unsubscribeOn(subscribeWith2).subscribeOn(subscribeWith2);
            Preconditions6.checkNotNullExpressionValue(cb2, "Observable.create(RxNetw\u2026scribeOn(Schedulers.io())");
            Observable observed2 = cb2.observeOn(observeOnSchedulerLocal2);
            Preconditions6.checkNotNullExpressionValue(observed2, "RxNetworkCallback.create\u2026rveOn(observeOnScheduler)");
            return observed2.doOnEach(Functions.EMPTY_CONSUMER, new RunOnAccept(EmptyRunnable.INSTANCE), EmptyRunnable.INSTANCE, Functions.EMPTY_ACTION)
                    .map(new NetworkInfoMapper2(this));
        }
    }

    @Override
    public app.lens.NetworkStatus getCurrentLens() {
        try {
            TraceCompat2.traceMarker("CallbackNetworkStatusFactory:getActiveNetwork");
            if (Build.VERSION.SDK_INT >= 28 && (boolean) this.networkCallbackV2Enabled.getValue()) {
                return this.getActiveNetworkCapabilities();
            } else if ((boolean) this.networkInfoEnabled.getValue()) {
                ConnectivityManager connectivityManagerLocal = this.connectivityManager;

                Network network = null;
                if (connectivityManagerLocal != null) {
                    network = connectivityManagerLocal.getActiveNetwork();
                }
                if (network == null) {
                    return new NetworkBasedNetworkStatus(network, LazyFactory.createLazyDefault(NullProvider.INSTANCE));
                } else {
                    return new NetworkBasedNetworkStatus(network, LazyFactory.createLazyDefault(new NetworkCapabilitiesProvider2(this, network)));
                }
            } else {
                ConnectivityManager connectivityManagerLocal2 = this.connectivityManager;
                return new NetworkInfoStatus(connectivityManagerLocal2 != null ? connectivityManagerLocal2.getActiveNetworkInfo() : null);
            }
        } finally {
            TraceCompat2.endSection();
        }
    }

    public NetworkStatusProvider(ConnectivityManager connectivityManager, LensConstants callbackFactory, NoOpSubscriber callbackFactoryV2, ValueProvider4<CompositeConfigProvider> configProvider, Scheduler ioScheduler) {

        Preconditions6.checkNotNull(callbackFactory, "callbackFactory");
        Preconditions6.checkNotNull(callbackFactoryV2, "callbackFactoryV2");
        Preconditions6.checkNotNull(configProvider, "configProvider");
        Preconditions6.checkNotNull(ioScheduler, "ioScheduler");

        this.connectivityManager = connectivityManager;
        this.callbackFactory = callbackFactory;
        this.callbackFactoryV2 = callbackFactoryV2;
        this.configProvider = configProvider;
        this.ioScheduler = ioScheduler;
        this.networkInfoEnabled = LazyFactory.createLazyDefault(new NetworkInfoEnabledProvider(this));
        this.networkCallbackV2Enabled = LazyFactory.createLazyDefault(new NetworkStatusRefactorProvider(this));
    }

    public final app.lens.NetworkStatus getActiveNetworkCapabilities() {
        ConnectivityManager connectivityManagerLocal = this.connectivityManager;

        Network network = null;

        if (connectivityManagerLocal != null) {
            network = connectivityManagerLocal.getActiveNetwork();
        }

        if (network == null) {
            return new NetworkStateMonitor(new NetworkChangeSignal(null, null, NetworkCallbackType.OnDemand));
        } else {
            return new NetworkStateMonitor(new NetworkChangeSignal(this.connectivityManager != null ? this.connectivityManager.getActiveNetwork() : null, this.connectivityManager != null ? this.connectivityManager.getNetworkCapabilities(network) : null, NetworkCallbackType.OnDemand));
        }
    }
}
