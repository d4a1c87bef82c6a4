/*
 * Adapts an EventSink's onNext to a one-argument function: invoke casts its input to
 * AbstractRequest2, rejects null, forwards it to the bound receiver and returns UnitValue.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractRequest2;
import app.lens.EventSink;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.UnitValue;

public final class OnNextAdapter6
  extends FunctionReferenceBase
  implements ParamFunction {
  @Override
  public Object invoke(Object p) {
    AbstractRequest2 request = (AbstractRequest2)p;
    Preconditions6.checkNotNullParam(request, "p1");
    ((EventSink)receiver).onNext(request);
    return UnitValue.INSTANCE;
  }
  
  public OnNextAdapter6(EventSink eventSink) {
    // The super arguments record arity 1, the sink as receiver, its class, and onNext's name and
    // descriptor.
    super(1, eventSink, EventSink.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
  }
}
