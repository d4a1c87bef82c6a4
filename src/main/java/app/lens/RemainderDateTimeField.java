/*
 * Date-time field whose value counts the whole units that fit in the enclosing range. The
 * constructor rejects range fields that are not precise and ranges smaller than 2.
 */
package app.lens;

import com.belrorix.camerakit.internal.Chronology;

/**
 * Precisely calculates remainder integer duration fields. The values
 * returns range from from 0 to ( (max value of range duration / precise field
 * duration) - 1).
 */
public class RemainderDateTimeField extends PreciseDurationField {

  public final int range;
  public final Duration rangeField;

  public RemainderDateTimeField(Chronology chronology,
      Duration durationField, Duration rangeField) {
    super(chronology, durationField);
    if (!rangeField.isPrecise()) {
      throw new IllegalArgumentException("Range duration field must be precise");
    }
    // For example, a minute unit inside an hour range gives range 60, so values run from 0 to 59.
    range = (int) (rangeField.getUnitMillis() / getUnitMillis());
    if (range < 2) {
      throw new IllegalArgumentException("The effective range must be at least 2");
    }
    this.rangeField = rangeField;
  }

  @Override
  public int get(long instant) {
    if (instant >= 0) {
      return (int) ((instant / unitMillis) % range);
    } else {
      // Negative instants are shifted by one before dividing so the result stays in 0..range-1;
      // with unit 1000 and range 60, instant -1 gives 59 + 0 = 59, and instant -1001 gives 59 +
      // (-1) = 58.
      return range - 1 + (int) (((instant + 1) / unitMillis) % range);
    }
  }

  @Override
  public long set(long instant, int value) {
    // The value is checked against 0..range-1 before the instant is adjusted.
    ExactMath.checkInRange
      (this, value, 0, getMaximumValue());
    // Moves the instant by whole units to reach the value; for example, going from 10 to 15 adds
    // five units, and the rest of the instant stays the same.
    return instant + (value - get(instant)) * unitMillis;
  }

  @Override
  public int getMaximumValue() {
    return range - 1;
  }

  @Override
  public Duration getRangeDurationField() {
    return rangeField;
  }
}
