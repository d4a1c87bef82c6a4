/*
 * Carries carousel and lens flags, an optional lens list, an optional selected lens and a nullable
 * string, and writes them to a Parcel in one fixed sequence that the companion reader replays
 * field by field. Each Lens is handed to its own writeToParcel and CREATOR, so any change in that
 * format shifts every field after it.
 */
package com.zenbelor.recorder.core.ui.recorders.state

import android.os.Parcel
import android.os.Parcelable
import com.zenbelor.recorder.core.model.Lens

data class LensState(
	val showCarousel: Boolean,
	val showOpenCarouselButton: Boolean,
	val isAllowed: Boolean,
	val lenses: List<Lens>? = null,
	val selectedLens: Lens?,
	val isSelectedLensApplied: Boolean,
	val recordButtonUri: String?,
	val isBackdrop: Boolean,
	val newLensesAvailable: Boolean,
	val lensApplyingToFrames: Boolean
) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(if (showCarousel) 1 else 0)
		dest.writeInt(if (showOpenCarouselButton) 1 else 0)
		dest.writeInt(if (isAllowed) 1 else 0)
		// Presence flag, then size and each lens
		if (lenses == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(lenses.size)
			for (lens in lenses) {
				lens.writeToParcel(dest, flags)
			}
		}
		// The selected lens uses the same marker scheme as the list: a 1 followed by the lens, or
		// a lone 0 for null.
		selectedLens?.let {
			dest.writeInt(1)
			it.writeToParcel(dest, flags)
		} ?: dest.writeInt(0)
		dest.writeInt(if (isSelectedLensApplied) 1 else 0)
		dest.writeString(recordButtonUri)
		dest.writeInt(if (isBackdrop) 1 else 0)
		dest.writeInt(if (newLensesAvailable) 1 else 0)
		dest.writeInt(if (lensApplyingToFrames) 1 else 0)
	}

	companion object CREATOR : Parcelable.Creator<LensState> {
		override fun createFromParcel(parcel: Parcel): LensState {
			// The lens list is read as a marker, then a count, then that many lenses. For example,
			// marker 1 with size 2 gives two createFromParcel calls, and size 0 gives an empty
			// list rather than null.
			return LensState(
				showCarousel = parcel.readInt() != 0,
				showOpenCarouselButton = parcel.readInt() != 0,
				isAllowed = parcel.readInt() != 0,
				lenses = if (parcel.readInt() == 0) null else parcel.readInt().let { listSize ->
					List(listSize) { Lens.CREATOR.createFromParcel(parcel) }
				},
				selectedLens = if (parcel.readInt() != 0) Lens.CREATOR.createFromParcel(parcel) else null,
				isSelectedLensApplied = parcel.readInt() != 0,
				recordButtonUri = parcel.readString(),
				isBackdrop = parcel.readInt() != 0,
				newLensesAvailable = parcel.readInt() != 0,
				lensApplyingToFrames = parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<LensState?> = arrayOfNulls(size)
	}
}
