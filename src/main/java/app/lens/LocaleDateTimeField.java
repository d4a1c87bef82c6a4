package app.lens;

import com.belrorix.camerakit.internal.BasicChronology;
import app.lens.DateTimeFieldType;
import com.belrorix.camerakit.internal.IllegalFieldValueException;

import java.util.Locale;

public final class LocaleDateTimeField extends PreciseDurationField {
    public final BasicChronology field;

    public LocaleDateTimeField(final BasicChronology field, final Duration baseDuration) {
        super(DateTimeFieldType.DAY_OF_WEEK, baseDuration);
        this.field = field;
    }

    @Override
    public int getMaximumTextLength(final Locale locale) {
        return LocaleSymbols.forLocale(locale).maxWeekdayLength;
    }

    @Override
    public String getAsShortText(final int dayOfWeek, final Locale locale) {
        return LocaleSymbols.forLocale(locale).shortWeekdays[dayOfWeek];
    }

    @Override
    public String getAsText(final int dayOfWeek, final Locale locale) {
        return LocaleSymbols.forLocale(locale).weekdays[dayOfWeek];
    }

    @Override
    public int get(final long instant) {
        return field.getDayOfWeek(instant);
    }

    @Override
    public int getMaximumValue() {
        return 7;
    }

    @Override
    public int convertText(final String dayOfWeekText, final Locale locale) {
        final Integer dayOfWeek = LocaleSymbols.forLocale(locale).weekdayIndex.get(dayOfWeekText);
        if (dayOfWeek != null) {
            return dayOfWeek;
        }
        throw new IllegalFieldValueException(DateTimeFieldType.DAY_OF_WEEK, dayOfWeekText);
    }

    @Override
    public int getMinimumValue() {
        return 1;
    }

    @Override
    public Duration getRangeDurationField() {
        return field.weeks;
    }
}
