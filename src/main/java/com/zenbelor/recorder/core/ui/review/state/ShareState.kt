/*
 * Carries the recorded video file to share and parcels it by Java serialization of the File, so
 * `createFromParcel` casts the deserialized object back to File.
 */
package com.zenbelor.recorder.core.ui.review.state

import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class ShareState(
  val videoFile: File
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeSerializable(videoFile)
  }

  companion object CREATOR : Parcelable.Creator<ShareState> {
    override fun createFromParcel(parcel: Parcel): ShareState {
      return ShareState(
        parcel.readSerializable() as File
      )
    }

    override fun newArray(size: Int): Array<ShareState?> = arrayOfNulls(size)
  }
}
