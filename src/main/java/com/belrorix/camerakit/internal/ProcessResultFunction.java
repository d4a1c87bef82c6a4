/*
 * Function reference bound to processResult on a LensEventSource2. It casts the argument to a
 * PersistenceResult and checks it is not null. It then hands a ProcessResultCallback holding that
 * result to the receiver's lens core for running on the engine thread, and returns the unit value.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEventSource2;
import app.lens.ParamFunction;
import app.lens.PersistenceResult;
import app.lens.Preconditions6;
import app.lens.UnitValue;

public final class ProcessResultFunction extends FunctionReferenceBase implements ParamFunction {
    public ProcessResultFunction(LensEventSource2 eventSource) {
        super(1, eventSource, LensEventSource2.class, "processResult", "processResult(Lcom/belrorix/lenses/core/PersistenceProcessor$Result;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        PersistenceResult result = (PersistenceResult) obj;
        Preconditions6.checkParameterIsNotNull(result, "p1");
        ((LensEventSource2) this.receiver).lensCore.runOnEngineThread(new ProcessResultCallback(result));
        return UnitValue.INSTANCE;
    }
}
