/*
 * Function that ignores its String argument after checking it is non-null, and returns the list
 * provider given at construction on every call.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensListProvider2;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class ConstantStringFunction extends Lambda2 implements ParamFunction {

  public final LensListProvider2 value;

  @Override
  public Object invoke(Object obj) {
    // A non-String argument fails this cast with ClassCastException before the null check runs.
    Preconditions6.checkParameterNotNull((String) obj, "it");
    return this.value;
  }

  public ConstantStringFunction(LensListProvider2 lensListProvider) {
    super(1);
    this.value = lensListProvider;
  }
}
