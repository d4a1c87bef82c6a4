/*
 * Immutable record of a session count, whether it is the first within a month, and a day, month
 * and year, with field-wise equality, hash and toString.
 */
package app.lens;

import com.belrorix.camerakit.internal.AlternateNames;

/** Session metadata model. */
public final class PersistentSessionDetails {

    @AlternateNames("day")
    public final int day;

    @AlternateNames("month")
    public final int month;

    @AlternateNames("year")
    public final int year;

    @AlternateNames("count")
    public final long count;

    @AlternateNames("first_within_month")
    public final boolean firstWithinMonth;

    /**
     * Parameters come as count, firstWithinMonth, day, month, year, unlike the field declarations,
     * so positional callers must follow this order.
     */
    public PersistentSessionDetails(
            long count, boolean firstWithinMonth, int day, int month, int year) {

        this.count = count;
        this.firstWithinMonth = firstWithinMonth;
        this.day = day;
        this.month = month;
        this.year = year;
    }

    @Override
    public int hashCode() {
        // Example: count 0, false, day 1, month 1, year 1 steps through 0, 0, 1, 32 and ends at
        // 993; Long.hashCode folds the high and low halves of count.
        int result = Long.hashCode(count);
        result = result * 31 + (firstWithinMonth ? 1 : 0);
        result = result * 31 + Integer.hashCode(day);
        result = result * 31 + Integer.hashCode(month);
        result = result * 31 + Integer.hashCode(year);
        return result;
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) {
            return true;
        }
        if (!(another instanceof PersistentSessionDetails)) {
            return false;
        }
        PersistentSessionDetails thatSession = (PersistentSessionDetails) another;

        // All five fields must match, the same set hashCode combines, keeping the two consistent.
        return count == thatSession.count
                && firstWithinMonth == thatSession.firstWithinMonth
                && day == thatSession.day
                && month == thatSession.month
                && year == thatSession.year;
    }

    @Override
    public String toString() {
        return "PersistentSessionDetails("
                + "count="
                + count
                + ", firstWithinMonth="
                + firstWithinMonth
                + ", day="
                + day
                + ", month="
                + month
                + ", year="
                + year
                + ")";
    }
}
