/*
 * One-argument function that takes the core manager wrapper and registers the state manager's
 * client interface listener on it, then returns the unit value.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.LensesStateManager;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.UnitValue;

public final class ClientInterfaceBinder extends LambdaBase implements ParamFunction {
  public final LensesStateManager clientInterface;


    public ClientInterfaceBinder(LensesStateManager lensesStateManager) {
        super(1);
        this.clientInterface = lensesStateManager;
    }

    @Override
    public Object invoke(Object p1) {
        LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) p1;
        Preconditions6.checkParameterIsNotNull(wrapper, "$receiver");
        // The listener is read from the state manager each time invoke runs, not captured in the
        // constructor.
        wrapper.setClientInterfaceListener(this.clientInterface.clientInterfaceListener);
        return UnitValue.INSTANCE;
    }
}
