/*
 * Returns a Boolean computed from the monitored network signal's connection type and, for some
 * types, its capabilities.
 */
package com.belrorix.camerakit.internal;

import android.net.NetworkCapabilities;

import app.lens.NetworkStateMonitor;
import app.lens.ValueSupplier;

public final class UnmeteredNetworkSupplier extends LambdaBase implements ValueSupplier {
    public final NetworkStateMonitor networkState;

    @Override
    public Object get() {
        boolean result = false;
        // Ordinals 0 and 3 depend on the capability check, ordinals 1 and 2 always give false, and
        // any other ordinal throws UnknownResultException.
        switch (this.networkState.networkSignal.connectionType.ordinal()) {
            case 0:
            case 3:
                NetworkCapabilities networkCapabilities = this.networkState.networkSignal.capabilities;
                // When no capabilities are known, the result stays false.
                if (networkCapabilities != null) {
                    // 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET
                    result = networkCapabilities.hasCapability(12);
                }
                return Boolean.valueOf(result);
            case 1:
            case 2:
                return result;
            default:
                throw new UnknownResultException();
        }
    }

    public UnmeteredNetworkSupplier(NetworkStateMonitor networkStateMonitor) {
        super(0);
        this.networkState = networkStateMonitor;
    }
}
