/*
 * Reads the holder's current value on every invoke and returns it as a boxed long through
 * Number.longValue. For example, 3.9 becomes 3, and a non-Number value throws ClassCastException.
 */
package com.belrorix.camerakit.internal;

import app.lens.LiveValue;
import app.lens.ProviderFunction;
import app.lens.ValueHolder;

public final class LongValueProvider extends Lambda implements ProviderFunction {

    public final ValueHolder valueProvider;

    public LongValueProvider(ValueHolder valueProvider, LiveValue liveValue) {
        super(0);
        this.valueProvider = valueProvider;
    }

    @Override
    public Object invoke() {
        return ((Number) this.valueProvider.getValue()).longValue();
    }
}
