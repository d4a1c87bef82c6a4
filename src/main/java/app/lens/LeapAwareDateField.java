/*
 * Decorates a wrapped date field (from g69.R().K(), with type n49.m) so that reads report the
 * wrapped value's magnitude. The minimum is 0. The maximum, differences, leap amount and rounding
 * are delegated to the wrapped field, and the range duration comes from g69.t0.y.
 */
package app.lens;

import com.belrorix.camerakit.internal.g69;
import com.belrorix.camerakit.internal.n49;

public class LeapAwareDateField extends DecoratedDateTimeField {

    public static final DateTimeFieldType INSTANCE = new LeapAwareDateField();

    public LeapAwareDateField() {
        super(g69.R().K(), n49.m);
    }

    @Override
    public int getMinimumValue() {
        return 0;
    }

    @Override
    public long getAbsoluteDifference(long time, int value) {
        return wrappedField.getAbsoluteDifference(time, value);
    }

    @Override
    public long addWrapped(long instant, int value) {
        // Rejects values outside 0 to the wrapped maximum before the sign adjustment below.
        ExactMath.checkInRange(this, value, 0, wrappedField.getMaximumValue());

        // A negative wrapped value takes the negated amount.
        return super.addWrapped(instant, wrappedField.get(instant) < 0 ? -value : value);
    }

    @Override
    public int getMaximumValue() {
        return wrappedField.getMaximumValue();
    }

    @Override
    public long getLeapAmount(long time) {
        return wrappedField.getLeapAmount(time);
    }

    @Override
    public Duration getRangeDurationField() {
        return g69.t0.y;
    }

    @Override
    public int get(long time) {
        int doy = wrappedField.get(time);

        // Example: a wrapped value of -5 reads as 5, which keeps results within the minimum of 0.
        if (doy < 0) {
            doy = -doy;
        }

        return doy;
    }

    @Override
    public long roundDown(long time) {
        return wrappedField.roundDown(time);
    }
}
