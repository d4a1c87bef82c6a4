/*
 * Holds import flags and an optional progress value, and writes them to and reads them from a
 * Parcel by hand. createFromParcel must read the fields in exactly the order writeToParcel writes
 * them.
 */
package com.zenbelor.recorder.core.ui.recorders.state

import android.os.Parcel
import android.os.Parcelable

data class ImportState(
	val importPhotos: Boolean = false,
	val importVideos: Boolean = false,
	val importProgress: Float? = null,
	val importingSelfie: Boolean = false
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(if (importPhotos) 1 else 0)
		dest.writeInt(if (importVideos) 1 else 0)
		// A nullable float is written as a 1/0 marker, followed by the value only when it is
		// present, so null takes a single int.
		if (importProgress != null) {
			dest.writeInt(1)
			dest.writeFloat(importProgress)
		} else {
			dest.writeInt(0)
		}
		dest.writeInt(if (importingSelfie) 1 else 0)
	}

	companion object CREATOR : Parcelable.Creator<ImportState> {
		override fun createFromParcel(parcel: Parcel): ImportState {
			return ImportState(
				importPhotos = parcel.readInt() != 0,
				importVideos = parcel.readInt() != 0,
				importProgress = if (parcel.readInt() == 0) null else parcel.readFloat(),
				importingSelfie = parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<ImportState?> = arrayOfNulls(size)
	}
}
