/*
 * Adapts SerializedSubject.onNext into a function that feeds each LensBaseHolder into the bound
 * subject and returns UnitValue.INSTANCE.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensBaseHolder;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SerializedSubject;
import app.lens.UnitValue;

public final class LensBaseHolderOnNext extends AdaptedFunctionReference2 implements ParamFunction {

    public LensBaseHolderOnNext(SerializedSubject serializedSubject) {
        super(1, serializedSubject, SerializedSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // A wrong argument type fails the cast with ClassCastException; null passes the cast and
        // is rejected by the following check.
        LensBaseHolder lensBaseHolder = (LensBaseHolder) obj;
        Preconditions6.checkNotNull(lensBaseHolder, "p1");
        ((SerializedSubject) this.receiver).onNext(lensBaseHolder);
        return UnitValue.INSTANCE;
    }
}
