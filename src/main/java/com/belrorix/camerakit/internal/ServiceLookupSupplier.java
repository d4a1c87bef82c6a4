/*
 * On every call, asks the service locator to create a Marker26 for the stored lensCore and casts
 * the result; if the locator returns another type, the cast throws ClassCastException.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentProvider2;
import app.lens.LensEngine;
import app.lens.Marker26;
import app.lens.NullaryFunction;

public final class ServiceLookupSupplier extends Lambda2 implements NullaryFunction {

  public final LensEngine lensCore;
  public final ComponentProvider2 serviceLocator;

  @Override
  public Object invoke() {
    Marker26 service = (Marker26) this.serviceLocator.create(Marker26.class, this.lensCore);
    return service;
  }

  public ServiceLookupSupplier(LensEngine lensCore, ComponentProvider2 serviceLocator) {
    super(0);
    this.lensCore = lensCore;
    this.serviceLocator = serviceLocator;
  }
}
