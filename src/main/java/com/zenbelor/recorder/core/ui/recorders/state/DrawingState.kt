/*
 * Holds the drawing panel's UI state and parcels it by hand: writeToParcel writes the three flags
 * as 1/0 ints, then the colour int, then the brush, and CREATOR reads them back in that same
 * order.
 */
package com.zenbelor.recorder.core.ui.recorders.state

import android.os.Parcel
import android.os.Parcelable
import com.zenbelor.recorder.core.drawing.Brush

data class DrawingState(
        val isOpen: Boolean,
        val isRainbowPenSelected: Boolean,
        val isRainbowPenAllowed: Boolean,
        val lastSelectedColor: Int,
        val activeBrush: Brush
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Write order must match the read order in createFromParcel, because the parcel stores values
     * by position and not by name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isOpen) 1 else 0)
        dest.writeInt(if (isRainbowPenSelected) 1 else 0)
        dest.writeInt(if (isRainbowPenAllowed) 1 else 0)
        dest.writeInt(lastSelectedColor)
        dest.writeParcelable(activeBrush, flags)
    }
    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DrawingState> {
            override fun createFromParcel(`in`: Parcel): DrawingState {
                return DrawingState(
                        `in`.readInt() != 0,
                        `in`.readInt() != 0,
                        `in`.readInt() != 0,
                        `in`.readInt(),
                        `in`.readParcelable(DrawingState::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<DrawingState?> {
                return arrayOfNulls(size)
            }
        }

    }
}
