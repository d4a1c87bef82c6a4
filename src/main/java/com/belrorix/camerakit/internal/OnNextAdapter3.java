/*
 * Function reference that passes each non-null BaseEmpty value to the onNext method of the
 * SerializedSubject given as receiver, returning UnitValue.
 */
package com.belrorix.camerakit.internal;

import app.lens.BaseEmpty;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SerializedSubject;
import app.lens.UnitValue;

public final class OnNextAdapter3 extends FunctionReferenceBase implements ParamFunction {
    public OnNextAdapter3(SerializedSubject subject) {
        // The super call records arity 1, the receiver, its owner class, the method name and its
        // JVM descriptor.
        super(1, subject, SerializedSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        BaseEmpty value = (BaseEmpty) obj;
        Preconditions6.checkParameterIsNotNull(value, "p1");
        ((SerializedSubject) this.receiver).onNext(value);
        return UnitValue.INSTANCE;
    }
}
