/*
 * Holds the selected camera facing together with the time of the last accepted switch, so that
 * switching can be throttled and the state can survive being parcelled. afterAttemptedSwitch flips
 * FRONT and BACK only when at least SWITCH_CAMERA_THROTTLE_TIME_MS has passed since
 * lastSwitchTime, and otherwise returns the same instance. writeToParcel stores the enum name and
 * then the timestamp, and FacingCreator reads them back in that same order.
 */
package com.zenbelor.recorder.core.ui.recorders.state

import android.os.Parcel
import android.os.Parcelable
import com.zenbelor.recorder.core.configuration.CameraFacing

data class ThrottledCameraFacing(
    val facing: CameraFacing,
    val lastSwitchTime: Long = 0,
) : Parcelable {

    /**
     * Returns a copy facing the opposite camera, unless the last switch happened
     * less than SWITCH_CAMERA_THROTTLE_TIME_MS ago, in which case this instance is returned.
     */
    fun afterAttemptedSwitch(): ThrottledCameraFacing {
        val currentTimeMillis = System.currentTimeMillis()
        val newFacing = if (facing == CameraFacing.FRONT) {
            CameraFacing.BACK
        } else {
            CameraFacing.FRONT
        }
        // With the default lastSwitchTime of 0 the first attempt passes; after a switch at 10_000,
        // an attempt at 10_900 (900 < 950) returns this, and one at 10_950 switches.
        return if (currentTimeMillis - lastSwitchTime >= SWITCH_CAMERA_THROTTLE_TIME_MS) {
            copy(
                facing = newFacing,
                lastSwitchTime = currentTimeMillis,
            )
        } else {
            this
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by name, so createFromParcel's valueOf needs the same constant names,
        // and the write order here must match the read order there.
        out.writeString(facing.name)
        out.writeLong(lastSwitchTime)
    }

    companion object {
        private const val SWITCH_CAMERA_THROTTLE_TIME_MS = 950L

        @JvmField
        val CREATOR: Parcelable.Creator<ThrottledCameraFacing> = FacingCreator()

        private class FacingCreator : Parcelable.Creator<ThrottledCameraFacing> {
            override fun createFromParcel(parcel: Parcel) =
                ThrottledCameraFacing(
                    CameraFacing.valueOf(parcel.readString()!!),
                    parcel.readLong(),
                )

            override fun newArray(size: Int): Array<ThrottledCameraFacing?> =
                arrayOfNulls(size)
        }
    }
}
