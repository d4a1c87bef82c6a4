package com.zenbelor.core.util

import android.os.SystemClock

/**
 * Uses elapsedRealtime, which keeps counting through deep sleep and ignores wall-clock changes.
 */
class Stopwatch {
    // Instance variables
    // We keep track of the intervals.
    // We also keep track if the timer has started and for how long.
    private var intervals: MutableList<Long> = mutableListOf()
    private var startTime: Long? = null

    /**
     * Example: a finished 3000 ms interval plus 500 ms running gives 3500.
     */
    fun getElapsedTime() = (startTime?.let { SystemClock.elapsedRealtime() - it } ?: 0L) + intervals.sum()

    // Method that starts the stopwatch
    fun start() {
        // If the timer has not started...
        if (startTime == null) {
            // Start it
            startTime = SystemClock.elapsedRealtime()
        }
    }

    // Method that stops the stopwatch
    fun stop() {
        // Calling stop when not running adds nothing.
        SystemClock.elapsedRealtime().let {
            // If the timer has started...
            startTime?.let { start ->
                // Add the interval between the start and end and add it to the
                // collective intervals
                intervals.add(it - start)
            }
            // Set the start time to null because it isn't started
            startTime = null
        }
    }
}
