/*
 * Bound function reference that forwards each BaseAction4 it receives to onNext of the
 * SerializedSubject given at construction and returns the unit value.
 */
package com.belrorix.camerakit.internal;

import app.lens.BaseAction4;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SerializedSubject;
import app.lens.UnitValue;

public final class OnNextForwarder2 extends AdaptedFunctionReference2 implements ParamFunction {
  @Override
  public Object invoke(Object message) {
    BaseAction4 patchAction = (BaseAction4) message;
    Preconditions6.checkNotNullParameter(patchAction, "p1");
    ((SerializedSubject) receiver).onNext(patchAction);
    return UnitValue.INSTANCE;
  }

  public OnNextForwarder2(SerializedSubject serializedSubject) {
    // Arity 1 with the subject as bound receiver, which invoke reads back from the base class.
    super(1, serializedSubject, SerializedSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
  }
}
