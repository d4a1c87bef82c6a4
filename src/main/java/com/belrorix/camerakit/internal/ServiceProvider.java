/*
 * Zero-argument callback that asks a ComponentProvider2 to create a ServiceComponent for the
 * stored LensEngine and returns it.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentProvider2;
import app.lens.LensEngine;
import app.lens.ServiceComponent;
import app.lens.ZeroArgFunction;

public final class ServiceProvider extends Lambda2 implements ZeroArgFunction {
  public final LensEngine lensCore;
  public final ComponentProvider2 serviceLocator;

  @Override public Object invoke() {
    // Each call goes through the provider again; whether an instance is reused is up to
    // ComponentProvider2.
    return (ServiceComponent) serviceLocator.create(ServiceComponent.class, lensCore);
  }

  public ServiceProvider(LensEngine engine, ComponentProvider2 serviceLocator2) {
    super(0);
    lensCore = engine;
    serviceLocator = serviceLocator2;
  }
}
