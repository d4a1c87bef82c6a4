/*
 * A condition reporting whether the monitored network's current capabilities include the
 * capability passed to hasCapability.
 */
package com.belrorix.camerakit.internal;

import android.net.NetworkCapabilities;

import app.lens.Condition;
import app.lens.NetworkStateMonitor;

public final class NetworkCapabilityCondition extends LambdaBase implements Condition {
    public final NetworkStateMonitor registry;

    @Override
    public Object evaluate() {
        // Reads the latest capabilities; when none are known the result is false rather than an
        // error.
        NetworkCapabilities capabilities = registry.networkSignal.capabilities;
        return capabilities != null && capabilities.hasCapability(11);
    }

    public NetworkCapabilityCondition(NetworkStateMonitor registry) {
        super(0);
        this.registry = registry;
    }
}
