/*
 * Supplies the provider's current value cast to EmptyBase8. It calls get on every invoke without
 * caching, and returns null when constructed with no provider.
 */
package com.belrorix.camerakit.internal;

import app.lens.EmptyBase8;
import app.lens.ValueProvider4;
import app.lens.ZeroArgFunction;

public final class LazyProviderSupplier extends LambdaBase implements ZeroArgFunction {
    public final ValueProvider4 provider;

    @Override
    public Object invoke() {
        ValueProvider4 valueProvider4 = this.provider;
        if (valueProvider4 != null) {
            return (EmptyBase8) valueProvider4.get();
        }
        return null;
    }

    public LazyProviderSupplier(ValueProvider4 valueProvider4) {
        super(0);
        this.provider = valueProvider4;
    }
}
