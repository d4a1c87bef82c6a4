/*
 * Maps a lens result to an observable of at most one display state. Deactivated and loading
 * results give the empty state, hidden gives the default fallback, and start gives an error state
 * with a null argument. Every other result gives an observable that emits nothing.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractResult;
import app.lens.DefaultFallback;
import app.lens.EmptyObservable3;
import app.lens.EmptyState8;
import app.lens.ErrorState;
import app.lens.HiddenDisplayState;
import app.lens.LensDeactivated;
import app.lens.LoadingState3;
import app.lens.Observable;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.StartState;

public final class ResultToStateMapper3 extends LambdaBase implements ParamFunction {

    public static final ResultToStateMapper3 INSTANCE = new ResultToStateMapper3();

    public ResultToStateMapper3() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        AbstractResult abstractResult = (AbstractResult) obj;
        Preconditions6.checkParameterIsNotNull(abstractResult, "result");
        // `LensDeactivated` is checked by type because it can have many instances; the other cases
        // are singletons compared with `areEqual`.
        if (abstractResult instanceof LensDeactivated || Preconditions6.areEqual(abstractResult, LoadingState3.INSTANCE)) {
            return Observable.just(EmptyState8.INSTANCE);
        }
        if (Preconditions6.areEqual(abstractResult, HiddenDisplayState.INSTANCE)) {
            return Observable.just(DefaultFallback.INSTANCE);
        }
        if (Preconditions6.areEqual(abstractResult, StartState.INSTANCE)) {
            return Observable.just(new ErrorState(null));
        }
        // Results matching no case produce no state at all.
        return EmptyObservable3.EMPTY;
    }
}
