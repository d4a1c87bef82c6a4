/*
 * Pairs a playing flag with an interacting flag and parcels both as 1/0 ints, isPlaying first.
 */
package com.zenbelor.recorder.core.ui.review.state

import android.os.Parcel
import android.os.Parcelable

data class PlayingState(
  val isPlaying: Boolean = false,
  val isInteracting: Boolean = false
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeInt(if (isPlaying) 1 else 0)
    out.writeInt(if (isInteracting) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PlayingState> = object : Parcelable.Creator<PlayingState> {
      override fun createFromParcel(parcel: Parcel): PlayingState {
        // The values are read positionally in write order, and any nonzero int becomes true.
        return PlayingState(
          parcel.readInt() != 0,
          parcel.readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<PlayingState?> {
        return arrayOfNulls(size)
      }
    }
  }
}
