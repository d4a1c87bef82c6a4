/*
 * Holds whether to show the text hint and the next-step hint, three optional int hint values and a
 * maximum duration, and writes them to a Parcel in declaration order. Each nullable int is
 * preceded by a 1/0 presence flag, so a null takes one int and a value takes two.
 */
package com.zenbelor.recorder.core.ui.recorders.state

import android.os.Parcel
import android.os.Parcelable

data class RecordHintState(
    val showTextHint: Boolean,
    val showNextStepHint: Boolean,
    val stepHint: Int?,
    val hintHeader: Int?,
    val hintBody: Int?,
    val maxDurationMilliseconds: Long
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Example: showTextHint true, showNextStepHint false, stepHint null, hintHeader 5 and hintBody
     * null write 1, 0, 0, 1, 5, 0, then the long.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (showTextHint) 1 else 0)
        out.writeInt(if (showNextStepHint) 1 else 0)
        if (stepHint == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(stepHint)
        }
        if (hintHeader == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(hintHeader)
        }
        if (hintBody == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(hintBody)
        }
        out.writeLong(maxDurationMilliseconds)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecordHintState> {
            // Each nullable field reads its flag first and the value only when the flag is
            // nonzero. Kotlin evaluates the constructor arguments left to right, so the reads
            // follow the write order.
            override fun createFromParcel(parcel: Parcel) = RecordHintState(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readLong()
            )
            override fun newArray(size: Int) = arrayOfNulls<RecordHintState?>(size)
        }
    }
}
