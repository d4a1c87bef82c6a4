/*
 * Parcels a mood's name and optional update date; the date goes through Java serialization, so a
 * null date round-trips as null.
 */
package com.zenbelor.model.music

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2
import java.util.Date

data class MoodAttributes(
    val name: String,
    @c_2("updated_at")
    val date: Date?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(name)
            writeSerializable(date)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoodAttributes> = MoodAttributes.Creator()
    }

    class Creator : Parcelable.Creator<MoodAttributes> {
        override fun createFromParcel(parcel: Parcel): MoodAttributes {
            // Name is read before date, matching writeToParcel.
            val name = parcel.readString()
            // readSerializable returns null when null was written, so the nullable cast keeps a
            // missing date valid.
            val date = parcel.readSerializable() as Date?
            return MoodAttributes(name, date)
        }

        override fun newArray(size: Int): Array<MoodAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
