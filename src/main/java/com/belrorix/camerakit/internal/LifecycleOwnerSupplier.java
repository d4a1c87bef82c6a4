/*
 * Returns whatever the helper's processLifecycleOwnerProvider yields, read afresh on every get
 * call and cast to LifecycleOwner; nothing is cached, and a value of another type fails the cast.
 */
package com.belrorix.camerakit.internal;

import androidx.lifecycle.LifecycleOwner;

import com.belrorix.framework.lifecycle.ApplicationLifecycleHelper;

import app.lens.NoArgFunction;

public final class LifecycleOwnerSupplier extends LambdaBase implements NoArgFunction {
    public final ApplicationLifecycleHelper lifecycleHelper;

    public LifecycleOwnerSupplier(ApplicationLifecycleHelper applicationLifecycleHelper) {
        super(0);
        lifecycleHelper = applicationLifecycleHelper;
    }

    @Override
    public Object get() {
        return (LifecycleOwner) lifecycleHelper.processLifecycleOwnerProvider.get();
    }
}
