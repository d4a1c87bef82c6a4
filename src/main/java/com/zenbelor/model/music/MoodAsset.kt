/*
 * Makes a mood entry Parcelable: its id and type are written first, then MoodAttributes and
 * MoodRelationships append their own fields to the same Parcel.
 */
package com.zenbelor.model.music

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class MoodAsset(
    val id: String,
    val type: String,
    @c_2("attributes")
    val moodAttributes: MoodAttributes,
    @c_2("relationships")
    val moodRelationships: MoodRelationships) : Parcelable {

    override fun describeContents() = 0


    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(type)
            moodAttributes.writeToParcel(out, flags)
            moodRelationships.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoodAsset> = MoodAsset.Creator()
    }

    class Creator : Parcelable.Creator<MoodAsset> {
        /**
         * Reads fields in the exact write order; changing either sequence alone misaligns
         * everything read after it.
         */
        override fun createFromParcel(parcel: Parcel) = MoodAsset(parcel.readString(), parcel.readString(), MoodAttributes.CREATOR.createFromParcel(parcel),
            MoodRelationships.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<MoodAsset?> {
            return arrayOfNulls(size)
        }
    }
}
