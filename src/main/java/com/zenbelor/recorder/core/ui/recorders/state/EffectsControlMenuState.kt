/*
 * Holds the effects control menu's state and parcels it by hand. The nullable userCollapsedStack
 * is written as a presence int followed by its value only when present, and the four other flags
 * follow as 1/0 ints that are read back in the same order.
 */
package com.zenbelor.recorder.core.ui.recorders.state

import android.os.Parcel
import android.os.Parcelable

data class EffectsControlMenuState(
        val userCollapsedStack: Boolean?,
        val showStack: Boolean,
        val enableClear: Boolean,
        val enableRedo: Boolean,
        val enableUndo: Boolean
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: null writes [0], true writes [1, 1] and false writes [1, 0], so the total
        // length depends on whether this flag is set.
        if (userCollapsedStack == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            dest.writeInt(if (userCollapsedStack) 1 else 0)
        }
        dest.writeInt(if (showStack) 1 else 0)
        dest.writeInt(if (enableClear) 1 else 0)
        dest.writeInt(if (enableRedo) 1 else 0)
        dest.writeInt(if (enableUndo) 1 else 0)
    }
    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<EffectsControlMenuState> {
            override fun createFromParcel(`in`: Parcel): EffectsControlMenuState {
                return EffectsControlMenuState(
                        if (`in`.readInt() == 0)  null else {
                            `in`.readInt() != 0
                        },
                        `in`.readInt() != 0,
                        `in`.readInt() != 0,
                        `in`.readInt() != 0,
                        `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<EffectsControlMenuState?> {
                return arrayOfNulls(size)
            }
        }

    }
}
