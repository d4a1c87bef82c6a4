/*
 * A shared no-argument function that creates a new Handler on the calling thread's Looper, falling
 * back to the main Looper when the calling thread has none.
 */
package com.belrorix.camerakit.internal;

import android.os.Handler;
import android.os.Looper;

import app.lens.NoArgFunction;

public final class HandlerProvider extends LambdaBase implements NoArgFunction {
    public static final HandlerProvider instance = new HandlerProvider();

    public HandlerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Looper looper;
        return new Handler((looper = Looper.myLooper()) == null ? Looper.getMainLooper() : looper);
    }
}
