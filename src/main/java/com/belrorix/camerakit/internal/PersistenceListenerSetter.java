/*
 * Receives an LSCoreManagerWrapper, checks it is non-null, and installs the handler's eventBridge
 * as its persistence listener, returning unit. The bridge is read from the handler on each invoke
 * rather than stored at construction.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import java.util.Objects;

import app.lens.LensEventSource2;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.UnitValue;

public final class PersistenceListenerSetter extends Lambda2 implements ParamFunction {

  public final LensEventSource2 persistenceHandler;

  @Override
  public Object invoke(Object obj) {
    LSCoreManagerWrapper lSCoreManagerWrapper = (LSCoreManagerWrapper) obj;
    Preconditions6.checkParameterNotNull(lSCoreManagerWrapper, "$receiver");
    Objects.toString(this.persistenceHandler.eventBridge);
    lSCoreManagerWrapper.setPersistenceListener(this.persistenceHandler.eventBridge);
    return UnitValue.INSTANCE;
  }

  public PersistenceListenerSetter(LensEventSource2 lensEventSource2) {
    super(1);
    this.persistenceHandler = lensEventSource2;
  }
}
