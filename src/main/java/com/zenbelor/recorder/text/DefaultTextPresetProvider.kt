/*
 * Supplies a fixed list of live text presets that all use one font, built from FontRes.regular
 * with family name "Segoe", and all share the title StringRes.fontLabel. The font and the preset
 * list are both built lazily on first access and then reused, so every read of textPresets returns
 * the same list instance.
 */
package com.zenbelor.recorder.text

import app.res.ColorRes
import res.FontRes
import app.res.StringRes
import com.zenbelor.recorder.core.dynamic.TextPresetProvider
import com.zenbelor.recorder.core.ui.text.LiveTextFont
import com.zenbelor.recorder.core.view.live.LiveTextColor
import com.zenbelor.recorder.core.view.live.LiveTextConfig

class DefaultTextPresetProvider : TextPresetProvider {

    /**
     * Eight color resources, color1 to color8, are offered as the font's recommended text colors.
     * The first eight presets use the same colors as text color, in the same order.
     */
    private val recommendedColors = listOf(
        LiveTextColor.Resource(ColorRes.color1),
        LiveTextColor.Resource(ColorRes.color2),
        LiveTextColor.Resource(ColorRes.color3),
        LiveTextColor.Resource(ColorRes.color4),
        LiveTextColor.Resource(ColorRes.color5),
        LiveTextColor.Resource(ColorRes.color6),
        LiveTextColor.Resource(ColorRes.color7),
        LiveTextColor.Resource(ColorRes.color8),
    )

    /**
     * Because it is lazy, the font object is created once and shared by reference across all ten
     * presets.
     */
    private val segoe: LiveTextFont by lazy {
        LiveTextFont(
            fontResource = FontRes.regular,
            fontTitle = StringRes.fontTitle,
            fontFamily = "Segoe",
            recommendedTextColors = recommendedColors,
        )
    }

    /**
     * There are ten presets. The first has text color1 with outline color2, the next seven use
     * plain text colors color2 through color8, and the last two swap color1 and color2 between
     * text and background. Only the first preset sets an outline, and only the last two set a
     * background.
     */
    private val defaultPresets: List<LiveTextConfig> by lazy {
        listOf(
            LiveTextConfig(
                textColor = LiveTextColor.Resource(ColorRes.color1),
                textOutlineColor = LiveTextColor.Resource(ColorRes.color2),
                font = this.segoe,
                titleRes = StringRes.fontLabel
            ),
            LiveTextConfig(
                textColor = LiveTextColor.Resource(ColorRes.color2),
                font = this.segoe,
                titleRes = StringRes.fontLabel
            ),
            LiveTextConfig(
                textColor = LiveTextColor.Resource(ColorRes.color3),
                font = this.segoe,
                titleRes = StringRes.fontLabel
            ),
            LiveTextConfig(
                textColor = LiveTextColor.Resource(ColorRes.color4),
                font = this.segoe,
                titleRes = StringRes.fontLabel
            ),
            LiveTextConfig(
                textColor = LiveTextColor.Resource(ColorRes.color5),
                font = this.segoe,
                titleRes = StringRes.fontLabel
            ),
            LiveTextConfig(
                textColor = LiveTextColor.Resource(ColorRes.color6),
                font = this.segoe,
                titleRes = StringRes.fontLabel
            ),
            LiveTextConfig(
                textColor = LiveTextColor.Resource(ColorRes.color7),
                font = this.segoe,
                titleRes = StringRes.fontLabel
            ),
            LiveTextConfig(
                textColor = LiveTextColor.Resource(ColorRes.color8),
                font = this.segoe,
                titleRes = StringRes.fontLabel
            ),
            LiveTextConfig(
                textColor = LiveTextColor.Resource(ColorRes.color2),
                textBackgroundColor = LiveTextColor.Resource(ColorRes.color1),
                font = this.segoe,
                titleRes = StringRes.fontLabel
            ),
            LiveTextConfig(
                textColor = LiveTextColor.Resource(ColorRes.color1),
                textBackgroundColor = LiveTextColor.Resource(ColorRes.color2),
                font = this.segoe,
                titleRes = StringRes.fontLabel
            ),
        )
    }

    /**
     * Returns the lazily built list; the first call triggers its construction, which in turn
     * initialises segoe.
     */
    override val textPresets: List<LiveTextConfig>
        get() = this.defaultPresets
}
