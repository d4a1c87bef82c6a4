/*
 * Holds a live-text style (colors, font, alignment, name and optional preset icon) and can make a
 * copy with colors picked at random from the font's recommended palette. The public
 * randomizeColors records the start time and calls the private overload. That overload draws again
 * until the text or outline contrasts enough with the background, or until half a second has
 * passed.
 */
package com.zenbelor.recorder.core.view.live

import android.content.Context
import android.os.Parcelable
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.core.graphics.ColorUtils
import com.zenbelor.recorder.core.ui.text.LiveTextFont
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class LiveTextConfig(
    val textColor: LiveTextColor,
    val backgroundColor: LiveTextColor? = null,
    val outlineColor: LiveTextColor? = null,
    val font: LiveTextFont,
    val alignment: TextAlignment = TextAlignment.Center,
    @StringRes val name: Int,
    @RawRes val presetIcon: Int? = null
) : Parcelable {

    fun randomizeColors(context: Context): LiveTextConfig {
        // TimeUnit.MILLISECONDS.toMillis(500) is just 500, the retry budget in milliseconds.
        return randomizeColors(context, System.currentTimeMillis(), TimeUnit.MILLISECONDS.toMillis(500))
    }

    private fun randomizeColors(
        context: Context,
        randomizedTimestamp: Long,
        maxTime: Long
    ): LiveTextConfig {
        val availableColors = font.recommendedColors

        val newTextColor = availableColors.random()
        // Resource and Hex are not data classes, so filterNot removes only the same instance. Each
        // random() throws on an empty list, so a kept outline needs a palette of at least three
        // entries.
        val colorsWithoutTextColor = availableColors.filterNot { it == newTextColor }

        // 1/n chance that there will not be an outline color
        val outlineChance = 1f / availableColors.size
        val outlineCandidate = colorsWithoutTextColor.random()
        // nextFloat is in [0,1), so with four colors about one draw in four drops the outline. The
        // candidate is drawn either way.
        var newOutlineColor = if (Random.nextFloat() <= outlineChance) {
            null
        } else {
            outlineCandidate
        }
        val colorsWithoutOutlineColor = colorsWithoutTextColor.filterNot { it == newOutlineColor }

        var newBackgroundColor = colorsWithoutOutlineColor.random()

        // With no outline its contrast counts as 0.0, so only the text contrast can pass the 3.0
        // check.
        val outlineColorContrast = newOutlineColor?.let {
            ColorUtils.calculateContrast(it.getColor(context), newBackgroundColor.getColor(context))
        } ?: 0.0
        val textColorContrast = ColorUtils.calculateContrast(newTextColor.getColor(context), newBackgroundColor.getColor(context))

        // Once 500 ms have passed, the last draw is kept even if neither contrast reaches 3.0.
        return if (
            !(outlineColorContrast >= 3.0 || textColorContrast >= 3.0) &&
            System.currentTimeMillis() - randomizedTimestamp < maxTime
        ) {
            // Not enough contrast, let's try again
            randomizeColors(context, randomizedTimestamp, maxTime)
        } else {
            copy(textColor = newTextColor, backgroundColor = newBackgroundColor, outlineColor = newOutlineColor)
        }
    }
}
