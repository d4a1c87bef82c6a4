/*
 * Gives each thread its own DateFormat, because a single DateFormat instance is not safe to share
 * across threads.
 */
package app.lens;

import java.text.DateFormat;

public abstract class DateFormats {
    public static final ThreadLocal<DateFormat> DATE_FORMAT = new DateFormatThreadLocal();
}
