/*
 * Treats a millisecond instant as a field valued 1 to 12, splitting it into year, month, day and
 * time part and rebuilding it through the chronology object. add and clampPosition shift the month
 * by a count, carry whole years and cap the day at maxDay for the target month. clampPosition
 * handles counts beyond int range with long arithmetic and a year range check. setMilliseconds
 * replaces the month within the same year, and roundFloor rebuilds the instant from the values
 * held in year and month.
 */
package app.lens;

import com.belrorix.camerakit.internal.n49;
import com.belrorix.camerakit.internal.t59;

public abstract class BasicMonthOfYearField extends BaseClockedTrack {
  public final t59 chronology;
  /**
   * Fixed at 12 in the constructor; every carry, remainder and range bound below uses it.
   */
  public final int monthsPerYear;
  public final int monthOfYear;

  public BasicMonthOfYearField(t59 chronology, int monthOfYear) {
    super(n49.r, 2629746000L);
    this.chronology = chronology;
    this.monthsPerYear = 12;
    this.monthOfYear = monthOfYear;
  }

  @Override
  public long roundFloor(long instant) {
    int year = chronology.d(instant);
    int month = chronology.a(instant, year);
    return chronology.c(year) + chronology.b(year, month);
  }

  @Override
  public int get(long instant) {
    return chronology.a(instant, chronology.d(instant));
  }

  @Override
  public long add(long instant, int months) {
    // A zero count returns the instant untouched and skips the decomposition.
    if (months == 0) {
      return instant;
    }
    long timePart = chronology.b(instant);
    int thisYear = chronology.d(instant);
    int thisMonth = chronology.a(instant, thisYear);

    // Months are counted from zero here: for thisMonth 11 and months 3, monthToUse is 13, giving
    // one year of carry and newMonth 13 % 12 + 1 = 2.
    int monthToUse = thisMonth - 1 + months;
    int yearToUse = thisYear;
    if (thisMonth > 0 && monthToUse < 0) {
      // The month offset overflowed; count it from the following year instead.
      monthToUse = months - monthsPerYear + (thisMonth - 1);
      yearToUse = thisYear + 1;
    }
    int newMonth;
    if (monthToUse >= 0) {
      yearToUse += (monthToUse / monthsPerYear);
      newMonth = (monthToUse % monthsPerYear) + 1;
    } else {
      // Trace for thisMonth 2 and months -5: the branch above makes monthToUse -16 and yearToUse
      // thisYear + 1, then -16 / 12 - 1 = -2 brings it to thisYear - 1, and 16 % 12 = 4 gives
      // newMonth 12 - 4 + 1 = 9.
      yearToUse += (monthToUse / monthsPerYear) - 1;
      monthToUse = Math.abs(monthToUse);
      int monthsPerYearLocal = monthsPerYear;
      int remMonth = monthToUse % monthsPerYearLocal;
      // A remainder of 0 means a whole number of years back, so newMonth becomes 1 and the year is
      // bumped back up below.
      if (remMonth == 0) {
        remMonth = monthsPerYearLocal;
      }
      newMonth = monthsPerYearLocal - remMonth + 1;
      if (newMonth == 1) {
        yearToUse++;
      }
    }

    int thisDay = chronology.a(instant, thisYear, thisMonth);

    int maxDay = chronology.a(yearToUse, newMonth);
    if (thisDay > maxDay) {
      thisDay = maxDay;
    }

    return chronology.a(yearToUse, newMonth, thisDay) + timePart;
  }

  @Override
  public long clampPosition(long instant, long months) {
    int intMonths = (int) months;
    // Counts that fit in an int take the int path, so only larger counts reach the long arithmetic
    // below.
    if (intMonths == months) {
      return add(instant, intMonths);
    }

    long timePart = chronology.b(instant);
    int thisYear = chronology.d(instant);
    int thisMonth = chronology.a(instant, thisYear);

    long monthToUse = thisMonth - 1 + months;
    long yearToUse;
    long newMonth;
    if (monthToUse >= 0) {
      yearToUse = thisYear + (monthToUse / monthsPerYear);
      newMonth = (monthToUse % monthsPerYear) + 1;
    } else {
      yearToUse = thisYear + (monthToUse / monthsPerYear) - 1;
      monthToUse = Math.abs(monthToUse);
      int remMonth = (int) (monthToUse % monthsPerYear);
      if (remMonth == 0) {
        remMonth = monthsPerYear;
      }
      newMonth = monthsPerYear - remMonth + 1;
      if (newMonth == 1) {
        yearToUse++;
      }
    }

    // Checked before the casts below so an out-of-range year is reported rather than silently
    // truncated to int.
    if (yearToUse < -292275054 || yearToUse > 292278993) {
      throw new IllegalArgumentException("Magnitude of add amount is too large: " + months);
    }

    int year = (int) yearToUse;
    int month = (int) newMonth;

    int thisDay = chronology.a(instant, thisYear, thisMonth);

    int maxDay = chronology.a(year, month);
    if (thisDay > maxDay) {
      thisDay = maxDay;
    }

    return chronology.a(year, month, thisDay) + timePart;
  }

  @Override
  public long setMilliseconds(long instant, int month) {
    ExactMath.checkInRange(this, month, 1, monthsPerYear);
    int thisYear = chronology.d(instant);
    int thisDom = chronology.a(instant, thisYear, chronology.a(instant, thisYear));
    int maxDom = chronology.a(thisYear, month);
    if (thisDom > maxDom) {
      // Quietly force DOM to nearest sane value.
      thisDom = maxDom;
    }
    // Return newly calculated millis value
    return chronology.a(thisYear, month, thisDom) + chronology.b(instant);
  }

  @Override
  public x06 getDurationField() {
    return chronology.s;
  }

  @Override
  public x06 getRangeDurationField() {
    return chronology.w;
  }

  @Override
  public int getMinimumValue() {
    return 1;
  }

  @Override
  public int getMaximumValue() {
    return monthsPerYear;
  }

  @Override
  public boolean isMonth(long milliseconds) {
    int year = chronology.d(milliseconds);
    return chronology.d(year) && chronology.a(milliseconds, year) == monthOfYear;
  }

  @Override
  public long remainder(long instant) {
    return instant - roundFloor(instant);
  }
}
