/*
 * Function reference that forwards each EventItem to onNext of the SerializedSubject it was built
 * with, after a not-null check, and returns the unit value.
 */
package com.belrorix.camerakit.internal;

import app.lens.EventItem;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SerializedSubject;
import app.lens.UnitValue;

public final class OnNextAdapter extends FunctionReferenceBase implements ParamFunction {

   public OnNextAdapter(SerializedSubject serializedSubject) {
      // Arity 1; the subject passed here becomes super.receiver, which invoke casts back.
      super(1, serializedSubject, SerializedSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
   }

   @Override
   public final Object invoke(Object o) {
      EventItem item = (EventItem) o;
      Preconditions6.checkParameterNotNull(item, "p1");
      ((SerializedSubject) super.receiver).onNext((Object) item);
      return UnitValue.INSTANCE;
   }
}
