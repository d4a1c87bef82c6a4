/*
 * Adapts SerializedSubject.onNext into a one-argument function for AbstractInitializer values:
 * invoke casts and null-checks the argument, pushes it into the subject held as receiver and
 * returns UnitValue.INSTANCE.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractInitializer;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SerializedSubject;
import app.lens.UnitValue;

public final class ProcessorOnNextFunction extends FunctionReferenceBase implements ParamFunction {
    public ProcessorOnNextFunction(SerializedSubject serializedSubject) {
        // Arity 1, the subject as receiver, and the referenced onNext name and signature.
        super(1, serializedSubject, SerializedSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override // app.lens.ParamFunction
    public Object invoke(Object obj) {
        AbstractInitializer abstractInitializer = (AbstractInitializer) obj;
        Preconditions6.checkParameterNotNull(abstractInitializer, "p1");
        SerializedSubject serializedSubject = (SerializedSubject) this.receiver;
        serializedSubject.onNext(abstractInitializer);
        return UnitValue.INSTANCE;
    }
}
