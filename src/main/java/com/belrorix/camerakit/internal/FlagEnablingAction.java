/*
 * Shared stateless action that enables a ToggleableFlag passed to it and returns the unit value.
 * It always enables and never disables.
 */
package com.belrorix.camerakit.internal;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import lens.ToggleableFlag;
import app.lens.UnitValue;

public final class FlagEnablingAction extends LambdaBase implements ParamFunction {
    public static final FlagEnablingAction INSTANCE;

    @Override 
    public Object invoke(final Object o) {
        final ToggleableFlag flag = (ToggleableFlag) o;
        // A null flag fails here instead of at setEnabled.
        Preconditions6.checkNotNullParameter(flag, "it");
        flag.setEnabled(true);
        return UnitValue.INSTANCE;
    }

    static {
        INSTANCE = new FlagEnablingAction();
    }

    public FlagEnablingAction() {
        // Arity 1: the action takes exactly one argument.
        super(1);
    }
}
