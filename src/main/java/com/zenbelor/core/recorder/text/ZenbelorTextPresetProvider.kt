/*
 * Supplies one ready-made text style per font, pairing each font object of a private
 * ZenbelorFontProvider with fixed colours, an optional alignment and a leading icon id. Most Hex
 * colours repeat entries of that font's list as separate literals, so both files need editing
 * together to keep them matched.
 */
package com.zenbelor.core.recorder.text

import androidx.core.graphics.toColorInt
import com.zenbelor.core.ColorResourceIds
import com.zenbelor.core.StringResourceIds
import com.zenbelor.recorder.core.dynamic.TextPresetProvider
import com.zenbelor.recorder.core.view.live.LiveTextColor
import com.zenbelor.recorder.core.view.live.LiveTextConfig
import com.zenbelor.recorder.core.view.live.TextAlignment

class ZenbelorTextPresetProvider : TextPresetProvider {

    /**
     * Creating this provider builds its own set of LiveTextFont objects and its own
     * TextEasterEggManager. The presets therefore refer to this instance's fonts, not to those of
     * any other ZenbelorFontProvider.
     */
    private val fontProvider = ZenbelorFontProvider()

    /**
     * The list is built on first access, in the same order as ZenbelorFontProvider.fonts. Resource
     * colours stay as ids, while Hex colours are fixed ints parsed here. Secondary or tertiary
     * colours that are left out take LiveTextConfig's defaults.
     */
    override val textPresets: List<LiveTextConfig> by lazy {
        // Presets pair with fonts by position. For example, the sixth preset goes with lcdFont,
        // the sixth entry of fonts, and wraps a black resource secondary between two #09FF04
        // colours. In each preset, leadingIcon is the same string resource as that font's
        // labelResId, for instance fontLcd for lcdFont.
        listOf(
            LiveTextConfig(
                primaryColor = LiveTextColor.Resource(ColorResourceIds.black),
                secondaryColor = LiveTextColor.Hex("#FCFCFC".toColorInt()),
                font = fontProvider.classicFont,
                leadingIcon = StringResourceIds.fontClassic
            ),
            LiveTextConfig(
                primaryColor = LiveTextColor.Hex("#FCFA57".toColorInt()),
                secondaryColor = LiveTextColor.Hex("#712EA6".toColorInt()),
                tertiaryColor = LiveTextColor.Hex("#E64B49".toColorInt()),
                font = fontProvider.superPowerFont,
                leadingIcon = StringResourceIds.fontSuperPower
            ),
            LiveTextConfig(
                primaryColor = LiveTextColor.Hex("#E3F5E1".toColorInt()),
                tertiaryColor = LiveTextColor.Hex("#00FF19".toColorInt()),
                font = fontProvider.neonFont,
                leadingIcon = StringResourceIds.fontNeon
            ),
            LiveTextConfig(
                primaryColor = LiveTextColor.Resource(ColorResourceIds.black),
                secondaryColor = LiveTextColor.Hex("#FBDAE8".toColorInt()),
                tertiaryColor = LiveTextColor.Resource(ColorResourceIds.accent),
                font = fontProvider.partyFont,
                leadingIcon = StringResourceIds.fontParty
            ),
            LiveTextConfig(
                primaryColor = LiveTextColor.Resource(ColorResourceIds.black),
                secondaryColor = LiveTextColor.Hex("#FBFAFA".toColorInt()),
                font = fontProvider.typewriteFont,
                textAlignment = TextAlignment.Start,
                leadingIcon = StringResourceIds.fontTypewrite
            ),
            LiveTextConfig(
                primaryColor = LiveTextColor.Hex("#09FF04".toColorInt()),
                secondaryColor = LiveTextColor.Resource(ColorResourceIds.black),
                tertiaryColor = LiveTextColor.Hex("#09FF04".toColorInt()),
                font = fontProvider.lcdFont,
                leadingIcon = StringResourceIds.fontLcd
            ),
            LiveTextConfig(
                primaryColor = LiveTextColor.Hex("#F2A66A".toColorInt()),
                secondaryColor = LiveTextColor.Hex("#434559".toColorInt()),
                tertiaryColor = LiveTextColor.Hex("#9A6D38".toColorInt()),
                font = fontProvider.sunFont,
                leadingIcon = StringResourceIds.fontSun
            ),
            LiveTextConfig(
                primaryColor = LiveTextColor.Hex("#DFA24E".toColorInt()),
                tertiaryColor = LiveTextColor.Hex("#503938".toColorInt()),
                font = fontProvider.groovyFont,
                leadingIcon = StringResourceIds.fontGroovy
            )
        )
    }
}
