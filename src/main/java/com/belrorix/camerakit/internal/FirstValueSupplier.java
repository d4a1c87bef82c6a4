/*
 * Supplier that lifts the holder's observable through an entry point operator tied to this
 * supplier and blocks the calling thread until the first value arrives.
 */
package com.belrorix.camerakit.internal;

public final class FirstValueSupplier extends LambdaBase implements app.lens.Supplier {
    public final app.lens.ObservableHolder source;

    public FirstValueSupplier(app.lens.ObservableHolder stateObservable) {
        super(0);
        this.source = stateObservable;
    }

    @Override
    public Object get() {
        return this.source.observable.lift(
                new app.lens.EntryPointMapper(this)
        ).blockingFirst();
    }
}
