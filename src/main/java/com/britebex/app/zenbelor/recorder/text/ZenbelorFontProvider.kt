/*
 * Defines the eight text fonts offered to the recorder, each pairing a font resource and a
 * display-name string with a palette of named colors. Every font val is built when the provider is
 * constructed, so all parseColor calls run then, while the fonts list is only assembled on first
 * read. Palettes are written as (name string id, ARGB int) pairs and mapped in order by the
 * private toLiveTextColors helper into LiveTextColor.Argb values, whose constructor takes the
 * color first and the string id second. The lcd font also receives the result of an
 * EasterEggManager created with the provider.
 */
package com.britebex.app.zenbelor.recorder.text

import android.graphics.Color.parseColor
import com.zenbelor.recorder.core.dynamic.FontProvider
import com.zenbelor.recorder.core.ui.text.TextFont
import com.zenbelor.recorder.core.view.live.LiveTextColor
import com.zenbelor.recorder.core.view.live.TextEffect
import com.britebex.app.zenbelor.R

/**
 * Exposes the fonts to FontProvider through fonts, while the individual vals stay public so code
 * such as the text preset provider can pick a specific font directly.
 */
class ZenbelorFontProvider: FontProvider {

    /**
     * Must stay declared above lcd: Kotlin runs property initializers in declaration order, and
     * lcd calls easterEgg() on this field, which would still be null if the field were moved below
     * it.
     */
    private val easterEggManager = EasterEggManager()

    /**
     * colors is passed by name, so the parameter between the string id and colors, which neon and
     * lcd fill with a TextEffect, keeps its default here. parseColor turns "#RRGGBB" into an int
     * with alpha 0xFF, for example "#000000" becomes 0xFF000000, and throws
     * IllegalArgumentException on a malformed string, which would make constructing the whole
     * provider fail.
     */
    val proxima = TextFont(
        R.font.proxima_bold,
        R.string.font_name_proxima,
        colors = listOf(
            R.string.color_name_gray_white to parseColor("#FCFCFC"),
            R.string.color_name_black to parseColor("#000000"),
            R.string.color_name_blue to parseColor("#0375D3"),
            R.string.color_name_red to parseColor("#D0021B"),
            R.string.color_name_gold to parseColor("#FFCC33"),
            R.string.color_name_maroon to parseColor("#7A0019")
        ).toLiveTextColors()
    )

    /**
     * Twelve colors, kept in this order after conversion because toLiveTextColors maps without
     * sorting or removing duplicates.
     */
    val burbank = TextFont(
        R.font.burbank,
        R.string.font_name_burbank,
        colors = listOf(
            R.string.color_name_white to parseColor("#FFFFFF"),
            R.string.color_name_yellow to parseColor("#FCFA57"),
            R.string.color_name_orange to parseColor("#FACE42"),
            R.string.color_name_dark_pink to parseColor("#E64B49"),
            R.string.color_name_red to parseColor("#E91D2D"),
            R.string.color_name_pale_blue to parseColor("#CBEAF2"),
            R.string.color_name_light_blue to parseColor("#26AEEC"),
            R.string.color_name_blue to parseColor("#247FEA"),
            R.string.color_name_dark_blue to parseColor("#1862BA"),
            R.string.color_name_purple to parseColor("#712EA6"),
            R.string.color_name_gray_purple to parseColor("#514880"),
            R.string.color_name_black to parseColor("#0E0F12")
        ).toLiveTextColors()
    )

    /**
     * TextEffect.DropShadow and the palette are passed positionally as the third and fourth
     * arguments, so they depend on the TextFont constructor's parameter order.
     */
    val neon = TextFont(
        R.font.neon_tubes,
        R.string.font_name_neon,
        TextEffect.DropShadow,
        listOf(
            R.string.color_name_black to parseColor("#000000"),
            R.string.color_name_light_green to parseColor("#E3F5E1"),
            R.string.color_name_pastel_green to parseColor("#95CD9B"),
            R.string.color_name_light_purple to parseColor("#EEF1F6"),
            R.string.color_name_light_pink to parseColor("#F5CCE9"),
            R.string.color_name_pastel_purple to parseColor("#DECCF5"),
            R.string.color_name_dark_pink to parseColor("#C85A99"),
            R.string.color_name_purple to parseColor("#871CC8"),
            R.string.color_name_blue to parseColor("#0375D3"),
            R.string.color_name_pale_yellow to parseColor("#F2EFC6"),
            R.string.color_name_tan to parseColor("#E2C99B"),
            R.string.color_name_gold to parseColor("#FDB836"),
            R.string.color_name_pale_pink to parseColor("#E29B9B"),
            R.string.color_name_bright_red to parseColor("#FD3642")
        ).toLiveTextColors()
    )

    /**
     * The same string id can carry different values in different fonts, since each entry stores
     * its own int: color_name_black is "#000000" here but "#0E0F12" in burbank.
     */
    val girlLlama = TextFont(
        R.font.girl_llama,
        R.string.font_name_girl_llama,
        colors = listOf(
            R.string.color_name_white to parseColor("#FFFFFF"),
            R.string.color_name_yellow to parseColor("#FFF200"),
            R.string.color_name_orange to parseColor("#FEDE70"),
            R.string.color_name_tan to parseColor("#E6E2CB"),
            R.string.color_name_pink to parseColor("#FBDAE8"),
            R.string.color_name_dark_pink to parseColor("#FC5398"),
            R.string.color_name_red to parseColor("#E91D2D"),
            R.string.color_name_pale_blue to parseColor("#ABD3E9"),
            R.string.color_name_turquoise to parseColor("#56B7AC"),
            R.string.color_name_light_blue to parseColor("#26AEEC"),
            R.string.color_name_dark_turquoise to parseColor("#20665E"),
            R.string.color_name_olive_green to parseColor("#6D8D31"),
            R.string.color_name_gray_purple to parseColor("#514880"),
            R.string.color_name_black to parseColor("#000000")
        ).toLiveTextColors()
    )

    /**
     * Seven colors and no text effect, built the same way as proxima.
     */
    val courier = TextFont(
        R.font.courier_prime,
        R.string.font_name_courier,
        colors = listOf(
            R.string.color_name_off_white to parseColor("#FBFAFA"),
            R.string.color_name_tan to parseColor("#E5DFD4"),
            R.string.color_name_orange to parseColor("#FCBC63"),
            R.string.color_name_red to parseColor("#D0021B"),
            R.string.color_name_blue to parseColor("#0375D3"),
            R.string.color_name_dark_gray to parseColor("#343434"),
            R.string.color_name_black to parseColor("#000000")
        ).toLiveTextColors()
    )

    /**
     * The only font given an easterEgg value; easterEgg() is called once, while this provider is
     * constructed, and the result stays fixed for this TextFont.
     */
    val lcd = TextFont(
        R.font.lcd,
        R.string.font_name_lcd,
        TextEffect.DropShadow,
        listOf(
            R.string.color_name_white to parseColor("#FFFFFF"),
            R.string.color_name_pale_green to parseColor("#A3B49C"),
            R.string.color_name_blue to parseColor("#1D65EE"),
            R.string.color_name_bright_green to parseColor("#09FF04"),
            R.string.color_name_bright_blue to parseColor("#34F7FC"),
            R.string.color_name_red to parseColor("#D0021B"),
            R.string.color_name_black to parseColor("#000000")
        ).toLiveTextColors(),
        easterEgg = easterEggManager.easterEgg()
    )

    /**
     * Fourteen colors with no repeated string id inside this palette.
     */
    val sunflower = TextFont(
        R.font.sunflower,
        R.string.font_name_sunflower,
        colors = listOf(
            R.string.color_name_dark_brown to parseColor("#5B3D34"),
            R.string.color_name_blue_gray to parseColor("#434559"),
            R.string.color_name_light_orange to parseColor("#F2A66A"),
            R.string.color_name_dark_red to parseColor("#A61D25"),
            R.string.color_name_red to parseColor("#E33B20"),
            R.string.color_name_pale_green to parseColor("#8DA792"),
            R.string.color_name_dark_teal to parseColor("#40A7BC"),
            R.string.color_name_dark_blue to parseColor("#222B69"),
            R.string.color_name_white to parseColor("#FFFFFF"),
            R.string.color_name_warm_white to parseColor("#FAF8F1"),
            R.string.color_name_light_tan to parseColor("#F3F1DC"),
            R.string.color_name_dark_tan to parseColor("#E2D0AA"),
            R.string.color_name_light_brown to parseColor("#B19663"),
            R.string.color_name_brown to parseColor("#9A6D38")
        ).toLiveTextColors()
    )

    /**
     * The only font that sets hasDarkBackground to true; every other font leaves that parameter at
     * its default.
     */
    val vintageParty = TextFont(
        R.font.vintage_party,
        R.string.font_name_vintage_party,
        colors = listOf(
            R.string.color_name_white to parseColor("#FFFFFF"),
            R.string.color_name_tan to parseColor("#E5E1CB"),
            R.string.color_name_yellow to parseColor("#FFE879"),
            R.string.color_name_dark_yellow to parseColor("#F6D254"),
            R.string.color_name_teal to parseColor("#56B7AC"),
            R.string.color_name_orange to parseColor("#DFA24E"),
            R.string.color_name_dark_red to parseColor("#9D4445"),
            R.string.color_name_dark_brown to parseColor("#503938"),
            R.string.color_name_dark_purple to parseColor("#4A3851"),
            R.string.color_name_dark_blue to parseColor("#283551"),
            R.string.color_name_black_blue to parseColor("#0F131B")
        ).toLiveTextColors(),
        hasDarkBackground = true
    )

    /**
     * The lazy block runs once, on first read, and only gathers the already built vals, so the
     * list holds the same instances as the public properties.
     */
    override val fonts: List<TextFont> by lazy {
        // Fixed order of the eight fonts; ZenbelorTextPresetProvider lists its presets in this
        // same order.
        listOf(
            proxima,
            burbank,
            neon,
            girlLlama,
            courier,
            lcd,
            sunflower,
            vintageParty
        )
    }

    /* Helpers */
    private fun List<Pair<Int, Int>>.toLiveTextColors(): List<LiveTextColor> =
        map { (textId, color) -> LiveTextColor.Argb(color, textId) }
}
