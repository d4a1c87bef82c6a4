/*
 * Bundles four feature switches: sharing, trimming, transcoding and video editing. Each is
 * parcelled as a 1/0 int in declaration order. None of them has a default, so every flag must be
 * supplied when the state is built.
 */
package com.zenbelor.recorder.core.ui.review.state

import android.os.Parcel
import android.os.Parcelable

data class ReviewFeaturesState(
  val isShareEnabled: Boolean,
  val canTrim: Boolean,
  val canTranscode: Boolean,
  val allowVideoEditing: Boolean
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeInt(if (isShareEnabled) 1 else 0)
    out.writeInt(if (canTrim) 1 else 0)
    out.writeInt(if (canTranscode) 1 else 0)
    out.writeInt(if (allowVideoEditing) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ReviewFeaturesState> =
      object : Parcelable.Creator<ReviewFeaturesState> {
        override fun createFromParcel(parcel: Parcel): ReviewFeaturesState {
          // Arguments are evaluated top to bottom, which matches the write sequence. Any nonzero
          // int reads as true.
          return ReviewFeaturesState(
            isShareEnabled = parcel.readInt() != 0,
            canTrim = parcel.readInt() != 0,
            canTranscode = parcel.readInt() != 0,
            allowVideoEditing = parcel.readInt() != 0
          )
        }

        // Returns a null-filled array of the requested size for the Parcelable machinery to fill.
        override fun newArray(size: Int): Array<ReviewFeaturesState?> {
          return arrayOfNulls(size)
        }
      }
  }
}
