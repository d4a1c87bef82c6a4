/*
 * Turns times and durations into display text. Elapsed seconds climb the TimeAgoPlural unit ladder
 * to a localized "ago" phrase, and colon-separated strings are reworded with unit resources. A
 * length plus a TimeUnit becomes a clock string; only that clock formatting works without a
 * Context.
 */
package com.zenbelor.core.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.PluralRes;
import androidx.annotation.StringRes;

import com.zenbelor.core.PluralResourceIds;
import com.zenbelor.core.StringResourceIds;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils
{
    /**
     * Each constant's mMaxAmount is how many of that unit make one of the next, so walking
     * values() in declaration order converts upward; the declaration order must stay as is.
     */
    public enum TimeAgoPlural
    {
        SECONDS(60, PluralResourceIds.seconds, StringResourceIds.seconds_short_format),
        MINUTES(60, PluralResourceIds.minutes, StringResourceIds.minutes_short_format),
        HOURS(24, PluralResourceIds.hours, StringResourceIds.hours_short_format),
        DAYS(30, PluralResourceIds.days, StringResourceIds.days_short_format),
        MONTHS(12, PluralResourceIds.months, StringResourceIds.months_short_format),
        YEARS(Integer.MAX_VALUE, PluralResourceIds.years, StringResourceIds.years_short_format);
        
        private final int mMaxAmount;
        private final int longPluralFormat;
        private final int shortPluralFormat;

        TimeAgoPlural(int maxAmount, @PluralRes int pluralResFormat, @StringRes int shortFormStringRes)
        {
            mMaxAmount = maxAmount;
            longPluralFormat = pluralResFormat;
            shortPluralFormat = shortFormStringRes;
        }

        private boolean fits(long seconds)
        {
            return seconds < mMaxAmount;
        }

        /**
         * Integer division drops partial units: 119 seconds becomes 1 minute.
         */
        private long reduceForNextStep(long secondsAgo)
        {
            return secondsAgo/mMaxAmount;
        }

        /**
         * The long form uses a quantity-aware plural with the count as both selector and argument;
         * the short form fills a plain string.
         */
        public String format(Context context, int amount, boolean longForm)
        {
            if(longForm)
            {
                return context.getResources().getQuantityString(longPluralFormat, amount, amount);
            }
            else
            {
                return context.getString(shortPluralFormat, amount);
            }

        }

        /**
         * Example: 3700 seconds fails SECONDS and becomes 61, fails MINUTES and becomes 1, then
         * fits HOURS, giving the hours text for 1.
         */
        public static String formatElapsedTime(@NonNull Context context, long seconds, boolean longForm)
        {
            for (TimeAgoPlural timeAgoPlural : values())
            {
                if (timeAgoPlural.fits(seconds))
                {
                    return timeAgoPlural.format(context, (int)seconds, longForm);
                }
                else
                {
                    seconds = timeAgoPlural.reduceForNextStep(seconds);
                }
            }
            // Reached only when the year count is at least Integer.MAX_VALUE.
            return YEARS.format(context, (int)seconds, longForm);
        }

        public static String formatElapsedTime(@NonNull Context context, long seconds)
        {
            return formatElapsedTime(context, seconds, true);
        }
    }

    /**
     * The UTC Calendar only supplies the current instant; a Date is milliseconds since the epoch,
     * so the zone doesn't affect the difference.
     */
    public static String formatTimeAgo(@NonNull Context context, @NonNull final Date date)
    {
        Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        Date currentUtc = utcCalendar.getTime();
        // Division truncates toward zero, so a date up to 999 ms ahead yields 0 and shows as zero
        // seconds; anything further ahead returns an empty string.
        long timeSince = (currentUtc.getTime() - date.getTime())/1000;
        if(timeSince < 0)
        {
            return "";
        }

        String timeAgo = TimeAgoPlural.formatElapsedTime(context, timeSince);
        return String.format(context.getString(StringResourceIds.time_ago_format), timeAgo);
    }

    /**
     * Needs exactly one colon: "05:07" fills minutes_seconds_format with "5" and "7", and any
     * other shape returns an empty string.
     */
    public static String formatMinutesSeconds(@NonNull Context context, @NonNull final String minsSeconds) {
        String[] timeParts = minsSeconds.split(":");
        if (timeParts.length != 2) {
            return "";
        }

        return context.getString(StringResourceIds.minutes_seconds_format, stripLeadingZeros(timeParts[0]), stripLeadingZeros(timeParts[1]));
    }

    /**
     * Keeps the final character, so "007" gives "7" and "00" gives "0", not an empty string.
     */
    private static String stripLeadingZeros(final String value) {
        return value.replaceFirst("^0+(?!$)", "");
    }

    public static String formatDuration(final TimeUnit timeUnit, final long duration) {
        return formatClock(timeUnit, duration, false);
    }

    /**
     * Hours are neither padded nor capped: 90000 seconds gives "25:00:00".
     */
    public static String formatClock(final TimeUnit timeUnit, final long duration, final boolean omitUnspecifiedHours) {
        long hours = 0;
        long minutes = 0;
        long seconds = 0;
        
        // Zero or negative input gives "0:00" even when omitUnspecifiedHours is set.
        if (duration <= 0) {
            return String.format("%d:%02d", hours, minutes);
        }

        hours = TimeUnit.HOURS.convert(duration, timeUnit);
        // Leftover minutes are total minutes minus whole hours in minutes, and seconds work the
        // same way; 3725 seconds gives 1, 62 - 60 = 2 and 3725 - 3720 = 5, so "1:02:05".
        minutes = TimeUnit.MINUTES.convert(duration, timeUnit) - TimeUnit.MINUTES.convert(TimeUnit.HOURS.convert(duration, timeUnit), TimeUnit.HOURS);
        seconds = TimeUnit.SECONDS.convert(duration, timeUnit) - TimeUnit.SECONDS.convert(TimeUnit.MINUTES.convert(duration, timeUnit), TimeUnit.MINUTES);

        // A length under a minute then shows padded seconds only: 7 seconds gives "07".
        if (hours==0 && minutes ==0 && omitUnspecifiedHours) {
            return String.format("%02d", seconds);
        }
        
        // Minutes stay unpadded here: 125 seconds gives "2:05".
        if (hours == 0) {
            return String.format("%d:%02d", minutes, seconds);
        } else {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
    }

    /**
     * String.split drops trailing empty parts, so "5:" counts as a single part.
     */
    public static String formatHoursMinutesSeconds(@NonNull final Context context,
                                                   @NonNull final String hoursMinutesSeconds) {
        String[] timeParts = hoursMinutesSeconds.split(":");

        if (timeParts.length == 3) {
            timeParts[0] = context.getString(StringResourceIds.hours_format, stripLeadingZeros(timeParts[0]));
            timeParts[1] = context.getString(StringResourceIds.minutes_format, stripLeadingZeros(timeParts[1]));
            timeParts[2] = context.getString(StringResourceIds.seconds_format, stripLeadingZeros(timeParts[2]));
        } else if (timeParts.length == 2) {
            // A blank or all-zero minutes part leaves only the seconds phrase: ":30" or "00:30"
            // gives the phrase for "30", with the second slot emptied.
            if (timeParts[0] == null || timeParts[0].length() == 0 || stripLeadingZeros(timeParts[0]).equals("0")) {
                timeParts[0] = context.getString(StringResourceIds.seconds_format, stripLeadingZeros(timeParts[1]));
                timeParts[1] = "";
            } else {
                timeParts[0] = context.getString(StringResourceIds.minutes_format, stripLeadingZeros(timeParts[0]));
                timeParts[1] = context.getString(StringResourceIds.seconds_format, stripLeadingZeros(timeParts[1]));
            }
        } else {
            // One part, or more than three, formats only the first element as seconds; any further
            // elements are joined unchanged.
            timeParts[0] = context.getString(StringResourceIds.seconds_format, stripLeadingZeros(timeParts[0]));
        }

        return TextUtils.join(" ", timeParts);
    }
}
