/*
 * Shared no-argument function that builds a new Handler bound to the main Looper on each call, so
 * work posted to it runs on the main thread.
 */
package com.belrorix.camerakit.internal;

import android.os.Handler;
import android.os.Looper;

import app.lens.NoArgFunction;

public final class MainHandlerFactory extends LambdaBase implements NoArgFunction {

    public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

    @Override
    public Object invoke() {
        return new Handler(Looper.getMainLooper());
    }

    public MainHandlerFactory() {
        super(0);
    }
}
