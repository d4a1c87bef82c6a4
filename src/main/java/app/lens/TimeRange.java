package app.lens;

import com.belrorix.camerakit.internal.b1_2;

/**
 * A pair of non-negative bounds. Instances of this class are immutable.
 */
public final class TimeRange {

    public static final TimeRange ZERO = new TimeRange(0L, 0L);

    public static final TimeRange DEFAULT;

    static {
        b1_2.d(true);
        b1_2.d(true);
        b1_2.d(true);
        b1_2.d(true);
        b1_2.d(true);
        b1_2.d(true);
        DEFAULT = ZERO;
    }

    public final long startMillis;
    public final long endMillis;

    public TimeRange(long startMillis, long endMillis) {
        b1_2.d(startMillis >= 0L);
        b1_2.d(endMillis >= 0L);
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || TimeRange.class != other.getClass()) {
            return false;
        }
        TimeRange that = (TimeRange) other;
        return this.startMillis == that.startMillis && this.endMillis == that.endMillis;
    }

    @Override
    public int hashCode() {
        int result = (int) startMillis;
        result = 31 * result + (int) endMillis;
        return result;
    }
}
