/*
 * Wraps an update time and a list of frame decorations as a Parcelable. It writes the time as a
 * Serializable, then the list size, then each frame in list order.
 */
package com.zenbelor.recorder.core.api.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class FrameResponse(
    val updatedAt: Date,
    val frames: List<FrameDecoration>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            updatedAt.let { writeSerializable(it) }
            writeInt(frames.size)
            frames.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FrameResponse> {
        override fun createFromParcel(parcel: Parcel): FrameResponse {
            val updatedAt = parcel.readSerializable() as Date
            val size = parcel.readInt()
            // The size read back decides how many frames are parsed; for example, a written size
            // of 2 reads two FrameDecoration blocks in sequence.
            val frameResponse =
                MutableList(size) { FrameDecoration.CREATOR.createFromParcel(parcel) }
            return FrameResponse(updatedAt, frameResponse)
        }

        override fun newArray(size: Int): Array<FrameResponse?> {
            return arrayOfNulls(size)
        }
    }

}
