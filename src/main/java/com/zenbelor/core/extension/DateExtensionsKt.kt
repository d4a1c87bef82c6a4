/*
 * Formats dates relative to now: recent ones as time-ago text, older ones as a long localized
 * date.
 */
package com.zenbelor.core.extension

import android.content.Context
import android.text.format.DateFormat
import com.zenbelor.core.util.DateUtils
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

fun Date.toRelativeOrLongDate(context: Context): String {
    val diff = Date().time - this.time
    val days = TimeUnit.MILLISECONDS.toDays(diff)
    // Days are whole and truncated, so 6 days 23 hours counts as 6 and stays relative. Future
    // dates give negative days and also take this branch.
    return if (days < 7) {
        DateUtils.dateToTimeAgo(context, this)
    } else {
        DateFormat.getLongDateFormat(context).format(this)
    }
}

@Suppress("MagicNumber")
fun Date.toTimeAgo(context: Context): String {
    val studentTimeZone: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    // The UTC zone doesn't change epoch millis, so this is now minus the date in seconds. A date
    // 90000 ms earlier gives 90.
    val unixTime = (studentTimeZone.time.time - this.time) / 1000

    return when {
        // Future dates give an empty string.
        unixTime < 0 -> {
            ""
        }
        else -> {
            DateUtils.TimeAgoPlural.formatElapsedTime(context, unixTime, false)
        }
    }
}
