/*
 * Describes one hint as optional string resource ids plus a show count, and parcels it by hand.
 * numberOfTimesToShow is written as a plain int. Each nullable id is written as a 0/1 flag,
 * followed by the id only when present, and the creator reads the same sequence back.
 */
package com.zenbelor.recorder.core.configuration

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
data class RecorderHintText(
    val numberOfTimesToShow: Int = ALWAYS_SHOW,
    @StringRes val hintHeader: Int?,
    @StringRes val hintStepText: Int? = null,
    @StringRes val hintBody: Int? = null,
    @StringRes val accHintBody: Int? = null
) : Parcelable {

    companion object {
        /**
         * Named default count, while the constructor defaults numberOfTimesToShow to ALWAYS_SHOW
         * instead.
         */
        const val DEFAULT_NUMBER_OF_TIMES_TO_SHOW = 3

        /**
         * Default value for numberOfTimesToShow, kept negative so it lies outside the range of a
         * count.
         */
        const val ALWAYS_SHOW = -1

        @JvmField
        val CREATOR: Parcelable.Creator<RecorderHintText> = object : Parcelable.Creator<RecorderHintText> {
            override fun createFromParcel(parcel: Parcel): RecorderHintText {
                // Each flag must be read before its id. For example, a header id 5 with all other
                // ids null arrives as n, 1, 5, 0, 0, 0.
                return RecorderHintText(
                    numberOfTimesToShow = parcel.readInt(),
                    hintHeader = if (parcel.readInt() == 0) null else parcel.readInt(),
                    hintStepText = if (parcel.readInt() == 0) null else parcel.readInt(),
                    hintBody = if (parcel.readInt() == 0) null else parcel.readInt(),
                    accHintBody = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RecorderHintText?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count is non-null, so no presence flag precedes it.
        out.writeInt(numberOfTimesToShow)
        when (hintHeader) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(hintHeader)
            }
        }

        when (hintStepText) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(hintStepText)
            }
        }

        when (hintBody) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(hintBody)
            }
        }

        when (accHintBody) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(accHintBody)
            }
        }
    }
}
