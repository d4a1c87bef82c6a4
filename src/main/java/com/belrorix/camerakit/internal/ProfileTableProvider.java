/*
 * Zero-argument function that builds a new immutable map of Integer pairs on each call.
 */
package com.belrorix.camerakit.internal;

import app.lens.NoArgFunction;

public final class ProfileTableProvider
  extends AbstractLambda
  implements NoArgFunction
{
  public static final ProfileTableProvider instance = new ProfileTableProvider();
  
  public ProfileTableProvider()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    Integer valueOf1 = Integer.valueOf(1);
    Integer valueOf2 = Integer.valueOf(66);
    Integer valueOf3 = Integer.valueOf(65536);
    Integer valueOf4 = Integer.valueOf(4);
    Integer valueOf5 = Integer.valueOf(88);
    Integer valueOf6 = Integer.valueOf(2);
    Integer valueOf7 = Integer.valueOf(77);
    Integer valueOf8 = Integer.valueOf(8);
    Integer valueOf9 = Integer.valueOf(100);
    // Six entries: 1 and 65536 map to 66, 4 maps to 88, 2 maps to 77, and 8 and 524288 map to 100,
    // so two values are each shared by two keys.
    return AbstractImmutableMap.builder().put(valueOf1, valueOf2).put(valueOf3, valueOf2).put(valueOf4, valueOf5).put(valueOf6, valueOf7).put(valueOf8, valueOf9).put(Integer.valueOf(524288), valueOf9).build();
  }
}
