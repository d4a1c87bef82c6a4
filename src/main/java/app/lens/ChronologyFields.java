/*
 * Holds a chronology's field types and durations in public, mutable slots that may each be null.
 * The two static checks let callers test a slot without a separate null check, treating an unset
 * slot as unsupported.
 */
package app.lens;

public final class ChronologyFields {
	public DateTimeFieldType centuryOfEra;
	public DateTimeFieldType yearOfCentury;
	public DateTimeFieldType yearOfEra;
	public DateTimeFieldType weekyearOfCentury;

	public Duration millisDuration;
	public Duration secondsDuration;
	public Duration minutesDuration;
	public Duration hoursDuration;
	public Duration weeksDuration;

	public Duration halfdaysDuration;
	public DateTimeFieldType hourOfDay;
	public DateTimeFieldType minuteOfHour;
	public DateTimeFieldType secondOfMinute;
	public DateTimeFieldType millisOfSecond;
	public DateTimeFieldType millisOfDay;
	public DateTimeFieldType halfdayOfDay;

	public Duration daysDuration;
	public DateTimeFieldType secondOfDay;
	public DateTimeFieldType minuteOfDay;
	public DateTimeFieldType hourOfHalfday;
	public DateTimeFieldType clockhourOfDay;
	public DateTimeFieldType clockhourOfHalfday;

	public Duration weekyearsDuration;
	public DateTimeFieldType dayOfWeek;
	public DateTimeFieldType dayOfMonth;
	public DateTimeFieldType weekOfWeekyear;

	public Duration monthsDuration;
	public DateTimeFieldType monthOfYear;
	public DateTimeFieldType dayOfWeekLocal;
	public DateTimeFieldType dayOfYearLocal;
	public DateTimeFieldType monthOfYearLocal;
	public DateTimeFieldType weekyearLocal;

	public Duration yearsDuration;
	public Duration centuriesDuration;

	public Duration eraDuration;

	/**
	 * Returns false for null without calling isSupported, so an unassigned field slot reads as
	 * unsupported.
	 */
	public static boolean isFieldSupported(DateTimeFieldType field) {
		return field != null && field.isSupported();
	}

	/**
	 * Same rule as isFieldSupported: a null duration counts as unsupported.
	 */
	public static boolean isDurationSupported(Duration duration) {
		return duration != null && duration.isSupported();
	}
}
