/*
 * Month arithmetic for a calendar with fixed month lengths and a 29-day February in leap years.
 * Tables of month lengths and month start offsets in milliseconds are filled once in a static
 * block and back the lookups by year and month. The leap test from the base class picks which
 * table applies.
 */
package com.belrorix.camerakit.internal;

import app.lens.MediaSettings;

public abstract class MonthDayChronology extends CalendarChronology {

    /**
     * Number of days per month, ordinary years.
     */
    public static final int DAYS_IN_MONTH[] =
            { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

    /**
     * Number of days per month, leap years.
     */
    public static final int LEAP_DAYS_IN_MONTH[] =
            { 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

    /**
     * Index i holds the millis from the year start to month i+1; for example, index 2 (March) is
     * 59 days, or 5097600000, in ordinary years and 60 days in leap years.
     */
    public static final long MONTH_START_MILLIS[];
    public static final long LEAP_MONTH_START_MILLIS[];

    static {
        MONTH_START_MILLIS = new long[12];
        LEAP_MONTH_START_MILLIS = new long[12];
        long millis = 0;
        long leapMillis = 0;
        // Only 11 steps run because index 0 stays 0 and month 12 starts after the first 11 months.
        for (int i=0; i<11; i++) {
            millis += DAYS_IN_MONTH[i] * 86400000L;
            MONTH_START_MILLIS[i+1] = millis;
            leapMillis += LEAP_DAYS_IN_MONTH[i] * 86400000L;
            LEAP_MONTH_START_MILLIS[i+1] = leapMillis;
        }
    }

    public MonthDayChronology(MediaSettings chronology, Object param, int minDaysInFirstWeek) {
        super(chronology, param, minDaysInFirstWeek);
    }

    @Override
    public int getDaysInYearMonth(int year, int month) {
        // Months run from 1 to 12; any other value makes the array index fail.
        return (isLeapYear(year) ?
                LEAP_DAYS_IN_MONTH[month-1] : DAYS_IN_MONTH[month-1]);
    }

    @Override
    public long getTotalMillisByYearMonth(int year, int month) {
        return (isLeapYear(year) ?
                LEAP_MONTH_START_MILLIS[month-1] : MONTH_START_MILLIS[month-1]);
    }

    @Override
    public int getMonthOfYear(long instant, int year) {
        // Milliseconds into the year divided by 1024; 84375 is one day in these units.
        int i = (int)((instant - getYearStartMillis(year)) >> 10);
        // Thresholds are cumulative days at month starts, searched by halves and then quarters;
        // for example, day 45 of an ordinary year gives 3796875, which is past 31 days but under
        // 59, so month 2.
        return
                isLeapYear(year) ?
                        ((i < 182 * 84375) ?
                                ((i < 91 * 84375) ?
                                        ((i < 31 * 84375) ? 1 : (i < 60 * 84375) ? 2 : 3) :
                                        ((i < 121 * 84375) ? 4 : (i < 152 * 84375) ? 5 : 6)) :
                                ((i < 274 * 84375) ?
                                        ((i < 213 * 84375) ? 7 : (i < 244 * 84375) ? 8 : 9) :
                                        ((i < 305 * 84375) ? 10 : (i < 335 * 84375) ? 11 : 12))) :
                        ((i < 181 * 84375) ?
                                ((i < 90 * 84375) ?
                                        ((i < 31 * 84375) ? 1 : (i < 59 * 84375) ? 2 : 3) :
                                        ((i < 120 * 84375) ? 4 : (i < 151 * 84375) ? 5 : 6)) :
                                ((i < 273 * 84375) ?
                                        ((i < 212 * 84375) ? 7 : (i < 243 * 84375) ? 8 : 9) :
                                        ((i < 304 * 84375) ? 10 : (i < 334 * 84375) ? 11 : 12)));
    }

    @Override
    public long getYearMillis(long instant, int year) {
        int thisYear = getYear(instant);
        // Day of year is 1-based. After day 59 it shifts by one when exactly one of the two years
        // is leap, so March 1 (day 61 in a leap year) maps to day 60, still March 1, while
        // February 29 maps to February 28.
        int dayOfYear = (int)((instant - getYearStartMillis(thisYear)) / 86400000) + 1;
        int millisOfDay = getMillisOfDay(instant);
        if (dayOfYear > 59) {
            if (isLeapYear(thisYear)) {
                if (!isLeapYear(year)){
                    dayOfYear--;
                }
            }
            else {
                if (isLeapYear(year)){
                    dayOfYear++;
                }
            }
        }
        return getDateMidnightMillis(year, 1, dayOfYear) + millisOfDay;
    }

    @Override
    public boolean isLeapDay(long instant) {
        return dayOfMonthField.get(instant) == 29 && yearField.isLeap(instant);
    }
}
