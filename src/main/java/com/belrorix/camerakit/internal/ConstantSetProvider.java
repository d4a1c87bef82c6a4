/*
 * Returns the set given at construction on every get, with no copy or wrapper between them.
 */
package com.belrorix.camerakit.internal;

import java.util.Set;

import app.lens.NoArgFunction;

public final class ConstantSetProvider extends Lambda2 implements NoArgFunction {
   public final Set items;

   public ConstantSetProvider(Set items) {
      super(0);
      this.items = items;
   }

   @Override
   public Object get() {
      return this.items;
   }
}
