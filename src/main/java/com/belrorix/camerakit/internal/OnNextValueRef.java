/*
 * Same onNext reference shape as OnNextBooleanRef, but typed for AbstractConfigHolder. An argument
 * that is not a holder fails the cast, null is rejected as "p1", and a valid holder is emitted to
 * the receiving subject before UnitValue is returned.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractConfigHolder;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SerializedSubject;
import app.lens.UnitValue;

public final class OnNextValueRef extends FunctionReferenceBase implements ParamFunction {
    public OnNextValueRef(SerializedSubject serializedSubject) {
        super(1, serializedSubject, SerializedSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        AbstractConfigHolder holder = (AbstractConfigHolder) obj;
        Preconditions6.checkParameterNotNull(holder, "p1");
        ((SerializedSubject) this.receiver).onNext(holder);
        return UnitValue.INSTANCE;
    }
}
