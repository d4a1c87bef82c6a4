/*
 * Function reference that pushes a UriRequest2 into the SerializedSubject given at construction,
 * then returns UnitValue.
 */
package com.belrorix.camerakit.internal;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SerializedSubject;
import app.lens.UnitValue;
import app.lens.UriRequest2;

public final class OnNextForwarderC extends FunctionReferenceBase implements ParamFunction {
    public OnNextForwarderC(SerializedSubject serializedSubject) {
        // The subject becomes the receiver, and the name and JVM signature describe the
        // onNext(Object) method being referenced.
        super(1, serializedSubject, SerializedSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // A null argument fails the check, and an argument of another type fails the cast with
        // ClassCastException.
        Preconditions6.checkNotNullParameter((UriRequest2) p1, "p1");
        ((SerializedSubject) receiver).onNext((UriRequest2) p1);
        return UnitValue.INSTANCE;
    }
}
