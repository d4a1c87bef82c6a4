/*
 * Bound function reference that forwards each EventItem it receives to onNext of the
 * PublishSubject4 given at construction and returns the unit value.
 */
package com.belrorix.camerakit.internal;

import app.lens.EventItem;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.PublishSubject4;
import app.lens.UnitValue;

public final class ObservableForwarder extends AdaptedFunctionReference2 implements ParamFunction {
  @Override
  public Object invoke(Object message) {
    EventItem item = (EventItem) message;
    Preconditions6.checkNotNullParameter(item, "p1");
    ((PublishSubject4) receiver).onNext(item);
    return UnitValue.INSTANCE;
  }

  public ObservableForwarder(PublishSubject4 subject) {
    // The subject becomes the base receiver, which invoke casts back on each call.
    super(1, subject, PublishSubject4.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
  }
}
