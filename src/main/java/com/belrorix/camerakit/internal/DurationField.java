/*
 * Abstract base for duration fields that carry a non-null FieldType, order themselves by unit
 * length in milliseconds and always report themselves supported.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;

import app.lens.Duration;

public abstract class DurationField extends Duration implements Serializable {
    public final FieldType type;

    @Override
    public int compareTo(Object o) {
        // Casts the argument, so comparing with a non-Duration throws ClassCastException; units of
        // 1000 ms and 60000 ms compare as -1.
        long otherMillis = ((Duration) o).getUnitMillis();
        long thisMillis = getUnitMillis();
        return (thisMillis == otherMillis) ? 0 :
            ((thisMillis < otherMillis) ? -1 : 1);
    }

    public String toString() {
        return "DurationField[" + type.name + ']';
    }

    public DurationField(FieldType type) {
        // Null is rejected here, so toString and getField can use type without checks.
        if (type == null) {
            throw new IllegalArgumentException("The type must not be null");
        }
        this.type = type;
    }

    @Override
    public final FieldType getField() {
        return type;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }
}
