/*
 * Deferred lookup of the CoreService for one engine. Each invoke asks serviceLocator with the
 * CoreService class and the stored lensCore, and nothing is cached, so every call repeats the
 * lookup and casts its result.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEngine;
import app.lens.ComponentProvider2;
import app.lens.CoreService;
import app.lens.NoArgFunction;

public final class LensCoreServiceProvider3 extends LambdaBase implements NoArgFunction {
  public final LensEngine lensCore;
  public final ComponentProvider2 serviceLocator;

  public LensCoreServiceProvider3(LensEngine lensCore, ComponentProvider2 serviceLocator) {
    super(0);
    this.lensCore = lensCore;
    this.serviceLocator = serviceLocator;
  }
  
  @Override
  public Object invoke() {
    return (CoreService) serviceLocator.get(CoreService.class, lensCore);
  }
}
