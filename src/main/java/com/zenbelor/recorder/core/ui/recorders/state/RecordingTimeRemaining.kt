/*
 * Holds a remaining time in milliseconds with two alert flags and an infinite flag, and writes
 * them to a Parcel as one long followed by three ints (1 for true, 0 for false). The creator reads
 * the same four values back in the same order, so writeToParcel and createFromParcel must change
 * together.
 */
package com.zenbelor.recorder.core.ui.recorders.state

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class RecordingTimeRemaining(var millis: Long, var showAlertButtonColor: Boolean, var showAlertTimerColor: Boolean, val isInfinite: Boolean) :
    Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecordingTimeRemaining> = RecordingTimeRemainingCreator()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    @SuppressLint("ParcelClassLoader")
    private class RecordingTimeRemainingCreator : Parcelable.Creator<RecordingTimeRemaining> {
        override fun createFromParcel(source: Parcel?): RecordingTimeRemaining {
            // A null Parcel throws NullPointerException here, and writeToParcel has the same
            // assertion.
            source!!
            return RecordingTimeRemaining(
                millis = source.readLong(),
                showAlertButtonColor = source.readInt() != 0,
                showAlertTimerColor = source.readInt() != 0,
                isInfinite = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RecordingTimeRemaining?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!

        dest.writeLong(millis)
        dest.writeInt(if (showAlertButtonColor) 1 else 0)
        dest.writeInt(if (showAlertTimerColor) 1 else 0)
        dest.writeInt(if (isInfinite) 1 else 0)
    }
}
