package app.lens;

import com.belrorix.camerakit.internal.BasicChronology;
import app.lens.DateTimeFieldType;

public final class LeapYearDateTimeField
        extends PreciseDurationField {

    public final BasicChronology chronology;

    public LeapYearDateTimeField(BasicChronology chronology, Duration millisDurationField) {
        super(DateTimeFieldType.dayOfYear, millisDurationField);
        this.chronology = chronology;
    }

    @Override
    public boolean isLeapYear(long instant) {
        return chronology.isLeapDay(instant);
    }

    @Override
    public int get(long instant) {
        BasicChronology t = chronology;
        return (int) ((instant - t.getYearMillis(t.getYear(instant))) / 86400000) + 1;
    }

    @Override
    public int getMaximumValue() {
        return 366;
    }

    @Override
    public int getMinimumValue() {
        return 1;
    }

    @Override
    public int getMaximumValue(long instant, int thresholdMin) {
        if (thresholdMin > 365 || thresholdMin < 1) {
            int year = chronology.getYear(instant);
            return chronology.isLeapYear(year) ? 366 : 365;
        }
        return 365;
    }

    /**
     * Returns the amount of days in the provided instant's year.
     * 
     * @param instant  the instant to get the value for
     * @return the number of days
     */
    @Override
    public int getDaysInYear(long instant) {
        int year = chronology.getYear(instant);
        return chronology.isLeapYear(year) ? 366 : 365;
    }

    @Override
    public Duration getRangeDurationField() {
        return chronology.years;
    }
}
