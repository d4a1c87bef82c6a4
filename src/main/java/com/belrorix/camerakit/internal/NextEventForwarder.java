/*
 * Function reference bound to onNext of a SerializedSubject. Each call casts the argument to
 * LensEvent, checks it is not null, pushes it into the receiving subject and returns the unit
 * value.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEvent;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SerializedSubject;
import app.lens.UnitValue;

public final class NextEventForwarder extends FunctionReferenceBase implements ParamFunction {
    public NextEventForwarder(SerializedSubject subject) {
        super(1, subject, SerializedSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        LensEvent event = (LensEvent) obj;
        Preconditions6.checkParameterIsNotNull(event, "p1");
        ((SerializedSubject) this.receiver).onNext(event);
        return UnitValue.INSTANCE;
    }
}
