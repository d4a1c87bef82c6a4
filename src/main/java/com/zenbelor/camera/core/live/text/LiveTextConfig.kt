/*
 * Holds the styling of a live text item and can produce a copy with random colors drawn from the
 * font's recommended colors. The public randomizeColors sets the start time and a 500 ms budget.
 * The private overload retries until a contrast check passes or that budget runs out. Parceling
 * writes the fields in declaration order, and the creator reads them back in the same order. The
 * font goes through LiveTextFont's own writeToParcel and CREATOR rather than as a tagged
 * parcelable.
 */
package com.zenbelor.camera.core.live.text

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.core.graphics.ColorUtils
import kotlin.random.Random

data class LiveTextConfig(
    val textColor: LiveTextColor,
    val backgroundColor: LiveTextColor? = null,
    val outlineColor: LiveTextColor? = null,
    val font: LiveTextFont,
    val alignment: LiveTextAlignment = LiveTextAlignment.CENTER,
    @StringRes val name: Int,
    @StringRes val presetIcon: Int? = null,
) : Parcelable {
    /**
     * Randomize the colors for text, background, or outline, in a way that ensures there is enough contrast between the background
     * and either the text color or the outline.
     *
     * @param context Context to access strings/colors.
     * @param startTimeMs Time at which the randomization was started.
     * @param maxTimeMs Maximum time before exiting child recursion with a possibly invalid combination.
     */
    private fun randomizeColors(
        context: Context,
        startTimeMs: Long,
        maxTimeMs: Long
    ): LiveTextConfig {
        // random() throws on an empty list, so fewer than two recommended colors fails at the next
        // picks, and exactly two fails whenever the outline color is kept.
        val colorsToSelectVariantsFrom = font.recommendedColors

        // Get the random text color
        val randomTextColor = colorsToSelectVariantsFrom.random()

        // Get the color to use for background or outline
        val colorsExcludingTextColor = colorsToSelectVariantsFrom.filter { color ->
            color != randomTextColor
        }
        val randomColor = colorsExcludingTextColor.random()

        // Drops the outline with a probability of about 1/size: with four colors, a draw of 0.2 is
        // at most 0.25, so the outline becomes null.
        val backgroundOrOutlineColor = if (Random.nextFloat() <= 1f / colorsToSelectVariantsFrom.size) {
            null
        } else {
            randomColor
        }

        // Get the randomized color to use for the background or outline
        val colorsExcludingTextColorAndBackgroundColor = colorsToSelectVariantsFrom.filterNot { color ->
            color == randomTextColor || color == backgroundOrOutlineColor
        }
        // Picked from the colors left after removing the text color and the kept outline color; it
        // becomes backgroundColor in the result.
        val backgroundColorOrOutlineRandomGrayScale =
            colorsExcludingTextColorAndBackgroundColor.random()

        // Contrast of the outline against the background, or 0.0 when the outline was dropped, so
        // that only the text contrast can pass the check.
        val textWithBackgroundContrast =
            backgroundOrOutlineColor?.let {
                ColorUtils.calculateContrast(
                    it.getColor(context),
                    backgroundColorOrOutlineRandomGrayScale.getColor(context)
                )
            } ?: 0.0
        val textWithOutlineContrast =
            ColorUtils.calculateContrast(
                randomTextColor.getColor(context),
                backgroundColorOrOutlineRandomGrayScale.getColor(context)
            )

        // Passes when either pairing reaches 3.0; for example, outline 2.1 with text 3.5 still
        // passes.
        val hasSufficientContrast = textWithBackgroundContrast >= 3.0 || textWithOutlineContrast >= 3.0
        // Each retry recurses, so the time budget bounds the depth; after a timeout the last
        // combination is returned even if its contrast is too low.
        val hasTimedOut = System.currentTimeMillis() - startTimeMs >= maxTimeMs

        return if (hasSufficientContrast || hasTimedOut) {
            // If we timed out or found sufficient contrast, return whatever was generated
            copy(
                backgroundColor = backgroundColorOrOutlineRandomGrayScale,
                outlineColor = backgroundOrOutlineColor,
                textColor = randomTextColor
            )
        } else {
            // Keep trying until we have found a combination that has sufficient contrast or we time out
            randomizeColors(context, startTimeMs, maxTimeMs)
        }
    }

    /** Randomizes the colors with default parameters. */
    fun randomizeColors(context: Context): LiveTextConfig =
        randomizeColors(
            context = context,
            startTimeMs = System.currentTimeMillis(),
            maxTimeMs = 500
        )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeParcelable(textColor, flags)
        out.writeParcelable(backgroundColor, flags)
        out.writeParcelable(outlineColor, flags)
        // Written inline without a class name, so the creator must read it with
        // LiveTextFont.CREATOR at this same position.
        font.writeToParcel(out, flags)
        // Stored by enum name, so renaming an entry changes what valueOf expects on read.
        out.writeString(alignment.name)
        out.writeInt(name)
        // Presence flag followed by the value, as read back by the creator
        if (presetIcon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(presetIcon)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveTextConfig> = LiveTextConfigCreator()

        class LiveTextConfigCreator() : Parcelable.Creator<LiveTextConfig> {
            override fun newArray(size: Int): Array<LiveTextConfig?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): LiveTextConfig {
                return LiveTextConfig(
                    textColor = source.readParcelable(LiveTextConfig::class.java.classLoader),
                    backgroundColor = source.readParcelable(LiveTextConfig::class.java.classLoader),
                    outlineColor = source.readParcelable(LiveTextConfig::class.java.classLoader),
                    font = LiveTextFont.CREATOR.createFromParcel(source),
                    alignment = LiveTextAlignment.valueOf(source.readString()),
                    name = source.readInt(),
                    presetIcon = if(source.readInt() == 0) null else source.readInt()
                )
            }

        }
    }
}
