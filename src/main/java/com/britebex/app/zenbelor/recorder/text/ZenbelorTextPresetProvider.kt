/*
 * Builds the eight ready-made text styles, one per font of ZenbelorFontProvider and in the same
 * order, each combining background, text and stroke colors with a font and its display-name
 * string. Fonts come from a private ZenbelorFontProvider created with this provider, and the
 * preset list is built on first read of textPresets.
 */
package com.britebex.app.zenbelor.recorder.text

import android.graphics.Color.parseColor
import com.zenbelor.recorder.core.dynamic.TextPresetProvider
import com.zenbelor.recorder.core.view.live.LiveTextColor
import com.zenbelor.recorder.core.view.live.TextAlignment
import com.zenbelor.recorder.core.view.live.TextPreset
import com.britebex.app.zenbelor.R

/**
 * The only state is the private font provider below.
 */
class ZenbelorTextPresetProvider: TextPresetProvider {

    /**
     * A separate ZenbelorFontProvider instance, so constructing this class also builds all its
     * fonts and calls its easterEgg() once, and these TextFont objects are distinct from those of
     * any other ZenbelorFontProvider.
     */
    private val fontProvider = ZenbelorFontProvider()

    /**
     * Lazy, so the TextPreset objects and their parseColor calls are created once, on first
     * access, and the same list is returned afterwards.
     */
    override val textPresets: List<TextPreset> by lazy {
        // Each preset's nameId matches the name string id of its font. Arguments left out, such as
        // textColor for neon and vintage party or strokeColor for proxima and courier, take
        // TextPreset's defaults, and only courier sets alignment, to Start. Colors mix
        // LiveTextColor.Res, built from an R.color id, with LiveTextColor.Argb built from
        // parseColor.
        listOf(
            /* Proxima Preset */
            TextPreset(
                backgroundColor = LiveTextColor.Res(R.color.black),
                textColor = LiveTextColor.Argb(parseColor("#FCFCFC")),
                font = fontProvider.proxima,
                nameId = R.string.font_name_proxima
            ),
            /* Burbank Preset */
            TextPreset(
                backgroundColor = LiveTextColor.Argb(parseColor("#FCFA57")),
                textColor = LiveTextColor.Argb(parseColor("#712EA6")),
                strokeColor = LiveTextColor.Argb(parseColor("#E64B49")),
                font = fontProvider.burbank,
                nameId = R.string.font_name_burbank
            ),
            /* Neon Preset */
            TextPreset(
                backgroundColor = LiveTextColor.Argb(parseColor("#E3F5E1")),
                strokeColor = LiveTextColor.Argb(parseColor("#00FF19")),
                font = fontProvider.neon,
                nameId = R.string.font_name_neon
            ),
            /* Girl Llama Preset */
            TextPreset(
                backgroundColor = LiveTextColor.Res(R.color.black),
                textColor = LiveTextColor.Argb(parseColor("#FBDAE8")),
                strokeColor = LiveTextColor.Res(R.color.white),
                font = fontProvider.girlLlama,
                nameId = R.string.font_name_girl_llama
            ),
            /* Courier Preset */
            TextPreset(
                backgroundColor = LiveTextColor.Res(R.color.black),
                textColor = LiveTextColor.Argb(parseColor("#FBFAFA")),
                font = fontProvider.courier,
                alignment = TextAlignment.Start,
                nameId = R.string.font_name_courier
            ),
            /* LCD Preset */
            TextPreset(
                backgroundColor = LiveTextColor.Argb(parseColor("#09FF04")),
                textColor = LiveTextColor.Res(R.color.black),
                strokeColor = LiveTextColor.Argb(parseColor("#09FF04")),
                font = fontProvider.lcd,
                nameId = R.string.font_name_lcd
            ),
            /* Sunflower Preset */
            TextPreset(
                backgroundColor = LiveTextColor.Argb(parseColor("#F2A66A")),
                textColor = LiveTextColor.Argb(parseColor("#434559")),
                strokeColor = LiveTextColor.Argb(parseColor("#9A6D38")),
                font = fontProvider.sunflower,
                nameId = R.string.font_name_sunflower
            ),
            /* Vintage Party Preset */
            TextPreset(
                backgroundColor = LiveTextColor.Argb(parseColor("#DFA24E")),
                strokeColor = LiveTextColor.Argb(parseColor("#503938")),
                font = fontProvider.vintageParty,
                nameId = R.string.font_name_vintage_party
            )
        )
    }
}
