package com.zenbelor.recorder.core.ui.menus.toplevel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Data class representing the configuration for the top level menu.
 *
 * @param title The title of the menu as an "@StringRes".
 * @param allowBackButton If the back button should be shown
 * @param buttonStates The list of button states for rendering menu buttons.
 */
data class TopLevelMenuConfiguration(
    @StringRes val title: Int,
    val allowBackButton: Boolean,
    val buttonStates: List<ButtonState>,
) : Parcelable {
    /**
     * The read order must match writeToParcel exactly: title, back flag, button count, then each
     * button.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        mutableListOf<ButtonState>().apply {
            // The count written first tells the reader how many ButtonStates follow. A count of 0
            // gives an empty list.
            val size = parcel.readInt()
            repeat(size) {
                add(ButtonState.CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(title)
        // Booleans are written as ints, 1 or 0, and any nonzero value reads back as true.
        out.writeInt(if (allowBackButton) 1 else 0)
        out.writeInt(buttonStates.size)
        // Each button writes its fields inline, so no per-item length or null marker is stored.
        buttonStates.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int = 0

    /**
     * Data class representing the states of a button.
     *
     * @property itemType The button's type.
     * @property selectedText The text to render on the button when selected.
     * @property deselectedText The text to render on the button when not selected.
     * @property icon The icon to render on the button.
     * @property showSelectedMarker Determines whether the marker for the selected state should be shown.
     * @property enabled Determines whether the button is enabled.
     */
    data class ButtonState(
        val itemType: TopLevelMenuItem,
        @StringRes val selectedText: Int,
        @StringRes val deselectedText: Int,
        @DrawableRes val icon: Int,
        val showSelectedMarker: Boolean = false,
        val enabled: Boolean = true,
    ) : Parcelable {
        /**
         * The fields are read in the order writeToParcel writes them. itemType is stored by name,
         * so reordering the enum constants does not change it. A name that is not a constant makes
         * valueOf throw IllegalArgumentException.
         */
        private constructor(parcel: Parcel) : this(
            TopLevelMenuItem.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(itemType.name)
            out.writeInt(selectedText)
            out.writeInt(deselectedText)
            out.writeInt(icon)
            out.writeInt(if (showSelectedMarker) 1 else 0)
            out.writeInt(if (enabled) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ButtonState> {
            override fun createFromParcel(parcel: Parcel) = ButtonState(parcel)

            override fun newArray(size: Int): Array<ButtonState?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TopLevelMenuConfiguration> {
        override fun createFromParcel(parcel: Parcel) = TopLevelMenuConfiguration(parcel)

        override fun newArray(size: Int): Array<TopLevelMenuConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
