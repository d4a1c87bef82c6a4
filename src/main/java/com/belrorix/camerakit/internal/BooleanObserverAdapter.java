/*
 * Wraps a SerializedSubject as a one-argument function that forwards each Boolean to the subject's
 * onNext and returns the unit value.
 */
package com.belrorix.camerakit.internal;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SerializedSubject;
import app.lens.UnitValue;

public final class BooleanObserverAdapter extends FunctionReferenceBase implements ParamFunction {
    public BooleanObserverAdapter(SerializedSubject serializedSubject) {
        super(1, serializedSubject, SerializedSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        // A null value fails here, before it reaches the subject; an argument that is not a
        // Boolean has already failed the cast.
        Preconditions6.checkNotNull(value, "p1");
        ((SerializedSubject) this.receiver).onNext(value);
        return UnitValue.INSTANCE;
    }
}
