/*
 * Acts as a function reference to SerializedSubject.onNext: each HoldersHelper passed to apply is
 * pushed into the subject given at construction, and UnitValue.INSTANCE is returned because onNext
 * returns nothing.
 */
package com.belrorix.camerakit.internal;

import app.lens.HoldersHelper;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SerializedSubject;
import app.lens.UnitValue;

public final class OnNextForwarder extends FunctionReferenceBase implements ParamFunction {
    public OnNextForwarder(SerializedSubject serializedSubject) {
        super(1, serializedSubject, SerializedSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object apply(Object obj) {
        HoldersHelper hc = (HoldersHelper)obj;
        Preconditions6.checkNotNullParameter(hc, "p1");
        ((SerializedSubject)receiver).onNext(hc);
        return UnitValue.INSTANCE;
    }
}
