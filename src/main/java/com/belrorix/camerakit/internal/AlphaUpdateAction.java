/*
 * Function object that takes an AlphaView and sets its alpha to 0 when the captured hidden flag is
 * true and to 1 otherwise, then returns the shared unit value.
 */
package com.belrorix.camerakit.internal;

import app.lens.AlphaView;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.UnitValue;

public final class AlphaUpdateAction extends LambdaBase implements ParamFunction {

    public final boolean hidden;

    @Override
    public Object invoke(Object p1) {
        AlphaView view = (AlphaView)p1;
        Preconditions6.checkParameterNotNull(view, "it");

        view.setAlpha(hidden ? 0.0F : 1.0F);

        return UnitValue.INSTANCE;
    }


    public AlphaUpdateAction(boolean hidden) {
        super(1);
        this.hidden = hidden;
    }
}
