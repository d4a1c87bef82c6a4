/*
 * Builds a new Observable over the session's lensCore stream on each invoke. switchMap with
 * PayloadMapper follows the inner stream of the latest item. TakeWhileObservable with TypeFilter7
 * then limits the items, and each remaining item is mapped through a ClassCaster for
 * TransitionState.
 */
package com.belrorix.camerakit.internal;

import app.lens.ClassCaster;
import app.lens.LensSession;
import app.lens.NoArgFunction;
import app.lens.Observable2;
import app.lens.PayloadMapper;
import app.lens.Preconditions6;
import app.lens.TakeWhileObservable;
import app.lens.TransitionState;
import app.lens.TypeFilter7;

public final class FilteredLensCoreSupplier extends Lambda2 implements NoArgFunction {
    public final LensSession session;
    
    public FilteredLensCoreSupplier(LensSession lensSession) {
        super(0);
        this.session = lensSession;
    }
    
    @Override
    public Object invoke() {
        // switchMap means only the inner stream of the most recent lensCore item is followed.
        Observable2 filterLifecycles = this.session.lensCore.switchMap(PayloadMapper.INSTANCE);
        Preconditions6.checkExpressionNotNull(filterLifecycles, "lensCore.switchMap { it.\u2026licator.filterLifecycle }");
        TypeFilter7 filter = TypeFilter7.INSTANCE;
        Observable2 filtered = new TakeWhileObservable<>(filterLifecycles, filter).map(new ClassCaster<>(TransitionState.class));
        Preconditions6.checkExpressionNotNull(filtered, "this.filter { it is R }.cast(R::class.java)");
        return filtered;
    }
}
