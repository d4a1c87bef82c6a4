/*
 * Loads fonts, and for text clicks a text preset, from the given providers and feeds them into
 * shared camera state. Each method launches a coroutine on the app dispatcher and returns at once,
 * so results arrive asynchronously. Fonts go into the shared font sub-state before any preset is
 * handed to the selection callback.
 */
package com.zenbelor.camera.telriren.common.integration.delegates

import com.zenbelor.camera.commonktx.extension.coroutineTag
import com.zenbelor.camera.commonktx.state.MutableSubStateFlow
import com.zenbelor.camera.core.live.text.LiveTextConfig
import com.zenbelor.camera.core.providers.FontProvider
import com.zenbelor.camera.core.providers.TextPresetProvider
import dispatchers.AppDispatchers
import fontstate.TextFontState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Delegating CoroutineScope to the injected scope means every launch here uses that scope's
 * context and ends when it is cancelled.
 */
internal class LiveTextFeature(
    private val scope: CoroutineScope,
    private val textFontProviderState: MutableSubStateFlow<TextFontState>,
    private val selectTextPreset: (LiveTextConfig) -> Unit
) : CoroutineScope by scope {

    /**
     * Loads the fonts into the font state, then passes the preset from [textPresetProvider]
     * to [selectTextPreset]. Missing providers and other failures are logged.
     */
    fun handleTextClickState(
        textPresetProvider: TextPresetProvider?,
        textFontProvider: FontProvider?,
    ) {
        launch(AppDispatchers.instance.dispatcher()) {
            try {
                // A missing provider makes requireNotNull throw IllegalArgumentException with this
                // message, which the catch below logs instead of letting it escape.
                val requireTextProvider = requireNotNull(textPresetProvider) {
                    "Text Provider not setup correctly. Did you pass in TextProvider to TextButton on CaptureSession setup?"
                }
                val requireFontProvider = requireNotNull(textFontProvider) {
                    "Text Font Provider not setup correctly. Did you pass in TextFontProvider to TextButton on CaptureSession setup?"
                }

                // Fonts are stored before the preset loads, so if loadPreset throws, the fonts
                // stay set but no preset is selected.
                val fonts = requireFontProvider.fetchFonts()
                textFontProviderState.setState {
                    withFonts(requireFontProvider, fonts)
                }
                val filteredText = requireTextProvider.loadPreset()
                selectTextPreset(filteredText)
            } catch (t: Throwable) {
                Logger.e(coroutineTag(), t)
            }
        }
    }

    /**
     * Loads the fonts into the font state; does nothing without a font provider.
     */
    fun initializeFontForNextGen(
        textFontProvider: FontProvider?,
    ) {
        launch(AppDispatchers.instance.dispatcher()) {
            // This path has no try/catch, so a fetchFonts failure goes to the scope's own
            // exception handling.
            val safeFontProvider = textFontProvider ?: return@launch
            val fonts = safeFontProvider.fetchFonts()
            textFontProviderState.setState {
                withFonts(safeFontProvider, fonts)
            }
        }
    }
}
