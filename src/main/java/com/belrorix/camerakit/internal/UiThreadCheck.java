/*
 * Zero-argument function reference to MainThreadGuard.isOnUiThread, shared through INSTANCE.
 */
package com.belrorix.camerakit.internal;

import app.lens.MainThreadGuard;
import app.lens.ValueSupplier;

public final class UiThreadCheck extends FunctionReferenceBase implements ValueSupplier {
    public static final UiThreadCheck INSTANCE = new UiThreadCheck();

    public UiThreadCheck() {
        super(0, MainThreadGuard.class, "isOnUiThread", "isOnUiThread()Z", 0);
    }

    @Override
    public Object get() {
        // The check runs again on every call and returns a boxed Boolean for the calling thread.
        return MainThreadGuard.isOnUiThread();
    }

}
