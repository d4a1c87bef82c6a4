/*
 * Base for date-time fields whose unit has a fixed length in milliseconds. It sets values, floors
 * instants and takes remainders by plain arithmetic on unitMillis.
 */
package app.lens;

import com.belrorix.camerakit.internal.n49;

public abstract class PreciseDurationField extends DateTimeField {
    public final Duration durationField;
    public final long unitMillis;

    public PreciseDurationField(n49 type, Duration durationField) {
        super(type);
        // Rejects imprecise durations and units under 1 ms, so unitMillis is at least 1 and the
        // divisions below never see zero.
        if (durationField.isPrecise()) {
            this.unitMillis = durationField.getUnitMillis();
            if (this.unitMillis >= 1) {
                this.durationField = durationField;
                return;
            }
            throw new IllegalArgumentException("The unit milliseconds must be at least 1");
        }
        throw new IllegalArgumentException("Unit duration field must be precise");
    }

    public final long getUnitMillis() {
        return this.unitMillis;
    }

    @Override
    public int getMinimumValue() {
        return 0;
    }

    public int getMaximumValue(long instant, int value) {
        return maximumValueAt(instant);
    }

    @Override
    public long set(long instant, int value) {
        ExactMath.checkInRange(this, value, getMinimumValue(), getMaximumValue(instant, value));
        // Shifts by whole units: with unitMillis 1000, get 5 and value 8, the instant moves
        // forward 3000.
        return instant + (value - get(instant)) * this.unitMillis;
    }

    @Override
    public Duration getDurationField() {
        return this.durationField;
    }

    @Override
    public long roundFloor(long instant) {
        if (instant >= 0) {
            return instant - (instant % this.unitMillis);
        }
        // Shifting by one before the remainder keeps exact multiples in place: with unitMillis
        // 1000, -1 floors to -1000 and -1000 stays -1000.
        long j = instant + 1;
        long j2 = this.unitMillis;
        return (j - (j % j2)) - j2;
    }

    @Override
    public long remainder(long instant) {
        if (instant >= 0) {
            return instant % this.unitMillis;
        }
        // The same shift keeps results in 0 to unitMillis-1: -1 gives 999 and -1000 gives 0.
        long j = instant + 1;
        long j2 = this.unitMillis;
        return ((j % j2) + j2) - 1;
    }
}
