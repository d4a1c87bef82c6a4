/*
 * Function reference that forwards each EmptyState7 it receives to a PublishSubject4's onNext and
 * returns UnitValue. This lets the subject be used wherever a one-argument ParamFunction is
 * expected.
 */
package com.belrorix.camerakit.internal;

import app.lens.EmptyState7;
import app.lens.ParamFunction;
import app.lens.PublishSubject4;
import app.lens.Preconditions6;
import app.lens.UnitValue;

public final class OnNextFunction3 extends FunctionReferenceBase implements ParamFunction {
    public OnNextFunction3(PublishSubject4 publishSubject4) {
        // The subject is stored as the bound receiver, which invoke reads back and casts.
        super(1, publishSubject4, PublishSubject4.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    // app.lens.ParamFunction
    public Object invoke(Object obj) {
        EmptyState7 emptyState7 = (EmptyState7) obj;
        Preconditions6.checkParameterNotNull(emptyState7, "p1");
        ((PublishSubject4) this.receiver).onNext(emptyState7);
        return UnitValue.INSTANCE;
    }
}
