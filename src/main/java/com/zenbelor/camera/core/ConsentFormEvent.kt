/*
 * A sealed, parcelable consent event that carries a telemetry key. ConsentAcceptance writes only
 * that key, and CREATOR reads it back in the same order.
 */
package com.zenbelor.camera.core

import android.os.Parcel
import android.os.Parcelable

sealed class ConsentFormEvent(open val telemetryKey: String) : Parcelable {
  class ConsentAcceptance(override val telemetryKey: String) : ConsentFormEvent(telemetryKey) {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.apply {
        writeString(telemetryKey)
      }
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ConsentAcceptance> {
        // The !! throws a NullPointerException if the parcel gives back null instead of a key.
        override fun createFromParcel(parcel: Parcel) = ConsentAcceptance(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ConsentAcceptance>(size)
      }
    }
  }
}
