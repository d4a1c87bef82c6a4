/*
 * Provider whose get never yields a value.
 */
package com.belrorix.camerakit.internal;

import app.lens.EmptyListener3;
import app.lens.Provider;

public final class ThrowingProvider extends Lambda2 implements Provider {

    public final EmptyListener3 $source;

    public ThrowingProvider(EmptyListener3 emptyListener3) {
        super(0);
        this.$source = emptyListener3;
    }

    // Always fails with a NullPointerException.
    @Override
    public Object get() {
        throw null;
    }
}
