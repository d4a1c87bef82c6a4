/*
 * On each get, the locator creates an EngineComponent for the stored LensEngine context.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentProvider2;
import app.lens.EngineComponent;
import app.lens.LensEngine;
import app.lens.NoArgFunction;

public final class ComponentLookup extends Lambda2 implements NoArgFunction {
   public final LensEngine context;
   public final ComponentProvider2 locator;

   public ComponentLookup(LensEngine context, ComponentProvider2 locator) {
      super(0);
      this.context = context;
      this.locator = locator;
   }

   @Override
   public Object get() {
      // The cast throws ClassCastException if the locator returns any other type.
      return (EngineComponent)this.locator.create(EngineComponent.class, this.context);
   }
}
