/*
 * Bundles a timestamp with a list of board decorations so the whole set can cross a Parcel.
 */
package com.zenbelor.model.boards

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class BoardResponse(
        val updatedAt: Date,
        val boards: List<BoardDecoration>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(updatedAt)
        parcel.writeInt(boards.size)
        boards.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<BoardResponse> {
        override fun createFromParcel(parcel: Parcel): BoardResponse {
            // updatedAt goes through writeSerializable and is cast back to Date; the board count
            // is read before any element, so a written 2 yields two createFromParcel calls and 0
            // yields an empty list.
            return BoardResponse(
                    updatedAt = parcel.readSerializable() as Date,
                    boards = parcel.run { List(readInt()) { BoardDecoration.CREATOR.createFromParcel(parcel) } }
            )
        }
        override fun newArray(size: Int): Array<BoardResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoardResponse> = Creator()
    }
}
