/*
 * Bound function reference to SerializedSubject.onNext. invoke casts its argument to Boolean,
 * rejects null, pushes the value into the subject that FunctionReferenceBase holds as receiver,
 * and returns UnitValue.INSTANCE.
 */
package com.belrorix.camerakit.internal;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SerializedSubject;
import app.lens.UnitValue;

public final class OnNextBooleanRef extends FunctionReferenceBase implements ParamFunction {
    public OnNextBooleanRef(SerializedSubject serializedSubject) {
        super(1, serializedSubject, SerializedSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        Preconditions6.checkParameterNotNull(bool, "p1");
        ((SerializedSubject) this.receiver).onNext(bool);
        return UnitValue.INSTANCE;
    }
}
