package com.zenbelor.recorder.core.extension

import android.text.format.DateUtils

fun roundMillis(millis: Long): Long {
  return roundedMillis(millis)
}

fun toSeconds(millis: Long): Double {
  return millis / 1000.0
}

/**
 * Format time as H:MM:SS or M:SS
 * If [noLeadingZeros] is true, leading zeros are dropped (so :30 instead of 00:30)
 */
fun formatElapsedTime(elapsedMillis: Long, noLeadingZeros: Boolean = false): String {
  // Truncates to whole seconds, so 1999 ms shows as one second.
  val elapsedTime = DateUtils.formatElapsedTime(toSeconds(elapsedMillis).toLong())

  // Example: 30500 ms gives "00:30", shown here as ":30" and otherwise as "0:30".
  return if (noLeadingZeros) {
    when {
      elapsedTime.startsWith(":") -> elapsedTime
      elapsedTime.startsWith("00") -> elapsedTime.removePrefix("00")
      else -> elapsedTime.removePrefix("0")
    }
  } else {
    when {
      elapsedTime.startsWith("0:") -> elapsedTime
      else -> elapsedTime.removePrefix("0")
    }
  }
}
