/*
 * Function reference that pushes a ContextModel into the PublishSubject4 given at construction,
 * then returns UnitValue.
 */
package com.belrorix.camerakit.internal;

import app.lens.ContextModel;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.PublishSubject4;
import app.lens.UnitValue;

public final class OnNextForwarderA extends FunctionReferenceBase implements ParamFunction {
    public OnNextForwarderA(PublishSubject4 publishSubject4) {
        // The subject becomes the receiver, and the name and JVM signature describe the
        // onNext(Object) method being referenced.
        super(1, publishSubject4, PublishSubject4.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // A null argument fails the check, and an argument of another type fails the cast with
        // ClassCastException.
        Preconditions6.checkNotNullParameter((ContextModel) p1, "p1");
        ((PublishSubject4) receiver).onNext((ContextModel) p1);
        return UnitValue.INSTANCE;
    }
}
