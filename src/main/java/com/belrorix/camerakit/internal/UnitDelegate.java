/*
 * Zero-argument function that runs the delegate for its side effects, discards its result and
 * returns UnitValue.INSTANCE.
 */
package com.belrorix.camerakit.internal;

import app.lens.NoArgFunction;
import app.lens.UnitValue;

public final class UnitDelegate
  extends AbstractLambda
  implements NoArgFunction
{
  public final NoArgFunction delegate;
  
  public UnitDelegate(NoArgFunction delegate)
  {
    super(0);
    this.delegate = delegate;
  }
  
  @Override
  public Object invoke()
  {
    delegate.invoke();
    return UnitValue.INSTANCE;
  }
}
