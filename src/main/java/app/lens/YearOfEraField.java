package app.lens;

import com.belrorix.camerakit.internal.CalendarSystem;
import com.belrorix.camerakit.internal.FieldKind;

public final class YearOfEraField extends WrappedDateField {
    public final CalendarSystem chronology;

    public YearOfEraField(DateField dateField, CalendarSystem calendarSystem) {
        super(dateField, FieldKind.YEAR_OF_ERA);
        this.chronology = calendarSystem;
    }

    @Override
    public int getMinimumValue() {
        return 1;
    }

    @Override
    public int getMaximumValue() {
        return this.wrappedField.getMaximumValue();
    }

    @Override
    public DurationUnit getRangeDurationField() {
        return this.chronology.eras;
    }

    @Override
    public int get(long j) {
        int year = this.wrappedField.get(j);
        // Years up to zero are counted upward in the earlier era.
        return year <= 0 ? 1 - year : year;
    }

    @Override
    public long roundCeiling(long j) {
        return this.wrappedField.roundCeiling(j);
    }

    @Override
    public long set(long j, int i) {
        ExactMath.checkInRange(this, i, 1, this.wrappedField.getMaximumValue());
        if (this.chronology.yearOf(j) <= 0) {
            i = 1 - i;
        }
        return this.wrappedField.set(j, i);
    }

    @Override
    public long add(long j, int i) {
        return this.wrappedField.add(j, i);
    }

    @Override
    public long roundFloor(long j) {
        return this.wrappedField.roundFloor(j);
    }
}
