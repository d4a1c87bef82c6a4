package app.lens;

import com.belrorix.camerakit.internal.TimeDuration;

public final class CountdownState extends AbstractBaseHolder3 {
    public final TimeDuration duration;

    public CountdownState(TimeDuration duration) {

        super(null);
        Preconditions6.checkNotNullParameter(duration, "duration");
        this.duration = duration;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CountdownState) {
                CountdownState countdown = (CountdownState) other;
                if (Preconditions6.areEqual(this.duration, countdown.duration)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        AbstractComparableKey duration = this.duration;
        return duration != null ? duration.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Countdown(duration=" + duration + ")";
    }
}
