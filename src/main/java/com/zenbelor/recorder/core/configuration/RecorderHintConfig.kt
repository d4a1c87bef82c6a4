/*
 * Bundles up to four optional hint texts, for recording, review, plural review and photo, and
 * makes them Parcelable. Each hint is written as a 0/1 presence flag, followed by its
 * RecorderHintText fields when present. The creator reads them back in the same fixed order.
 */
package com.zenbelor.recorder.core.configuration

import android.os.Parcel
import android.os.Parcelable

data class RecorderHintConfig(
    val recordHint: RecorderHintText? = null,
    val reviewHint: RecorderHintText? = null,
    val pluralReviewHint: RecorderHintText? = null,
    val photoHint: RecorderHintText? = null
) : Parcelable {

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<RecorderHintConfig> {
        override fun createFromParcel(parcel: Parcel): RecorderHintConfig {
            // Reads must follow writeToParcel exactly: record, review, plural review, then photo,
            // with each flag read before its payload. Otherwise every later field shifts.
            return RecorderHintConfig(
                recordHint = if (parcel.readInt() == 0) null else RecorderHintText.CREATOR.createFromParcel(
                    parcel
                ),
                reviewHint = if (parcel.readInt() == 0) null else RecorderHintText.CREATOR.createFromParcel(
                    parcel
                ),
                pluralReviewHint = if (parcel.readInt() == 0) null else RecorderHintText.CREATOR.createFromParcel(
                    parcel
                ),
                photoHint = if (parcel.readInt() == 0) null
                else RecorderHintText.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RecorderHintConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, a config holding only photoHint writes 0, 0, 0, 1, then photoHint's own
        // ints.
        when (recordHint) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                recordHint.writeToParcel(out, flags)
            }
        }

        when (reviewHint) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                reviewHint.writeToParcel(out, flags)
            }
        }

        when (pluralReviewHint) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                pluralReviewHint.writeToParcel(out, flags)
            }
        }

        when (photoHint) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                photoHint.writeToParcel(out, flags)
            }
        }
    }
}
