/*
 * Builds a spoken form of a duration for accessibility. It splits the clock-style text from
 * DateUtils into hours, minutes and seconds, then fills each number into a localized unit
 * template.
 */
package com.zenbelor.recorder.core.extension

import android.content.Context
import android.text.TextUtils
import android.text.format.DateUtils
import com.zenbelor.recorder.core.R
import java.util.concurrent.TimeUnit

/**
 * The receiver unit says how millis is read: with MILLISECONDS, 3725000 becomes 3725 s, which
 * formats as 1:02:05 and parses to [1, 2, 5].
 */
fun TimeUnit.formatElapsedTimeAccessible(context: Context, millis: Long): String =
    DateUtils.formatElapsedTime(toSeconds(millis))
        .split(":".toRegex())
        .dropLastWhile { it.isEmpty() }
        .mapNotNull { it.toIntOrNull() }
        .let { list ->
            val timeStringParts = mutableListOf<String>()
            with(context) {
                val hour = getString(R.string.acc_elapsed_time_hours)
                val minute = getString(R.string.acc_elapsed_time_minutes)
                val second = getString(R.string.acc_elapsed_time_seconds)
                // Three parts are read as hours, minutes and seconds, and two or more as minutes
                // and seconds; fewer parts leave the list empty, so the result is an empty string.
                when (list.size) {
                    3 -> {
                        timeStringParts.add(String.formatSafely(hour, list[0]))
                        timeStringParts.add(String.formatSafely(minute, list[1]))
                        timeStringParts.add(String.formatSafely(second, list[2]))
                    }
                    in (2..Int.MAX_VALUE) -> {
                        timeStringParts.add(String.formatSafely(minute, list[0]))
                        timeStringParts.add(String.formatSafely(second, list[1]))
                    }
                    else -> {
                        timeStringParts
                    }
                }
            }
            TextUtils.join(" ", timeStringParts)
        }
