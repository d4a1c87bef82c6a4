/*
 * Bundles a timestamp with a list of frame decorations so the whole set can cross a Parcel.
 */
package com.zenbelor.model.frames

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class FrameResponse(
        val updatedAt: Date,
        val frames: List<FrameDecoration>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(updatedAt)
        parcel.writeInt(frames.size)
        frames.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<FrameResponse> {
        override fun createFromParcel(parcel: Parcel): FrameResponse {
            // updatedAt goes through writeSerializable and is cast back to Date; the frame count
            // is read before any element, so a written 3 yields three createFromParcel calls and 0
            // yields an empty list.
            return FrameResponse(
                    updatedAt = parcel.readSerializable() as Date,
                    frames = parcel.run { List(readInt()) { FrameDecoration.CREATOR.createFromParcel(parcel) } }
            )
        }
        override fun newArray(size: Int): Array<FrameResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FrameResponse> = Creator()
    }
}
