/*
 * A function reference bound to a PublishSubject4 that forwards a non-null StreamItem to the
 * subject's onNext and returns UnitValue.INSTANCE. The base constructor receives the arity, the
 * subject, and the referenced method's name and signature.
 */
package com.belrorix.camerakit.internal;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.PublishSubject4;
import app.lens.StreamItem;
import app.lens.UnitValue;

public final class OnNextFunction extends FunctionReferenceBase implements ParamFunction {
    public OnNextFunction(PublishSubject4 publishSubject4) {
        super(1, publishSubject4, PublishSubject4.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public final Object invoke(Object param) {
        StreamItem p1 = (StreamItem) param;
        Preconditions6.checkNotNullParameter(p1, "p1");
        ((PublishSubject4) receiver).onNext(p1);
        return UnitValue.INSTANCE;
    }
}
