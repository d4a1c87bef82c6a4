/*
 * Supplies the session's attachment stream filtered by ModelTypeFilter, reading attachmentSource
 * again on every get call.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensSession;
import app.lens.ModelTypeFilter;
import app.lens.Observable2;
import app.lens.ValueSupplier;

public final class DerivedValueProvider extends LambdaBase implements ValueSupplier {
    public final LensSession owner;

    public DerivedValueProvider(LensSession session) {
        super(0);
        this.owner = session;
    }

    @Override
    public Object get() {
        // getValue must yield an Observable2, or the cast throws ClassCastException.
        return ((Observable2) owner.attachmentSource.getValue()).filter(ModelTypeFilter.instance);
    }
}
