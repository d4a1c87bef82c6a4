/*
 * A bound function reference: it checks that its AbstractBase14 argument is not null, forwards it
 * to the SerializedSubject receiver's onNext and returns the unit value.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractBase14;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SerializedSubject;
import app.lens.UnitValue;

public final class OnNextFunction6 extends FunctionReferenceBase implements ParamFunction {
    @Override
    public Object invoke(Object o) {
        AbstractBase14 p1 = (AbstractBase14) o;
        Preconditions6.checkParameterIsNotNull(p1, "p1");
        ((SerializedSubject) receiver).onNext(p1);
        return UnitValue.INSTANCE;
    }

    public OnNextFunction6(SerializedSubject subject) {
        // Arity 1, the receiver and the target method's name and JVM signature go to
        // FunctionReferenceBase.
        super(1, subject, SerializedSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

}
