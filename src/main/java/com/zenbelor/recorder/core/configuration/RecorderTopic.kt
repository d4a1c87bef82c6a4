/*
 * Title and message pair, parcelled as two strings with the title first.
 */
package com.zenbelor.recorder.core.configuration

import android.os.Parcel
import android.os.Parcelable

data class RecorderTopic(
    val title: String,
    val message: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RecorderTopic> {
        /**
         * The !! throws if either string was written as null. Reads follow writeToParcel's
         * title-then-message order.
         */
        override fun createFromParcel(source: Parcel) =
            RecorderTopic(source.readString()!!, source.readString()!!)

        override fun newArray(size: Int): Array<RecorderTopic?> = arrayOfNulls(size)
    }


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
    }
}
