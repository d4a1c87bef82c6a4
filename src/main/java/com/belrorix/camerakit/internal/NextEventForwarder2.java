/*
 * Function-reference wrapper bound to a PublishSubject4's onNext: each event passed to invoke is
 * null-checked and pushed to that subject, and the call returns UnitValue.INSTANCE.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractInternalBase;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.PublishSubject4;
import app.lens.UnitValue;

public final class NextEventForwarder2 extends FunctionReferenceBase implements ParamFunction {
    @Override
    public Object invoke(Object obj) {
        AbstractInternalBase event = (AbstractInternalBase) obj;
        Preconditions6.checkNotNullParameter(event, "p1");
        ((PublishSubject4) this.receiver).onNext(event);
        return UnitValue.INSTANCE;
    }

    /**
     * The subject is stored as the reference's receiver, which invoke reads back and casts.
     */
    public NextEventForwarder2(PublishSubject4 subject) {
        super(1, subject, PublishSubject4.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }
}
