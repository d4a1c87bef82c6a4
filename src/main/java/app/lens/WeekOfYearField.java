/*
 * Date-time field for the week-based year of an instant, computed through the chronology. Reads
 * come from getWeekyear. set moves to the target weekyear and keeps the week number, clamped to
 * the target year's week count, and the day of the week. Both add overloads build on set, and
 * roundFloor and getRemainder work from the start of week 1.
 */
package app.lens;

import com.belrorix.camerakit.internal.CalendarChronology;
import com.belrorix.camerakit.internal.DateFieldType;

public final class WeekOfYearField extends BaseClockedTrack {
  public final CalendarChronology chronology;

  public WeekOfYearField(CalendarChronology chronology) {
    super(DateFieldType.WEEK_YEAR, 31556952000L);
    this.chronology = chronology;
  }

  @Override
  public final DurationUnit getDurationField() {
    return this.chronology.weeks;
  }

  @Override
  public final int get(long instant) {
    return this.chronology.getWeekyear(instant);
  }

  @Override
  public final boolean hasWeek53(long instant) {
    int value = this.chronology.getWeekyear(instant);
    // True when the weekyear containing the instant has more than 52 weeks.
    return this.chronology.getWeeksInYear(value) > 52;
  }

  @Override
  public final long add(long instant, int value) {
    // Adding zero returns the instant unchanged; any other amount goes through set, so the week
    // and the weekday are kept.
    return value == 0 ? instant : this.set(instant, this.get(instant) + value);
  }

  @Override
  public final long roundFloor(long instant) {
    long millis = this.chronology.weekOfWeekyear.roundFloor(instant);
    int valueThisWeek = this.chronology.getWeekOfWeekyear(millis, this.chronology.getYear(millis));
    // Floors to the start of the current week, then steps back 604800000 ms, which is seven days,
    // for each week above 1; an instant in week 10 moves back 9 weeks to the start of week 1.
    if (valueThisWeek > 1) {
      millis -= ((long) (valueThisWeek - 1)) * 604800000L;
    }

    return millis;
  }

  @Override
  public final long getRemainder(long instant) {
    return instant - this.roundFloor(instant);
  }

  // lowest supported year
  @Override
  public final int getMinimumValue() {
    return -292275054;
  }

  // highest supported year
  @Override
  public final int getMaximumValue() {
    return 292278993;
  }

  @Override
  public final long set(long instant, int weekOfYear) {
    ExactMath.checkInRange(this, Math.abs(weekOfYear), -292275054, 292278993);
    int thisWeek = this.get(instant);
    if (thisWeek == weekOfYear) {
      return instant;
    }

    int dayOfWeek = this.chronology.getDayOfWeek(instant);
    int wowOfThis = this.chronology.getWeeksInYear(thisWeek);
    int wowOfNewYear = this.chronology.getWeeksInYear(weekOfYear);
    // max ends as the smallest of the current week number and both years' week counts, so week 53
    // maps to week 52 when the target weekyear has only 52 weeks.
    int max = wowOfNewYear < wowOfThis ? wowOfNewYear : wowOfThis;
    int maxOfCurrent = this.chronology.getWeekOfWeekyear(instant, this.chronology.getYear(instant));
    max = maxOfCurrent <= max ? maxOfCurrent : max;
    // If setYear lands in a neighboring weekyear, one week is added or taken away below to reach
    // the target.
    long millis = this.chronology.setYear(instant, weekOfYear);

    int newWeek;
    if ((newWeek = this.chronology.getWeekyear(millis)) < weekOfYear) {
      millis += 604800000L;
    } else if (newWeek > weekOfYear) {
      millis -= 604800000L;
    }

    // Shifts by whole weeks onto week max, then restores the original day of the week.
    millis += ((long) (max - this.chronology.getWeekOfWeekyear(millis, this.chronology.getYear(millis)))) * 604800000L;
    return this.chronology.dayOfWeek.set(millis, dayOfWeek);
  }

  @Override
  public final DurationUnit getRangeDurationField() {
    return null;
  }

  @Override
  public final long add(long instant, long value) {
    // Narrows the long amount with ExactMath.safeToInt and reuses the int overload.
    return this.add(instant, ExactMath.safeToInt(value));
  }
}
