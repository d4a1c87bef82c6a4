package app.lens;

import com.belrorix.camerakit.internal.DateTimeZone;
import com.belrorix.camerakit.internal.FieldUtils;
import com.belrorix.camerakit.internal.IllegalFieldValueException;
import com.belrorix.camerakit.internal.IllegalInstantException;

import java.util.Locale;

public final class ZonedDateTimeField extends BaseDateTimeField {

    public final DateTimeZone zone;

    public final DateTimeField wrappedField;

    public final boolean isPreciseDuration;

    public final DurationField durationField;

    public final DurationField rangeDurationField;

    public final DurationField leapDurationField;

    public ZonedDateTimeField(
            DateTimeField field, DateTimeZone zone, DurationField durationField,
            DurationField rangeField, DurationField leapField) {
        super(field.i());
        if (!(field.j())) {
            throw new IllegalArgumentException();
        }
        wrappedField = field;
        this.zone = zone;
        this.durationField = durationField;
        isPreciseDuration = FieldUtils.a(durationField);
        this.rangeDurationField = rangeField;
        this.leapDurationField = leapField;
    }

    public int a(long instant) {
        instant = zone.a(instant);
        return wrappedField.a(instant);
    }

    public int a(Locale locale) {
        return wrappedField.a(locale);
    }

    public long a(long instant, int value) {
        if (isPreciseDuration) {
            int offset = getZoneOffset(instant);
            return wrappedField.a(instant + offset, value) - offset;
        } else {
            long localInstant = zone.a(instant);
            localInstant = wrappedField.a(localInstant, value);
            return zone.a(localInstant, false, instant);
        }
    }

    public long a(long instant, String text, Locale locale) {
        long localInstant = zone.a(instant);
        localInstant = wrappedField.a(localInstant, text, locale);
        return zone.a(localInstant, false, instant);
    }

    public String a(int value, Locale locale) {
        return wrappedField.a(value, locale);
    }

    public String a(long instant, Locale locale) {
        instant = zone.a(instant);
        return wrappedField.a(instant, locale);
    }

    public final DurationField a() {
        return durationField;
    }

    public String b(int value, Locale locale) {
        return wrappedField.b(value, locale);
    }

    public String b(long instant, Locale locale) {
        instant = zone.a(instant);
        return wrappedField.b(instant, locale);
    }

    public final DurationField b() {
        return leapDurationField;
    }

    public boolean b(long instant) {
        instant = zone.a(instant);
        return wrappedField.b(instant);
    }

    public long b(long instant, int value) {
        long localInstant = zone.a(instant);
        localInstant = wrappedField.b(localInstant, value);
        long result = zone.a(localInstant, false, instant);
        if (a(result) != value) {
            IllegalArgumentException cause =
                    new IllegalInstantException(localInstant, zone.p);
            IllegalArgumentException exception = new IllegalFieldValueException(
                    wrappedField.i(), Integer.valueOf(value), cause.getMessage());
            exception.initCause(cause);
            throw exception;
        }
        return result;
    }

    public int c() {
        return wrappedField.c();
    }

    public long c(long instant) {
        instant = zone.a(instant);
        return wrappedField.c(instant);
    }

    public int d() {
        return wrappedField.d();
    }

    public long d(long instant) {
        if (isPreciseDuration) {
            int offset = getZoneOffset(instant);
            return wrappedField.d(instant + offset) - offset;
        } else {
            long localInstant = zone.a(instant);
            localInstant = wrappedField.d(localInstant);
            return zone.a(localInstant, false, instant);
        }
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object instanceof ZonedDateTimeField) {
            ZonedDateTimeField other = (ZonedDateTimeField) object;
            return wrappedField.equals(other.wrappedField) &&
                    zone.equals(other.zone) &&
                    durationField.equals(other.durationField) &&
                    rangeDurationField.equals(other.rangeDurationField);
        }
        return false;
    }

    public final DurationField g() {
        return rangeDurationField;
    }

    public int hashCode() {
        return wrappedField.hashCode() ^ zone.hashCode();
    }

    /** Returns the zone offset at the instant, failing if adding it overflows. */
    public final int getZoneOffset(long instant) {
        int offset = zone.c(instant);
        long newInstant = instant + offset;
        if ((instant ^ newInstant) < 0 && (instant ^ offset) >= 0)
            throw new ArithmeticException("Adding time zone offset caused overflow");
        return offset;
    }

}
