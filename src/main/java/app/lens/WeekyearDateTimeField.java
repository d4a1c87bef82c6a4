/*
 * Date field for the week number within a week-based year. It reads its value, its weeks-in-year
 * limits and its range field from the given WeekChronology. Flooring and remainders shift the
 * instant by three days, so week boundaries sit three days before the base unit's boundaries.
 */
package app.lens;

import com.belrorix.camerakit.internal.DateFieldType;
import com.belrorix.camerakit.internal.WeekChronology;

public final class WeekyearDateTimeField extends UnitDateField {
   public final WeekChronology chronology;

   public WeekyearDateTimeField(WeekChronology chronology, DurationUnit duration) {
      DateFieldType defaultType = DateFieldType.DEFAULT_TYPE;
      super(DateFieldType.WEEK_OF_WEEKYEAR, duration);
      this.chronology = chronology;
   }

   @Override
   public int get(long instant) {
      WeekChronology chronology = this.chronology;
      // The week is computed against the calendar year of the instant, passed in as the second
      // argument.
      return chronology.getWeekOfWeekyear(instant, chronology.getYear(instant));
   }

   @Override
   public int maxValue() {
      // 53 is the widest bound for any instant; maxValueAt narrows it to the weeks in that
      // instant's weekyear.
      return 53;
   }

   // 259200000 ms is three days.
   @Override
   public long remainder(long instant) {
      return super.remainder(instant + 259200000L);
   }

   @Override
   public int minValue() {
      return 1;
   }

   @Override
   public long roundFloor(long instant) {
      // The shift is undone after flooring: if the base floors to a boundary B, an instant one day
      // before B moves to two days past B, floors to B, and B minus three days is returned.
      return super.roundFloor(instant + 259200000L) - 259200000L;
   }

   @Override
   public int maxValueAt(long instant) {
      int year = this.chronology.getWeekyear(instant);
      return this.chronology.getWeeksInYear(year);
   }

   @Override
   public DurationUnit rangeDurationField() {
      return this.chronology.weekyearsField;
   }

   @Override
   public int maxValueForSet(long instant, int weekyear) {
      // Any value of 52 or less returns 52 without asking the chronology; above 52, the weekyear
      // of the instant decides, giving that year's count of weeks.
      if (weekyear > 52) {
         int targetWeek = this.chronology.getWeekyear(instant);
         return this.chronology.getWeeksInYear(targetWeek);
      } else {
         return 52;
      }
   }
}
