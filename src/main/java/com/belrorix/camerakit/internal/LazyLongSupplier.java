/*
 * Reads the lazy holder each time compute runs and boxes it as a Long; any Number is accepted, and
 * longValue() drops fractions, so 2.9 gives 2.
 */
package com.belrorix.camerakit.internal;

import app.lens.LiveValue;
import app.lens.ValueHolder;
import app.lens.ValueSupplier;

public final class LazyLongSupplier extends LambdaBase implements ValueSupplier {
    public final ValueHolder lazy;

    public LazyLongSupplier(ValueHolder valueHolder, LiveValue liveValue) {
        super(0);
        this.lazy = valueHolder;
    }

    @Override
    public Object compute() {
        return Long.valueOf(((Number) this.lazy.getValue()).longValue());
    }
}
