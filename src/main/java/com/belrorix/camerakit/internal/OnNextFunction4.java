/*
 * Bound function reference to SerializedSubject.onNext. Each LensTask passed to invoke is pushed
 * into the subject, and invoke returns the unit value.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensTask;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SerializedSubject;
import app.lens.UnitValue;

public final class OnNextFunction4 extends FunctionReferenceBase implements ParamFunction {
    public OnNextFunction4(SerializedSubject serializedSubject) {
        // Records the bound receiver, its class, the method name and its JVM signature. invoke
        // uses the stored receiver as the subject.
        super(1, serializedSubject, SerializedSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        LensTask lensTask = (LensTask) p1;
        Preconditions6.checkParameterIsNotNull(lensTask, "p1");
        ((SerializedSubject) this.receiver).onNext(lensTask);
        return UnitValue.INSTANCE;
    }
}
