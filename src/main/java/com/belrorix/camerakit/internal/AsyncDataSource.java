/*
 * A no-argument function that, each time it is invoked, wraps the store's current actions in a new
 * AssetActionsHandler and returns that handler inside a new FunctionConsumer2.
 */
package com.belrorix.camerakit.internal;

import app.lens.FunctionConsumer2;
import app.lens.NoArgFunction;
import app.lens.RemoteAssetsStore;

public final class AsyncDataSource extends Lambda2 implements NoArgFunction {
    public final RemoteAssetsStore remoteAssetsStore;

    public AsyncDataSource(RemoteAssetsStore zaVar) {
        super(0);
        this.remoteAssetsStore = zaVar;
    }

    @Override
    public Object invoke() {
        // The actions field is read at call time, so each call uses whatever the store holds at
        // that moment.
        AssetActionsHandler handler = new AssetActionsHandler(this.remoteAssetsStore.actions);
        return new FunctionConsumer2(handler);
    }
}
