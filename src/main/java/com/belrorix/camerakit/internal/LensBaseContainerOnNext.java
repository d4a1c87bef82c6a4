/*
 * Function form of SerializedSubject.onNext: invoke forwards each LensBaseContainer to the bound
 * subject and returns UnitValue.INSTANCE.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensBaseContainer;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SerializedSubject;
import app.lens.UnitValue;

public final class LensBaseContainerOnNext extends AdaptedFunctionReference2 implements ParamFunction {

    public LensBaseContainerOnNext(SerializedSubject serializedSubject) {
        super(1, serializedSubject, SerializedSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // Other types fail this cast with ClassCastException, and null is refused by
        // Preconditions6 before the subject is called.
        LensBaseContainer lensBaseContainer = (LensBaseContainer) obj;
        Preconditions6.checkNotNull(lensBaseContainer, "p1");
        ((SerializedSubject) this.receiver).onNext(lensBaseContainer);
        return UnitValue.INSTANCE;
    }
}
