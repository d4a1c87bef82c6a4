/*
 * Holds ten on/off switches for recorder features and carries them across a Parcel as ten ints,
 * one per flag. writeToParcel and createFromParcel rely purely on position: the nth int written
 * becomes the nth constructor argument read. Adding, removing or reordering a property needs the
 * same change in both methods, or the flags will be read into the wrong properties.
 */
package com.zenbelor.recorder.core.ui.recorders.state

import android.os.Parcel
import android.os.Parcelable

data class FeaturesEnabledState(
        val isWhiteboardEnabled: Boolean,
        val isTextEnabled: Boolean,
        val areStickersEnabled: Boolean,
        val isVideoImportEnabled: Boolean,
        val areStylesEnabled: Boolean,
        val isMicModeEnabled: Boolean,
        val isVideoEditingEnabled: Boolean,
        val areHintsEnabled: Boolean,
        val showMenu: Boolean,
        val areNotesEnabled: Boolean
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Each flag is written as 1 when true and 0 when false, in declaration order from
     * isWhiteboardEnabled to areNotesEnabled.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isWhiteboardEnabled) 1 else 0)
        dest.writeInt(if (isTextEnabled) 1 else 0)
        dest.writeInt(if (areStickersEnabled) 1 else 0)
        dest.writeInt(if (isVideoImportEnabled) 1 else 0)
        dest.writeInt(if (areStylesEnabled) 1 else 0)
        dest.writeInt(if (isMicModeEnabled) 1 else 0)
        dest.writeInt(if (isVideoEditingEnabled) 1 else 0)
        dest.writeInt(if (areHintsEnabled) 1 else 0)
        dest.writeInt(if (showMenu) 1 else 0)
        dest.writeInt(if (areNotesEnabled) 1 else 0)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeaturesEnabledState> {
            override fun createFromParcel(`in`: Parcel): FeaturesEnabledState {
                // Any non-zero int reads as true, so values written as 1 or 0 come back unchanged.
                return FeaturesEnabledState(
                        `in`.readInt() != 0,
                        `in`.readInt() != 0,
                        `in`.readInt() != 0,
                        `in`.readInt() != 0,
                        `in`.readInt() != 0,
                        `in`.readInt() != 0,
                        `in`.readInt() != 0,
                        `in`.readInt() != 0,
                        `in`.readInt() != 0,
                        `in`.readInt() != 0
                )
            }

            // Supplies a sized array of nulls when the platform needs to hold several of these
            // objects, such as when reading a typed array.
            override fun newArray(size: Int): Array<FeaturesEnabledState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
