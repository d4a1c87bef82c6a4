/*
 * Singleton mapper that turns a lens result into an observable of activation state:
 * LensActivated.INSTANCE becomes a single true, any LensDeactivated becomes a single false, and
 * every other result becomes EmptyObservable3.EMPTY. Null results are rejected first.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractResult;
import app.lens.EmptyObservable3;
import app.lens.LensActivated;
import app.lens.LensDeactivated;
import app.lens.Observable2;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class ResultToBooleanMapper extends LambdaBase implements ParamFunction {
    public static final ResultToBooleanMapper INSTANCE = new ResultToBooleanMapper();

    public ResultToBooleanMapper() {
        super(1);
    }

    @Override // app.lens.ParamFunction
    public Object invoke(Object obj) {
        Observable2 observable;
        String str;
        AbstractResult abstractResult = (AbstractResult) obj;
        Preconditions6.checkParameterNotNull(abstractResult, "result");
        // Activation is matched by equality with the singleton, while deactivation is matched by
        // type, so every LensDeactivated instance counts.
        if (Preconditions6.areEqual(abstractResult, LensActivated.INSTANCE)) {
            observable = Observable2.just(Boolean.TRUE);
            str = "just(true)";
        } else if (abstractResult instanceof LensDeactivated) {
            observable = Observable2.just(Boolean.FALSE);
            str = "just(false)";
        } else {
            observable = EmptyObservable3.EMPTY;
            str = "empty()";
        }
        // The label names the branch taken and is used only in the null check.
        Preconditions6.checkExpressionNotNull(observable, str);
        return observable;
    }
}
