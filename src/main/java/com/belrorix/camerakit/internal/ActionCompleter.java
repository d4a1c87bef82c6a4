/*
 * Supplier that, when called, pushes the single action event into the consumer reached through the
 * owner's lens loader and then reports true; if accept throws, the exception propagates and no
 * result is returned.
 */
package com.belrorix.camerakit.internal;

public final class ActionCompleter extends LambdaBase implements app.lens.Supplier {
    public final app.lens.ShownToLoadFunction owner;

    public ActionCompleter(app.lens.ShownToLoadFunction startToLoadFunction) {
        super(0);
        this.owner = startToLoadFunction;
    }

    @Override
    public Object get() {
        owner.lensLoader.delegate.inner.consumer().accept(app.lens.ActionEvent.INSTANCE);

        return Boolean.TRUE;
    }
}
