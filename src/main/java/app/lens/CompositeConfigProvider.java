package app.lens;

import android.os.StrictMode;

import com.belrorix.camerakit.internal.AsyncBooleanConfigGetter;
import com.belrorix.camerakit.internal.BooleanConfigGetter;
import com.belrorix.camerakit.internal.ConfigAttributedFeature;
import com.belrorix.camerakit.internal.ConfigBooleanAccessor;
import com.belrorix.camerakit.internal.ConfigBooleanReader;
import com.belrorix.camerakit.internal.ConfigKey;
import com.belrorix.camerakit.internal.ConfigLongReader;
import com.belrorix.camerakit.internal.LongConfigGetter;
import com.belrorix.camerakit.internal.Optional;
import com.belrorix.camerakit.internal.Priority2;
import com.belrorix.camerakit.internal.SerializationHelper;
import com.belrorix.camerakit.internal.ValueType2;

import java.util.List;

public class CompositeConfigProvider {
    public final CameraCallback schedulers;
    public final Marker16 appStartReader;
    public final List<Provider2<ConfigurationProvider>> orderedProviders;
    public final ValueProvider4<ListenerMarker> exceptionTracker;
    public final ReleaseManager releaseManager;
    public final MainThreadCheck<Boolean> isMainThread;

    public CompositeConfigProvider(List<? extends Provider2<ConfigurationProvider>> orderedConfigurationProviders, Single<SerializationHelper> serializationHelper, CameraCallback schedulersProvider, Marker16 appStartExperimentReader, ValueProvider4<ListenerMarker> exceptionTracker, ReleaseManager releaseManager, MainThreadCheck<Boolean> isMainThread) {
        Preconditions6.i(orderedConfigurationProviders, "orderedConfigurationProviders");
        Preconditions6.i(serializationHelper, "serializationHelper");
        Preconditions6.i(schedulersProvider, "schedulersProvider");
        Preconditions6.i(appStartExperimentReader, "appStartExperimentReader");
        Preconditions6.i(exceptionTracker, "exceptionTracker");
        Preconditions6.i(releaseManager, "releaseManager");
        Preconditions6.i(isMainThread, "isMainThread");
        this.orderedProviders = (List<Provider2<ConfigurationProvider>>) (List) orderedConfigurationProviders;
        this.schedulers = schedulersProvider;
        this.appStartReader = appStartExperimentReader;
        this.exceptionTracker = exceptionTracker;
        this.releaseManager = releaseManager;
        this.isMainThread = isMainThread;
        AttributedCallsite callsite = ConfigAttributedFeature.INSTANCE.withTag("CompositeConfigurationProvider");
        subscribeAll(((DefaultSchedulersProvider) schedulersProvider).c(callsite));
    }

    public final <T> T getKeyConfigInternal(ConfigKey configKey, ValueType2 valueType, BinaryFunction<? super ConfigurationProvider, ? super ConfigKey, ? extends Optional<T>> providerGetter, BinaryFunction<? super Marker16, ? super ConfigKey, ? extends T> appStartGetter, boolean allowMainThread) {
        ConfigKey config = configKey;
        ValueType2 valueType2 = valueType;
        ValueType2 type = configKey.h().b;
        if (type == valueType2) {
            ((AppStartExperimentReader) this.appStartReader).getClass();
            Preconditions6.i(config, "key");
            if (this.releaseManager.e()) {
                if (this.isMainThread.d().booleanValue()) {
                    String str = "Reading config key " + config.name() + " on main thread. Ideally read on a bg thread or move to AppStartExperimentReader if it must be read on main thread";
                    if (!allowMainThread) {
                        StrictMode.noteSlowCall(str);
                    } else {
                        ListenerMarker tracker = this.exceptionTracker.get();
                        Priority2 severity = Priority2.NORMAL;
                        Exception throwable = new Exception(str);
                        AttributedCallsite callsite = ConfigAttributedFeature.INSTANCE.withTag("CompositeConfigurationProvider");
                        ((DefaultExceptionTracker) tracker).getClass();
                        Preconditions6.i(severity, "severity");
                        Preconditions6.i(throwable, "throwable");
                        Preconditions6.i(callsite, "attributedCallsite");
                        Preconditions6.i(severity, "severity");
                        Preconditions6.i(throwable, "throwable");
                        Preconditions6.i(callsite, "attributedCallsite");
                        String triggerId = TriggerIds.z(callsite.b);
                        Preconditions6.i(severity, "severity");
                        Preconditions6.i(throwable, "throwable");
                        Preconditions6.i(callsite, "attributedCallsite");
                        Preconditions6.i(triggerId, "triggerId");
                    }
                }
            }
            for (Provider2<ConfigurationProvider> provider2 : this.orderedProviders) {
                Object configurationProvider = provider2.get();
                Preconditions6.g(configurationProvider, "configurationProvider.get()");
                Optional<T> optional = (Optional) ((BinaryFunction) providerGetter).a(configurationProvider, config);
                if (optional.b()) {
                    return optional.a();
                }
            }
            return (T) configKey.h().a;
        }
        throw new IllegalArgumentException("for config " + config.name() + ", attempting to get " + valueType2 + " for configuration of type " + type);
    }

    public boolean getBoolean(ConfigKey key) {
        Preconditions6.i(key, "key");
        Object keyConfigInternal = getKeyConfigInternal(key, ValueType2.BOOLEAN, BooleanConfigGetter.t, ConfigBooleanAccessor.t, false);
        Preconditions6.g(keyConfigInternal, "getKeyConfigInternal(\n  \u2026Thread = allowMainThread)");
        return ((Boolean) keyConfigInternal).booleanValue();
    }

    public Single<Boolean> getBooleanSingle(ConfigKey key) {
        Preconditions6.i(key, "key");
        ValueType2 valueType2 = ValueType2.BOOLEAN;
        AsyncBooleanConfigGetter providerGetter = AsyncBooleanConfigGetter.t;
        ConfigBooleanReader appStartGetter = ConfigBooleanReader.t;
        Single<Boolean> o = Single.o(new ConfigCallable<>(this, key, valueType2, providerGetter, appStartGetter, false));
        Preconditions6.g(o, "Single.fromCallable<T> {\u2026 = allowMainThread)\n    }");
        return o;
    }

    public Single<Long> getLongSingle(ConfigKey key) {
        Preconditions6.i(key, "key");
        ValueType2 valueType2 = ValueType2.LONG;
        LongConfigGetter providerGetter = LongConfigGetter.t;
        ConfigLongReader appStartGetter = ConfigLongReader.t;
        Single<Long> o = Single.o(new ConfigCallable<>(this, key, valueType2, providerGetter, appStartGetter, false));
        Preconditions6.g(o, "Single.fromCallable<T> {\u2026 = allowMainThread)\n    }");
        return o;
    }

    public final void subscribeAll(QualifiedSchedulers qualifiedSchedulers) {
        for (Provider2<ConfigurationProvider> provider : this.orderedProviders) {
            ConfigurationTask task = new ConfigurationTask(this, provider);
            new TaskCompletable(task).c(qualifiedSchedulers.a()).p();
        }
    }
}
