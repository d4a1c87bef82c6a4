/*
 * Supplies live-text style presets: one default style built when the provider is constructed, and
 * a list of eight sample styles built on the first request. Fonts come from an
 * UpgradedZenbelorFontProvider made from the same context, and colors are either color resources
 * or fixed hex strings parsed with Color.parseColor. Both suspend methods return cached instances,
 * so every call gets the same default object and the same list.
 */
package com.zenbelor.core.recorder.text

import android.content.Context
import android.graphics.Color
import com.zenbelor.camera.core.live.text.LiveTextAlignment
import com.zenbelor.camera.core.live.text.LiveTextColor
import com.zenbelor.camera.core.live.text.LiveTextConfig
import com.zenbelor.camera.core.providers.TextPresetProvider
import com.zenbelor.core.ColorResources
import com.zenbelor.core.StringResources

/**
 * Implementation of [TextPresetProvider] for the upgraded text styles
 */
class UpgradedZenbelorTextPresetProvider(context: Context) : TextPresetProvider {

    /**
     * Created once per provider and shared by defaultConfig and the lazily built sample list, so
     * every font lookup goes through this one instance.
     */
    private val fontProvider = UpgradedZenbelorFontProvider(context)

    /**
     * Built eagerly during construction. If getLexendFont returns null, the Righteous font is used
     * instead. This same object is also the first sample preset, so getDefaultPreset and
     * getSamplePresets()[0] are identical.
     */
    private val defaultConfig =
        LiveTextConfig(
            backgroundColor = LiveTextColor.Resource(ColorResources.textPresetDefaultBackground),
            textColor = LiveTextColor.Resource(ColorResources.textPresetDefaultText),
            font = fontProvider.getLexendFont() ?: fontProvider.getRighteousFont(),
            overridePlaceholder = StringResources.textPresetDefaultPlaceholder,
        )
    /**
     * Kotlin's default lazy is synchronized, so the font lookups and Color.parseColor calls run at
     * most once, on the first access to samplePresetList. A malformed hex string would make that
     * first call throw IllegalArgumentException.
     */
    private val samplePresetsLazy = lazy {
        // List order is the order the presets are offered, with the default first. One preset
        // swaps the default colors: its background uses the default text color resource and its
        // stroke uses the default background resource.
        listOf(
            defaultConfig,
            LiveTextConfig(
                backgroundColor = LiveTextColor.Hex(Color.parseColor("#FCFA57")),
                textColor = LiveTextColor.Hex(Color.parseColor("#27A4C2")),
                font = fontProvider.getVesevaOneFont(),
                overridePlaceholder = StringResources.textPresetVesevaOnePlaceholder,
            ),
            LiveTextConfig(
                backgroundColor = LiveTextColor.Hex(Color.parseColor("#E3F5E1")),
                textColor = LiveTextColor.Hex(Color.parseColor("#D235A0")),
                strokeColor = LiveTextColor.Hex(Color.parseColor("#95CD9B")),
                font = fontProvider.getZillaSlabFont(),
                overridePlaceholder = StringResources.textPresetZillaSlabPlaceholder,
            ),
            LiveTextConfig(
                backgroundColor = LiveTextColor.Resource(ColorResources.textPresetDefaultText),
                textColor = LiveTextColor.Hex(Color.parseColor("#FED771")),
                strokeColor = LiveTextColor.Resource(ColorResources.textPresetDefaultBackground),
                font = fontProvider.getShrikhandFont(),
                overridePlaceholder = StringResources.textPresetShrikhandPlaceholder,
            ),
            LiveTextConfig(
                backgroundColor = LiveTextColor.Resource(ColorResources.textPresetDefaultText),
                textColor = LiveTextColor.Hex(Color.parseColor("#2FD9EE")),
                font = fontProvider.getShareTechMonoFont(),
                textAlignment = LiveTextAlignment.START,
                overridePlaceholder = StringResources.textPresetShareTechMonoPlaceholder,
            ),
            LiveTextConfig(
                backgroundColor = LiveTextColor.Hex(Color.parseColor("#C5E154")),
                textColor = LiveTextColor.Resource(ColorResources.textPresetDefaultText),
                font = fontProvider.getBorelFont(),
                overridePlaceholder = StringResources.textPresetBorelPlaceholder,
            ),
            LiveTextConfig(
                backgroundColor = LiveTextColor.Hex(Color.parseColor("#FED771")),
                textColor = LiveTextColor.Hex(Color.parseColor("#FC664D")),
                font = fontProvider.getPermanentMarkerFont(),
                overridePlaceholder = StringResources.textPresetPermanentMarkerPlaceholder,
            ),
            LiveTextConfig(
                backgroundColor = LiveTextColor.Hex(Color.parseColor("#FED771")),
                textColor = LiveTextColor.Hex(Color.parseColor("#7CE1BE")),
                strokeColor = LiveTextColor.Hex(Color.parseColor("#553839")),
                font = fontProvider.getPressStartFont(),
                overridePlaceholder = StringResources.textPresetPressStartPlaceholder,
            ),
        )
    }
    /**
     * Reading this property forces samplePresetsLazy to build the list on first access; later
     * reads reuse the same list.
     */
    private val samplePresetList by samplePresetsLazy

    override suspend fun getDefaultPreset(): LiveTextConfig = defaultConfig

    /**
     * Returns the cached list, so changes made to its elements by callers affect later calls.
     */
    override suspend fun getSamplePresets(): List<LiveTextConfig> = samplePresetList
}
