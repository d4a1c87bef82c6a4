/*
 * Snapshot of the live-text editing UI: fonts, presets, the selected preset, editor and
 * color-picker visibility, keyboard height, the current editor mode, per-mode color-changed flags
 * and the last stroke and background colors. It is parcelled field by field in declaration order.
 * Lists go out as a count followed by each element, and nullable values as a 1/0 presence int
 * followed by the value. createFromParcel reads exactly that sequence, so a change on one side
 * must be mirrored on the other, or every later field is read from the wrong offset.
 */
package com.zenbelor.recorder.core.ui.recorders.state

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.res.ColorRes
import com.zenbelor.recorder.core.ui.text.LiveTextFont
import com.zenbelor.recorder.core.view.live.LiveTextColor
import com.zenbelor.recorder.core.view.live.LiveTextConfig

data class TextState(
    val fonts: List<LiveTextFont>,
    val shouldAddNewText: Boolean = false,
    val textPresets: List<LiveTextConfig>,
    val activePreset: LiveTextConfig? = null,
    val showTextEditor: Boolean = false,
    val keyboardHeight: Int = 0,
    val textEditorMode: TextEditorMode? = null,
    val hasChangedTextColor: Boolean = false,
    val hasChangedStrokeColor: Boolean = false,
    val hasChangedBackgroundColor: Boolean = false,
    val showColorPicker: Boolean = false,
    val lastStrokeColor: LiveTextColor = LiveTextColor.Resource(ColorRes.defaultColor),
    val lastBackgroundColor: LiveTextColor = LiveTextColor.Resource(ColorRes.defaultColor),
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextState> = TextStateCreator()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    @SuppressLint("ParcelClassLoader")
    private class TextStateCreator : Parcelable.Creator<TextState> {
        override fun createFromParcel(source: Parcel?): TextState {
            source!!

            val fonts: List<LiveTextFont>
            val fontsSize = source.readInt()
            // Reads fontsSize items, each through LiveTextFont.CREATOR, in the order writeToParcel
            // wrote them; a count of 0 yields an empty list.
            ArrayList<LiveTextFont>(fontsSize).also { list ->
                for (i in 0 until fontsSize) {
                    list.add(LiveTextFont.CREATOR.createFromParcel(source))
                }
                fonts = list
            }

            val shouldAddNewText = source.readInt() != 0

            val textPresets: List<LiveTextConfig>
            val textPresetsSize = source.readInt()
            ArrayList<LiveTextConfig>(textPresetsSize).also { list ->
                for (i in 0 until textPresetsSize) {
                    list.add(LiveTextConfig.CREATOR.createFromParcel(source))
                }
                textPresets = list
            }

            // A 0 here means writeToParcel wrote nothing more for the preset, so the next int read
            // is showTextEditor.
            val activePresetExists = source.readInt() != 0
            val activePreset = if (activePresetExists) {
                LiveTextConfig.CREATOR.createFromParcel(source)
            } else {
                null
            }

            val showTextEditor = source.readInt() != 0

            val keyboardHeight = source.readInt()

            val textEditorModeExists = source.readInt() != 0
            val textEditorMode = if (textEditorModeExists) {
                // The mode is stored as its constant name; valueOf throws IllegalArgumentException
                // if the name matches no TextEditorMode constant, for example after a constant is
                // renamed.
                TextEditorMode.valueOf(source.readString()!!)
            } else {
                null
            }

            val hasChangedTextColor = source.readInt() != 0
            val hasChangedStrokeColor = source.readInt() != 0
            val hasChangedBackgroundColor = source.readInt() != 0
            val showColorPicker = source.readInt() != 0

            // The colors were written with writeParcelable, which stores the class name, so they
            // are read back with this class's loader; the !! turns a null result into a
            // NullPointerException.
            @Suppress("DEPRECATION") val lastStrokeColor =
                source.readParcelable<LiveTextColor>(TextState::class.java.classLoader)!!
            @Suppress("DEPRECATION") val lastBackgroundColor =
                source.readParcelable<LiveTextColor>(TextState::class.java.classLoader)!!

            return TextState(
                fonts,
                shouldAddNewText,
                textPresets,
                activePreset,
                showTextEditor,
                keyboardHeight,
                textEditorMode,
                hasChangedTextColor,
                hasChangedStrokeColor,
                hasChangedBackgroundColor,
                showColorPicker,
                lastStrokeColor,
                lastBackgroundColor
            )
        }

        override fun newArray(size: Int): Array<TextState?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns the changed flag that matches the current mode: with textEditorMode = StrokeColor
     * and hasChangedStrokeColor = true it returns true, while Font, Alignment or null return false
     * whatever the flags hold.
     */
    fun getHasChangedColorForMode(): Boolean = when (textEditorMode) {
        TextEditorMode.TextColor -> hasChangedTextColor
        TextEditorMode.StrokeColor -> hasChangedStrokeColor
        TextEditorMode.BackgroundColor -> hasChangedBackgroundColor
        else -> false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!

        // The count goes first so createFromParcel knows how many fonts follow; each font writes
        // its fields inline with no class name, which matches the CREATOR-based read.
        dest.writeInt(fonts.size)
        fonts.forEach { font ->
            font.writeToParcel(dest, flags)
        }

        dest.writeInt(if (shouldAddNewText) 1 else 0)

        dest.writeInt(textPresets.size)
        textPresets.forEach { preset ->
            preset.writeToParcel(dest, flags)
        }

        if (activePreset != null) {
            dest.writeInt(1)
            activePreset.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        dest.writeInt(if (showTextEditor) 1 else 0)

        dest.writeInt(keyboardHeight)

        // The enum name is written rather than the ordinal, so reordering the constants in
        // TextEditorMode does not change what is read back.
        if (textEditorMode != null) {
            dest.writeInt(1)
            dest.writeString(textEditorMode.name)
        } else {
            dest.writeInt(0)
        }

        dest.writeInt(if (hasChangedTextColor) 1 else 0)
        dest.writeInt(if (hasChangedStrokeColor) 1 else 0)
        dest.writeInt(if (hasChangedBackgroundColor) 1 else 0)
        dest.writeInt(if (showColorPicker) 1 else 0)

        // Unlike the lists and the preset, the colors go through writeParcelable, which records
        // the concrete class so that a LiveTextColor subtype such as Resource can be rebuilt.
        dest.writeParcelable(lastStrokeColor, flags)
        dest.writeParcelable(lastBackgroundColor, flags)
    }
}
