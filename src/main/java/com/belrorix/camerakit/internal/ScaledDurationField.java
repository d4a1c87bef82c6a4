/*
 * Duration field that multiplies each amount by a fixed scalar before delegating to a wrapped
 * field, so one unit of this field equals scalar units of the wrapped one.
 */
package com.belrorix.camerakit.internal;

import app.lens.Duration;
import app.lens.ExactMath;

public class ScaledDurationField extends WrappingDurationField {

    public final int scalar;

    public ScaledDurationField(Duration field, DurationKind type, int scalar) {
        super(field, type);
        // 0 and 1 are rejected: with 0 every add would change nothing, and with 1 this field would
        // only repeat the wrapped one.
        if (scalar != 0 && scalar != 1) {
            this.scalar = scalar;
        } else {
            throw new IllegalArgumentException("The scalar must not be 0 or 1");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof ScaledDurationField) {
            ScaledDurationField other = (ScaledDurationField) o;
            return !this.wrappedField.equals(other.wrappedField) ? false : (this.fieldType != other.fieldType ? false : this.scalar == other.scalar);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the scalar like a long hash and adds the type and wrapped-field hashes, using the
        // same three fields that equals compares.
        long value = (long) this.scalar;
        return (int) (value ^ value >>> 32) + this.fieldType.hashCode() + this.wrappedField.hashCode();
    }

    @Override
    public long addAmountLong(long instant, long value) {
        // E.g. value 3 with scalar 12 passes 36 to the wrapped field; the product goes through
        // ExactMath.multiplyExact.
        value = ExactMath.multiplyExact(value, this.scalar);
        return this.wrappedField.addAmountLong(instant, value);
    }

    @Override
    public long addAmount(long instant, int value) {
        // Both factors are ints widened to long, so their product always fits in a long.
        return this.wrappedField.addAmountLong(instant, (long) value * (long) this.scalar);
    }

    @Override
    public long getUnitMillis() {
        // E.g. a wrapped unit of 1000 ms with scalar 60 gives 60000 ms.
        return this.wrappedField.getUnitMillis() * (long) this.scalar;
    }
}
