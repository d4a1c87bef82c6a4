/*
 * Adapts SerializedSubject.onNext into a one-argument function: invoke casts its argument to
 * AbstractBaseState2, rejects null through checkParameterNotNull, pushes it into the subject held
 * as receiver and returns UnitValue.INSTANCE.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractBaseState2;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SerializedSubject;
import app.lens.UnitValue;

public final class EventOnNextFunction extends FunctionReferenceBase implements ParamFunction {
    public EventOnNextFunction(SerializedSubject serializedSubject) {
        // Arity 1, the subject as receiver, and the referenced method's name and signature.
        super(1, serializedSubject, SerializedSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override // app.lens.ParamFunction
    public Object invoke(Object obj) {
        // An argument of any other type throws ClassCastException here.
        AbstractBaseState2 abstractBaseState2 = (AbstractBaseState2) obj;
        Preconditions6.checkParameterNotNull(abstractBaseState2, "p1");
        SerializedSubject serializedSubject = (SerializedSubject) this.receiver;
        serializedSubject.onNext(abstractBaseState2);
        return UnitValue.INSTANCE;
    }
}
