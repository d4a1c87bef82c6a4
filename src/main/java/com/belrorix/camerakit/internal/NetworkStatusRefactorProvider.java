/*
 * Each produce call reports whether the ENABLED_NETWORK_STATUS_REFACTOR network feature is
 * enabled, reading the feature config through its supplier at that moment.
 */
package com.belrorix.camerakit.internal;

import app.lens.NetworkStatusProvider;
import app.lens.Producer;

public final class NetworkStatusRefactorProvider extends LambdaBase implements Producer {

    public final NetworkStatusProvider networkStatusProvider;

    public NetworkStatusRefactorProvider(NetworkStatusProvider networkStatusProvider) {
        super(0);
        this.networkStatusProvider = networkStatusProvider;
    }

    @Override
    public Object produce() {
        return this.networkStatusProvider.featureConfig.get().isEnabled(NetworkFeature.ENABLED_NETWORK_STATUS_REFACTOR);
    }
}
