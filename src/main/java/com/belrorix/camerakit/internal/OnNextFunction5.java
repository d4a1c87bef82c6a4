/*
 * Adapts ValueHolder3.onNext into a one-argument function: invoke casts its argument to
 * CameraState, rejects null through checkParameterNotNull, pushes it into the holder kept as
 * receiver and returns UnitValue.INSTANCE; other argument types throw ClassCastException.
 */
package com.belrorix.camerakit.internal;

import app.lens.CameraState;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.UnitValue;
import app.lens.ValueHolder3;

public final class OnNextFunction5 extends FunctionReferenceBase implements ParamFunction {
    public OnNextFunction5(ValueHolder3 valueHolder3) {
        super(1, valueHolder3, ValueHolder3.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override // app.lens.ParamFunction
    public Object invoke(Object obj) {
        CameraState cameraState = (CameraState) obj;
        Preconditions6.checkParameterNotNull(cameraState, "p1");
        ValueHolder3 valueHolder3 = (ValueHolder3) this.receiver;
        valueHolder3.onNext(cameraState);
        return UnitValue.INSTANCE;
    }
}
