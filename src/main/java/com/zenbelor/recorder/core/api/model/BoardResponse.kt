/*
 * Wraps an update time and a list of board decorations as a Parcelable. The list goes into the
 * Parcel as a count followed by each board's own fields, and createFromParcel rebuilds the list
 * from that count.
 */
package com.zenbelor.recorder.core.api.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class BoardResponse(
    val updatedAt: Date,
    val boards: List<BoardDecoration>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            updatedAt.let { writeSerializable(updatedAt) }
            writeInt(boards.size)
            boards.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BoardResponse> {
        override fun createFromParcel(parcel: Parcel): BoardResponse {
            // The cast throws if the first value read back is not a Date.
            val updatedAt = parcel.readSerializable() as Date
            val size = parcel.readInt()
            val boardResponses = MutableList(size) { BoardDecoration.CREATOR.createFromParcel(parcel) }
            return BoardResponse(updatedAt, boardResponses)
        }

        override fun newArray(size: Int): Array<BoardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
