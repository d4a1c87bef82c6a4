/*
 * Zero-argument function whose invoke always ends in a NullPointerException, because the operand
 * of throw is null.
 */
package com.belrorix.camerakit.internal;

import app.lens.GlideStreamFetcher;
import app.lens.NoArgFunction;

public final class UnimplementedProvider
  extends AbstractLambda
  implements NoArgFunction
{
  public GlideStreamFetcher source;
  
  public UnimplementedProvider(GlideStreamFetcher forRoutes)
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    throw null;
  }
}
