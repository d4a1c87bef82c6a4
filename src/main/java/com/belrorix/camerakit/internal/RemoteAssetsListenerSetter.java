/*
 * A one-argument function that installs the stored RemoteAssetsHandler as the remote-assets
 * listener on the LSCoreManagerWrapper it receives, then returns Unit.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import java.util.Objects;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.RemoteAssetsHandler;
import app.lens.UnitValue;

public final class RemoteAssetsListenerSetter extends Lambda2 implements ParamFunction {
   public final RemoteAssetsHandler listener;

   public RemoteAssetsListenerSetter(RemoteAssetsHandler listener) {
      super(1);
      this.listener = listener;
   }

  @Override
  public Object invoke(Object o) {
      // An argument of any other type throws ClassCastException; a null one is rejected by the
      // parameter check below.
      LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) o;
      Preconditions6.checkParameterNotNull(wrapper, "$receiver");
      Objects.toString(this.listener);
      // The same stored handler is installed on every wrapper this function is applied to.
      wrapper.setRemoteAssetsListener(this.listener);
      return UnitValue.INSTANCE;
  }
}
