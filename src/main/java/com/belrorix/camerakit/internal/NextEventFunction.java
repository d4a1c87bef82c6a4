/*
 * Turns PublishSubject4.onNext into a one-argument function. Each invoke casts its argument to
 * EmptyState7, rejects null, forwards it to the bound subject and returns Unit.
 */
package com.belrorix.camerakit.internal;

import app.lens.EmptyState7;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.PublishSubject4;
import app.lens.UnitValue;

public final class NextEventFunction extends FunctionReferenceBase implements ParamFunction {
   @Override
    public Object invoke(Object p1){
      EmptyState7 event = (EmptyState7)p1;
      Preconditions6.checkParameterNotNull(event, "p1");
      ((PublishSubject4) this.receiver).onNext(event);
      return UnitValue.INSTANCE;
   }

   public NextEventFunction(PublishSubject4 subject) {
      // Binds the given subject as the receiver of a one-argument onNext reference.
      super(1, subject, PublishSubject4.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
   }
}
