/*
 * Maps each LensResult to a LensState chosen by its concrete type, through a single shared
 * INSTANCE.
 */
package com.belrorix.camerakit.internal;

import app.lens.CancelledResult;
import app.lens.FailureResult;
import app.lens.HiddenState15;
import app.lens.LensResult;
import app.lens.LensState;
import app.lens.LoadingState2;
import app.lens.LoadingState7;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.StartState2;
import app.lens.SuccessResult;

public final class ResultToActionMapper extends LambdaBase implements ParamFunction {
    public static final ResultToActionMapper INSTANCE = new ResultToActionMapper();

    /**
     * Types are tested in order and the first match wins: loading yields the shared LoadingState7
     * instance, success a new StartState2 with a null argument, failure or cancellation the shared
     * HiddenState15; any other type throws UnknownResultException, so a new LensResult subtype
     * needs its own branch here.
     */
    @Override
    public Object invoke(Object obj) {
        LensState state;
        LensResult result = (LensResult) obj;
        Preconditions6.checkNotNullParameter(result, "result");
        if (result instanceof LoadingState2) {
            state = LoadingState7.instance;
        } else if (result instanceof SuccessResult) {
            state = new StartState2(null);
        } else if ((result instanceof FailureResult) || (result instanceof CancelledResult)) {
            state = HiddenState15.INSTANCE;
        } else {
            throw new UnknownResultException();
        }
        return state;
    }

    public ResultToActionMapper() {
        super(1);
    }
}
