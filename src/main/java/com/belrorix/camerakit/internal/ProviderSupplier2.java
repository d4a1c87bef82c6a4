/*
 * Supplier that asks the wrapped ValueProvider4 anew on each call and returns its value as
 * ProvidedValue; any other type fails with ClassCastException.
 */
package com.belrorix.camerakit.internal;

import app.lens.ProvidedValue;
import app.lens.ValueProvider4;
import app.lens.ValueSupplier;

public final class ProviderSupplier2 extends LambdaBase implements ValueSupplier {
    public final ValueProvider4 provider;

    @Override
    public Object get() {
        return (ProvidedValue) this.provider.get();
    }

    public ProviderSupplier2(ValueProvider4 valueProvider4) {
        super(0);
        this.provider = valueProvider4;
    }
}
