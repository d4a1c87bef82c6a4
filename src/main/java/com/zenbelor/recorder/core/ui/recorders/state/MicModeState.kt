/*
 * Holds two mode flags, one of them mutable, plus an optional FilterEffect, and passes them
 * through a Parcel in write order.
 */
package com.zenbelor.recorder.core.ui.recorders.state

import android.os.Parcel
import android.os.Parcelable
import com.zenbelor.recorder.core.ui.menus.filters.provider.FilterProvider

data class MicModeState(
	val isEnabled: Boolean,
	var hasBeenEnabled: Boolean = false,
	val previousFilter: FilterProvider.FilterEffect? = null
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(if (isEnabled) 1 else 0)
		dest.writeInt(if (hasBeenEnabled) 1 else 0)
		// writeParcelable records null itself. The reader passes this class's loader so that
		// readParcelable can create the stored FilterEffect, or return null.
		dest.writeParcelable(previousFilter, flags)
	}

	companion object CREATOR : Parcelable.Creator<MicModeState> {
		override fun createFromParcel(parcel: Parcel): MicModeState {
			return MicModeState(
				isEnabled = parcel.readInt() != 0,
				hasBeenEnabled = parcel.readInt() != 0,
				previousFilter = parcel.readParcelable<FilterProvider.FilterEffect>(MicModeState::class.java.classLoader)
			)
		}

		override fun newArray(size: Int): Array<MicModeState?> = arrayOfNulls(size)
	}
}
