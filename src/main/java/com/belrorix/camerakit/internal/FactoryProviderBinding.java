/*
 * Provides a view stub built from the source observable by a ViewStubBuilder fetched from the
 * factory provider on each get.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEventSource6;
import app.lens.Observable;
import app.lens.Observable2;
import app.lens.Provider;
import app.lens.ThreadedDispatchers;
import app.lens.ValueProvider4;
import app.lens.ViewStubBuilder;

public final class FactoryProviderBinding extends Lambda2 implements Provider {

    public final ValueProvider4 $factoryProvider;
    public final Observable2 $source;

    public FactoryProviderBinding(Observable2 observable2, Observable observable, LensEventSource6 lensEventSource6, ValueProvider4 valueProvider4, ThreadedDispatchers schedulers) {
        super(0);
        this.$source = observable2;
        this.$factoryProvider = valueProvider4;
    }

    @Override
    public Object get() {
        // The factory is asked again on every call, and a result that is not a ViewStubBuilder
        // fails this cast with ClassCastException.
        return ((ViewStubBuilder) this.$factoryProvider.get()).viewStub(this.$source);
    }
}
