/*
 * Zero-argument function that reports whether connectivity changes should use the callback API. It
 * reads the flag from `connectivitySource.configProvider` on every call, so a config change is
 * seen by the next call rather than cached here.
 */
package com.belrorix.camerakit.internal;

import app.lens.ConnectivitySource;
import app.lens.NullaryFunction;

public final class ConnectivityCallbackFlag extends LambdaBase implements NullaryFunction {
    public final ConnectivitySource connectivitySource;

    @Override
    public Object obj_get() {
        return this.connectivitySource.configProvider.get().getBoolean(ConfigFlag.CONNECTIVITY_CHANGES_USE_CALLBACK_API);
    }

    public ConnectivityCallbackFlag(ConnectivitySource connectivitySource) {
        super(0);
        this.connectivitySource = connectivitySource;
    }
}
