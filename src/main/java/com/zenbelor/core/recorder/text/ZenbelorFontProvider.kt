/*
 * Defines eight LiveTextFont values for live text, each pairing a font id and label with its own
 * list of hex colours, and exposes them through fonts in a fixed display order. Every colour
 * string is parsed with toColorInt while the provider is constructed, so a malformed entry makes
 * construction throw rather than a later read. ZenbelorTextPresetProvider reads the font
 * properties one by one, so renaming or removing one breaks it.
 */
package com.zenbelor.core.recorder.text

import androidx.core.graphics.toColorInt
import com.zenbelor.core.FontIds
import com.zenbelor.core.StringResourceIds
import com.zenbelor.recorder.core.dynamic.TextFontProvider
import com.zenbelor.recorder.core.ui.text.LiveTextFont
import com.zenbelor.recorder.core.view.live.LiveTextColor
import com.zenbelor.recorder.core.view.live.StrokeType

/**
 * Properties are initialised in declaration order, and each instance builds its own set of fonts,
 * so two providers hold separate LiveTextFont objects with the same settings.
 */
class ZenbelorFontProvider : TextFontProvider {

    /**
     * Must stay declared above lcdFont. lcdFont calls getTypeface on this manager while it is
     * being initialised, and a manager declared below it would still be null at that point.
     * getTypeface runs once per provider, and lcdFont keeps whatever it returned.
     */
    private val easterEggManager = TextEasterEggManager()

    /**
     * These fonts are public so ZenbelorTextPresetProvider can use the same instances. Its
     * SuperPower preset picks #FCFA57, #712EA6 and #E64B49 from this palette, so changing those
     * entries here will not update the preset.
     */
    val superPowerFont = LiveTextFont(
        fontId = FontIds.superPower,
        labelResId = StringResourceIds.fontSuperPower,
        debugLabel = "SuperPower",
        colors = listOf(
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorWhite,
                colorInt = "#FFFFFF".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorYellow,
                colorInt = "#FCFA57".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorOrange,
                colorInt = "#FACE42".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorPink,
                colorInt = "#E64B49".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorRed,
                colorInt = "#E91D2D".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorLightBlue,
                colorInt = "#CBEAF2".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorSkyBlue,
                colorInt = "#26AEEC".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorBlue,
                colorInt = "#247FEA".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorNavy,
                colorInt = "#1862BA".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorPurple,
                colorInt = "#712EA6".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorIndigo,
                colorInt = "#514880".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorBlack,
                colorInt = "#0E0F12".toColorInt()
            )
        )
    )

    /**
     * Party's list has 14 entries. Its pink is #FC5398 while SuperPower's pink is #E64B49, because
     * a resource id such as colorPink only names an entry for accessibility and does not fix its
     * value; colorRed, likewise, is #E91D2D here but #D0021B in Classic. The party preset repeats
     * #FBDAE8, the light pink entry, as its own literal, so editing that entry here leaves the
     * preset unchanged.
     */
    val partyFont = LiveTextFont(
        fontId = FontIds.party,
        labelResId = StringResourceIds.fontParty,
        debugLabel = "Party",
        colors = listOf(
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorWhite,
                colorInt = "#FFFFFF".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorYellow,
                colorInt = "#FFF200".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorOrange,
                colorInt = "#FEDE70".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorCream,
                colorInt = "#E6E2CB".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorLightPink,
                colorInt = "#FBDAE8".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorPink,
                colorInt = "#FC5398".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorRed,
                colorInt = "#E91D2D".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorLightBlue,
                colorInt = "#ABD3E9".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorTeal,
                colorInt = "#56B7AC".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorSkyBlue,
                colorInt = "#26AEEC".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorDarkTeal,
                colorInt = "#20665E".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorOlive,
                colorInt = "#6D8D31".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorIndigo,
                colorInt = "#514880".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorBlack,
                colorInt = "#000000".toColorInt()
            )
        )
    )

    /**
     * LCD and NEON are the two fonts here that set strokeType to DropShadow; the rest take
     * LiveTextFont's default. LCD is also the only font given a typeface, taken from
     * easterEggManager during construction. Its preset uses #09FF04, the bright green entry, as a
     * literal for both primary and tertiary colours, so editing that entry here does not reach the
     * preset.
     */
    val lcdFont = LiveTextFont(
        fontId = FontIds.lcd,
        labelResId = StringResourceIds.fontLcd,
        debugLabel = "LCD",
        strokeType = StrokeType.DropShadow,
        colors = listOf(
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorWhite,
                colorInt = "#FFFFFF".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorSage,
                colorInt = "#A3B49C".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorBlue,
                colorInt = "#1D65EE".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorBrightGreen,
                colorInt = "#09FF04".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorCyan,
                colorInt = "#34F7FC".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorRed,
                colorInt = "#D0021B".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorBlack,
                colorInt = "#000000".toColorInt()
            )
        ),
        typeface = easterEggManager.getTypeface()
    )

    /**
     * NEON has 14 entries and is the one list here that opens with black. Its preset takes
     * #E3F5E1, the mint entry, as a literal primary colour, so a change to that entry here does
     * not carry over.
     */
    val neonFont = LiveTextFont(
        fontId = FontIds.neon,
        labelResId = StringResourceIds.fontNeon,
        debugLabel = "NEON",
        strokeType = StrokeType.DropShadow,
        colors = listOf(
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorBlack,
                colorInt = "#000000".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorMint,
                colorInt = "#E3F5E1".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorGreen,
                colorInt = "#95CD9B".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorIceBlue,
                colorInt = "#EEF1F6".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorPalePink,
                colorInt = "#F5CCE9".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorLavender,
                colorInt = "#DECCF5".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorPink,
                colorInt = "#C85A99".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorPurple,
                colorInt = "#871CC8".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorBlue,
                colorInt = "#0375D3".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorPaleYellow,
                colorInt = "#F2EFC6".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorCream,
                colorInt = "#E2C99B".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorAmber,
                colorInt = "#FDB836".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorRose,
                colorInt = "#E29B9B".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorCoral,
                colorInt = "#FD3642".toColorInt()
            )
        )
    )

    /**
     * Classic has the smallest list, six entries. It is declared fifth but is the first font in
     * fonts. Its preset uses the ColorResourceIds.black resource as primary rather than the
     * #000000 entry here, and copies #FCFCFC as its secondary literal.
     */
    val classicFont = LiveTextFont(
        fontId = FontIds.classic,
        labelResId = StringResourceIds.fontClassic,
        debugLabel = "Classic",
        colors = listOf(
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorOffWhite,
                colorInt = "#FCFCFC".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorBlack,
                colorInt = "#000000".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorBlue,
                colorInt = "#0375D3".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorRed,
                colorInt = "#D0021B".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorAmber,
                colorInt = "#FFCC33".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorMaroon,
                colorInt = "#7A0019".toColorInt()
            )
        )
    )

    /**
     * All three colours of the sun preset, #F2A66A, #434559 and #9A6D38, are literals matching the
     * Peach, Slate and Bronze entries here. Changing any of these entries only keeps the preset in
     * step if ZenbelorTextPresetProvider is changed to match.
     */
    val sunFont = LiveTextFont(
        fontId = FontIds.sun,
        labelResId = StringResourceIds.fontSun,
        debugLabel = "Sun",
        colors = listOf(
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorBrown,
                colorInt = "#5B3D34".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorSlate,
                colorInt = "#434559".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorPeach,
                colorInt = "#F2A66A".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorCrimson,
                colorInt = "#A61D25".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorRed,
                colorInt = "#E33B20".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorSage,
                colorInt = "#8DA792".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorTurquoise,
                colorInt = "#40A7BC".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorNavy,
                colorInt = "#222B69".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorWhite,
                colorInt = "#FFFFFF".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorIvory,
                colorInt = "#FAF8F1".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorEggshell,
                colorInt = "#F3F1DC".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorTan,
                colorInt = "#E2D0AA".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorKhaki,
                colorInt = "#B19663".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorBronze,
                colorInt = "#9A6D38".toColorInt()
            )
        )
    )

    /**
     * Groovy is the only font that sets shouldJustifyStartText to true; every other font leaves it
     * at LiveTextFont's default. Its aqua #56B7AC has the same value as Party's teal, but each
     * font holds its own LiveTextColor objects. The groovy preset copies #DFA24E (orange) and
     * #503938 (brown) from this list as literals.
     */
    val groovyFont = LiveTextFont(
        fontId = FontIds.groovy,
        labelResId = StringResourceIds.fontGroovy,
        debugLabel = "Groovy",
        shouldJustifyStartText = true,
        colors = listOf(
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorWhite,
                colorInt = "#FFFFFF".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorCream,
                colorInt = "#E5E1CB".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorYellow,
                colorInt = "#FFE879".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorMustard,
                colorInt = "#F6D254".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorAqua,
                colorInt = "#56B7AC".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorOrange,
                colorInt = "#DFA24E".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorCrimson,
                colorInt = "#9D4445".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorBrown,
                colorInt = "#503938".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorPlum,
                colorInt = "#4A3851".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorNavy,
                colorInt = "#283551".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorMidnight,
                colorInt = "#0F131B".toColorInt()
            )
        )
    )

    /**
     * The typewrite preset copies #FBFAFA, the pearl entry, as a literal and is the only preset
     * that sets TextAlignment.Start. This font itself sets no justification flag.
     */
    val typewriteFont = LiveTextFont(
        fontId = FontIds.typewrite,
        labelResId = StringResourceIds.fontTypewrite,
        debugLabel = "Typewrite",
        colors = listOf(
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorPearl,
                colorInt = "#FBFAFA".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorCream,
                colorInt = "#E5DFD4".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorOrange,
                colorInt = "#FCBC63".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorRed,
                colorInt = "#D0021B".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorBlue,
                colorInt = "#0375D3".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorDarkGray,
                colorInt = "#343434".toColorInt()
            ),
            LiveTextColor.Hex(
                contentDescriptionResId = StringResourceIds.colorBlack,
                colorInt = "#000000".toColorInt()
            )
        )
    )

    /**
     * Every read returns the one list held by sampleFonts, so callers share that list rather than
     * getting a new one.
     */
    override val fonts: List<LiveTextFont>
        get() = sampleFonts

    /**
     * The order of this list is the order `fonts` exposes, and it differs from declaration order.
     * ZenbelorTextPresetProvider lists its presets in the same order, so one preset lines up with
     * each font. Reorder both together.
     */
    private val sampleFonts: List<LiveTextFont> by lazy {
        // Each of the eight font properties appears once. A property left out of this list could
        // still be read by ZenbelorTextPresetProvider but would not be offered through fonts. lazy
        // runs in its default synchronized mode, so concurrent first reads still build a single
        // list.
        listOf(
            classicFont,
            superPowerFont,
            neonFont,
            partyFont,
            typewriteFont,
            lcdFont,
            sunFont,
            groovyFont
        )
    }
}
