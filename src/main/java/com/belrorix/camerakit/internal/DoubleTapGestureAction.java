/*
 * Sends the stored double-tap point to the core manager passed in, then returns UnitValue.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.UnitValue;

public final class DoubleTapGestureAction extends LambdaBase implements ParamFunction {
    public final float[] coordinates;

    public DoubleTapGestureAction(float[] fArr) {
        super(1);
        this.coordinates = fArr;
    }

    @Override
    public Object invoke(Object obj) {
        Preconditions6.checkNotNullParameter((LSCoreManagerWrapper) obj, "$receiver");
        // Index 0 is the first coordinate and index 1 the second. The array must hold at least two
        // elements and is read at call time, so later writes to it change the point sent.
        float[] fArr = this.coordinates;
        ((LSCoreManagerWrapper) obj).processDoubleTapGesture(fArr[0], fArr[1]);
        return UnitValue.INSTANCE;
    }
}
