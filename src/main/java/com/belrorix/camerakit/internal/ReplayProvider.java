/*
 * Switch-maps each action of the store's subject to a stream through an ActionToObservableMapper
 * that receives this provider, and shares the result. A new action cancels the previous inner
 * stream.
 */
package com.belrorix.camerakit.internal;

import app.lens.ActionToObservableMapper;
import app.lens.LensLockerStore;
import lens.NoArgFunction;

public final class ReplayProvider extends LambdaBase implements NoArgFunction {
    public final LensLockerStore source;

    public ReplayProvider(LensLockerStore lensLockerStore) {
        super(0);
        this.source = lensLockerStore;
    }

    @Override
    public Object invoke() {
        return this.source.actionSubject.switchMap(new ActionToObservableMapper<>(this)).share();
    }
}
