/*
 * A stateless predicate shared through INSTANCE. It returns true only when a manifest item's
 * requestTiming is LoadMode.REQUIRED.
 */
package com.belrorix.camerakit.internal;

import app.lens.AssetsManifestItem;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class RequiredStatePredicate extends Lambda2 implements ParamFunction {
   public static final RequiredStatePredicate INSTANCE;

   public RequiredStatePredicate() {
      super(1);
   }

  @Override
  public Object invoke(Object o) {
      AssetsManifestItem item = (AssetsManifestItem) o;
      Preconditions6.checkParameterNotNull(item, "it");
      // The comparison is by reference, and the boolean comes back boxed because invoke returns
      // Object.
      return item.requestTiming == LoadMode.REQUIRED;
  }

  static {
      RequiredStatePredicate instance = new RequiredStatePredicate();
      INSTANCE = instance;
   }
}
