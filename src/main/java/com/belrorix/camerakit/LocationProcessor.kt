/*
 * Defines a FrameSource that takes location inputs through subscribe, which returns a Closeable.
 * An Input starts location tracking for a listener under the given TrackingRequirements and also
 * returns a Closeable.
 */
package com.belrorix.camerakit

import android.location.Location
import callback.Consumer
import java.io.Closeable
import java.util.concurrent.TimeUnit

interface LocationProcessor : FrameSource {

    fun subscribe(input: Input): Closeable

    interface Input {

        class TrackingRequirements(
            val updateInterval: Long,

            val updateIntervalTimeUnit: TimeUnit
        ) {
            /**
             * Two requirements are equal only when both the interval and its TimeUnit match, so 1
             * SECONDS and 1000 MILLISECONDS count as different.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (javaClass != other?.javaClass) {
                    return false
                }
                other as TrackingRequirements
                if (updateInterval != other.updateInterval) {
                    return false
                }
                if (updateIntervalTimeUnit != other.updateIntervalTimeUnit) {
                    return false
                }
                return true
            }

            /**
             * Combines the same two fields with multiplier 31, which keeps it consistent with
             * equals.
             */
            override fun hashCode(): Int =
                updateInterval.hashCode() * 31 + updateIntervalTimeUnit.hashCode()

            override fun toString(): String =
                "TrackingRequirements(updateInterval=$updateInterval, updateIntervalTimeUnit=$updateIntervalTimeUnit)"
        }

        fun startTracking(
            trackingRequirements: TrackingRequirements,

            listener: Consumer<Location>
        ): Closeable
    }
}
