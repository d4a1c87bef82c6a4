/*
 * Function reference that writes the int value of its Number argument into the receiver
 * MutableValue and returns unit. For example, a Double 3.7 is stored as 3, because intValue
 * truncates.
 */
package com.belrorix.camerakit.internal;

import app.lens.MutableValue;
import app.lens.ParamFunction;
import app.lens.UnitValue;

public final class IntValueSetter extends AdaptedFunctionReference2 implements ParamFunction {

  @Override
  public Object invoke(Object obj) {
    int intValue = ((Number) obj).intValue();
    ((MutableValue) this.receiver).value = intValue;
    return UnitValue.INSTANCE;
  }

  public IntValueSetter(MutableValue mutableValue) {
    super(1, mutableValue, MutableValue.class, "accept", "accept(Ljava/lang/Object;)V", 0);
  }
}
