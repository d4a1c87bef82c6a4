/*
 * A function reference bound to a SerializedSubject. It null-checks each BaseHolder5 argument,
 * passes it to the subject's onNext and returns unit.
 */
package com.belrorix.camerakit.internal;

import app.lens.BaseHolder5;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SerializedSubject;
import app.lens.UnitValue;

public final class OnNextAdapter2 extends FunctionReferenceBase implements ParamFunction {
    public OnNextAdapter2(SerializedSubject subject) {
        // The subject is stored as the receiver, and invoke casts it back. The name and signature
        // strings describe the referenced onNext method.
        super(1, subject, SerializedSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        BaseHolder5 value = (BaseHolder5) p1;
        Preconditions6.checkNotNullParameter(value, "p1");
        ((SerializedSubject) this.receiver).onNext(value);
        return UnitValue.INSTANCE;
    }
}
