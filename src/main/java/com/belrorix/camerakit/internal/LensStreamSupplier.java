/*
 * Builds the lens event stream for LensRequestChannel. Events from the lens core's processor go
 * through switchMapMaybe with EventActionMapper3, consecutive duplicates are dropped, and the
 * results are mapped by AppliedLensMapper and shared.
 */
package com.belrorix.camerakit.internal;

import app.lens.AppliedLensMapper;
import app.lens.EventActionMapper3;
import app.lens.Observable2;
import app.lens.Preconditions6;
import app.lens.ValueSupplier;

public final class LensStreamSupplier extends LambdaBase implements ValueSupplier {
    public final LensRequestChannel processor;

    @Override
    public Object get() {
        Observable2 events = this.processor.lensCore.lensProcessor().events().switchMapMaybe(EventActionMapper3.INSTANCE).distinctUntilChanged();
        Preconditions6.checkExpressionNotNull(events, "switchMapMaybe { event -\u2026  .distinctUntilChanged()");
        return events.mapWith(new AppliedLensMapper<>(this)).shared();
    }

    public LensStreamSupplier(LensRequestChannel lensRequestChannel) {
        super(0);
        this.processor = lensRequestChannel;
    }
}
