/*
 * Field over a t59 chronology that reads a value from an instant, adds to it, sets it, rounds it
 * down and measures the remainder, all through the chronology's c and d methods. set accepts the
 * bounds reported by getMinimumValue and getMaximumValue, while setExtended accepts one more at
 * each end. addAmount and clampPosition both end in set, so every change is range-checked before
 * it reaches the chronology.
 */
package app.lens;

import com.belrorix.camerakit.internal.n49;
import com.belrorix.camerakit.internal.t59;

public class ChronoDurationField extends BaseClockedTrack {
    public final t59 chronology;

    @Override
    public DurationUnit getRangeDurationField() {
        // No range field is reported; callers get null.
        return null;
    }

    @Override
    public long addAmount(long instant, int timeoutMilliseconds) {
        // An amount of zero returns the instant unchanged and never calls the chronology.
        if (timeoutMilliseconds == 0) {
            return instant;
        }
        int year = chronology.d(instant);
        int seconds = year + timeoutMilliseconds;
        // An int sum overflows exactly when both operands share a sign and the result does not;
        // for example, 2147483647 + 1 gives -2147483648, so year ^ seconds is negative while year
        // ^ amount is not, and the method throws.
        if (((year ^ seconds) < 0) && ((year ^ timeoutMilliseconds) >= 0)) {
            throw new ArithmeticException(
                    "The calculation caused an overflow: " + year + " + " + timeoutMilliseconds);
        }

        // The new value still goes through set, so a sum that fits in an int but falls outside the
        // field bounds is rejected there.
        return set(instant, seconds);
    }

    @Override
    public long clampPosition(long instant, long position) {
        // The long position is narrowed with ExactMath.toIntExact before it is added, so the add
        // always works in int.
        int positionInt = ExactMath.toIntExact(position);
        return addAmount(instant, positionInt);
    }

    @Override
    public DurationUnit getDurationField() {
        return this.chronology.s;
    }

    @Override
    public int get(long instant) {
        return chronology.d(instant);
    }

    @Override
    public long remainder(long instant) {
        // This subtracts the same value that roundFloor computes, so remainder(instant) always
        // equals instant - roundFloor(instant).
        return instant - chronology.c(chronology.d(instant));
    }

    @Override
    public long set(long instant, int year) {
        t59 chronology = this.chronology;
        // These bounds match getMinimumValue and getMaximumValue, so set and the reported range
        // stay in step.
        ExactMath.checkInRange(this, year, -292275054, 292278993);
        return chronology.c(instant, year);
    }

    @Override
    public long setExtended(long instant, int year) {
        t59 chronology = this.chronology;
        // Each bound is one wider than in set, so setExtended accepts exactly one more value at
        // each end.
        ExactMath.checkInRange(this, year, -292275055, 292278994);
        return chronology.c(instant, year);
    }

    @Override
    public int getMinimumValue() {
        return -292275054;
    }

    @Override
    public int getMaximumValue() {
        return 292278993;
    }

    @Override
    public long roundFloor(long instant) {
        t59 chronology = this.chronology;
        return chronology.c(chronology.d(instant));
    }

    @Override
    public boolean isLeap(long instant) {
        t59 chronology = this.chronology;
        return chronology.d(chronology.d(instant));
    }

    public ChronoDurationField(t59 chronology) {
        super(n49.p, 31556952000L);
        this.chronology = chronology;
    }
}
