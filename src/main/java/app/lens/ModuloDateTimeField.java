package app.lens;

import com.belrorix.camerakit.internal.RangeDurationField;

/**
 * Wraps another field so that its values repeat in the range 0 to divisor - 1.
 */
public class ModuloDateTimeField extends DecoratedDateTimeField {
    /**
     * The number of distinct values of this field.
     */
    public final int divisor;
    /**
     * The range duration field of this field.
     */
    public final Duration wrappedField2;
    /**
     * The duration field of this field.
     */
    public final Duration durationField;

    public ModuloDateTimeField(final DateTimeFieldType type, final Duration wrappedField2, final RangeDurationField rangeDurationField, int divisor) {
        super(type, rangeDurationField);

        if (divisor < 2) {
            throw new IllegalArgumentException("The divisor must be at least 2");
        }

        this.wrappedField2 = wrappedField2;
        this.durationField = type.getDurationField();
        this.divisor = divisor;
    }

    public ModuloDateTimeField(final ModuloFieldSpec moduloField, RangeDurationField rangeDurationField) {
        this(moduloField, moduloField.getField().getDurationField(), rangeDurationField);
    }

    public ModuloDateTimeField(final ModuloFieldSpec moduloField, Duration durationField, RangeDurationField rangeDurationField) {
        super(moduloField.getField(), rangeDurationField);
        this.divisor = moduloField.divisor;
        this.durationField = durationField;
        this.wrappedField2 = moduloField.wrappedField2;
    }

    @Override
    public Duration getDurationField() {
        return durationField;
    }

    @Override
    public int getMinimumValue() {
        return 0;
    }

    @Override
    public int getMaximumValue() {
        return divisor - 1;
    }

    @Override
    public Duration getRangeDurationField() {
        return wrappedField2;
    }

    /**
     * Returns the wrapped value modulo the divisor; negative values are mapped into range as well.
     */
    @Override
    public int get(final long l) {
        int remainder;
        remainder = wrappedField.get(l);
        if (remainder >= 0) {
            return remainder % divisor;
        } else {
            return ((remainder + 1) % divisor) + (divisor - 1);
        }
    }

    @Override
    public long roundFloor(long l) {
        return wrappedField.roundFloor(l);
    }

    @Override
    public long roundCeiling(long l) {
        return wrappedField.roundCeiling(l);
    }

    /**
     * Sets the value within the current block of divisor values of the wrapped field.
     */
    @Override
    public long set(long l, int i) {
        ExactMath.checkInRange(this, i, 0, divisor - 1);
        int was = wrappedField.get(l);
        int div;
        if (was >= 0) {
            div = was / divisor;
        } else {
            div = ((was + 1) / divisor) - 1;
        }
        return wrappedField.set(l, div * divisor + i);
    }
}
