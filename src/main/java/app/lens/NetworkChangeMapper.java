/*
 * Wraps each NetworkChangeSignal in a NetworkStateMonitor and then in an ml, and returns that
 * wrapper.
 */
package app.lens;

import com.belrorix.camerakit.internal.ml;

public final class NetworkChangeMapper<T, R> implements Function {
    public final NetworkStatusProvider networkChangeSource;

    public NetworkChangeMapper(NetworkStatusProvider networkChangeSource) {
        this.networkChangeSource = networkChangeSource;
    }

    @Override
    public final Object apply(Object obj) {
        obj = (NetworkChangeSignal) obj;
        Preconditions6.checkParameterNotNull((NetworkChangeSignal) obj, "it");
        // getClass() acts only as a null check: a null networkChangeSource throws
        // NullPointerException here.
        this.networkChangeSource.getClass();
        obj = new NetworkStateMonitor((NetworkChangeSignal) obj);
        obj = new ml<>(obj);
        Preconditions6.checkNotNull(obj, "Optional.of(NetworkChang\u2026tus(networkChangeSignal))");
        return obj;
    }
}
