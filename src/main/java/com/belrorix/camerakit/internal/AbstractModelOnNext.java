/*
 * Exposes SerializedSubject.onNext as a one-argument function, forwarding each AbstractModel given
 * to invoke into the bound subject and returning UnitValue.INSTANCE as the empty result.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractModel;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SerializedSubject;
import app.lens.UnitValue;

public final class AbstractModelOnNext extends AdaptedFunctionReference2 implements ParamFunction {

    public AbstractModelOnNext(SerializedSubject serializedSubject) {
        // Arity 1, the subject as bound receiver, its class as owner, then the method name and its
        // JVM descriptor, with flags 0.
        super(1, serializedSubject, SerializedSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // Anything other than an AbstractModel fails here with ClassCastException; null is
        // rejected by the check on the next line before it can reach onNext.
        AbstractModel abstractModel = (AbstractModel) obj;
        Preconditions6.checkNotNull(abstractModel, "p1");
        ((SerializedSubject) this.receiver).onNext(abstractModel);
        return UnitValue.INSTANCE;
    }
}
