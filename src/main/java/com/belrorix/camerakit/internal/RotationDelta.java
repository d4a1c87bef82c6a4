/*
 * Supplies the angle difference from a base rotation to a target rotation, normalized to the range
 * 0 to 359.
 */
package com.belrorix.camerakit.internal;

import app.lens.MutableValue;
import app.lens.ObjectSupplier;

public final class RotationDelta extends LambdaBase implements ObjectSupplier {

    public final MutableValue baseRotation;

    public final MutableValue targetRotation;

    public RotationDelta(MutableValue mutableValue, MutableValue mutableValue2) {
        super(0);
        this.baseRotation = mutableValue;
        this.targetRotation = mutableValue2;
    }

    @Override
    public Object get() {
        int intValue = ((Number) this.baseRotation.value).intValue();
        Object value = this.targetRotation.value;
        // A negative target counts as none, which gives a delta of 0.
        Integer num = ((Number) value).intValue() >= 0 ? (Integer) value : null;
        // Adding 360 before the modulo keeps the result non-negative for inputs from 0 to 359.
        // Example: base 270 and target 90 give (90 - 270 + 360) % 360 = 180. A target of -1 falls
        // back to the base, which gives 0.
        return Integer.valueOf((((num != null ? num.intValue() : intValue) - intValue) + 360) % 360);
    }
}
