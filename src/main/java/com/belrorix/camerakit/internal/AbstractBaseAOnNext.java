/*
 * Turns SerializedSubject.onNext into a one-argument function, so each AbstractBaseA passed to
 * invoke is pushed into the subject bound as receiver and the call yields UnitValue.INSTANCE.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractBaseA;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SerializedSubject;
import app.lens.UnitValue;

public final class AbstractBaseAOnNext extends AdaptedFunctionReference2 implements ParamFunction {

    public AbstractBaseAOnNext(SerializedSubject serializedSubject) {
        super(1, serializedSubject, SerializedSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // A value of another type fails this cast with ClassCastException, and null passes the
        // cast but is stopped by the check below, so the subject never receives null.
        AbstractBaseA abstractBaseA = (AbstractBaseA) obj;
        Preconditions6.checkNotNull(abstractBaseA, "p1");
        ((SerializedSubject) this.receiver).onNext(abstractBaseA);
        return UnitValue.INSTANCE;
    }
}
