/*
 * Function-reference wrapper around a SerializedSubject's onNext: invoke casts its argument to
 * AbstractInternalBase, rejects null, forwards it to the subject and returns UnitValue.INSTANCE.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractInternalBase;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SerializedSubject;
import app.lens.UnitValue;

public final class OnNextFunction7 extends FunctionReferenceBase implements ParamFunction {
    public OnNextFunction7(SerializedSubject observer) {
        // The super call gets the receiver, SerializedSubject.class and the onNext name and
        // descriptor; invoke later reads the receiver back from this.receiver.
        super(1, observer, SerializedSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        AbstractInternalBase value = (AbstractInternalBase) obj;
        Preconditions6.checkParameterIsNotNull(value, "p1");
        ((SerializedSubject) this.receiver).onNext(value);
        return UnitValue.INSTANCE;
    }
}
