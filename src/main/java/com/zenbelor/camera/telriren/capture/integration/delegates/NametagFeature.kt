/*
 * Runs a name-tag capture mode. Entering the mode stores the preset and font providers, seeds the
 * name-tag state with the name and the first loaded preset, and opens the drawer with
 * placeholders. A background load on the io dispatcher then puts fonts into the shared font state
 * and presets into the drawer. Choosing a preset updates the name-tag state. Finishing writes the
 * bitmap to the selfie path and emits that file.
 */
package com.zenbelor.camera.telriren.capture.integration.delegates

import android.content.Context
import android.graphics.Bitmap
import boards.BoardsRequest
import boards.CreateModeBackground
import com.zenbelor.camera.commonktx.media.saveBitmap
import com.zenbelor.camera.commonktx.state.MutableSubStateFlow
import com.zenbelor.camera.core.live.text.LiveTextConfig
import com.zenbelor.camera.core.live.text.LiveTextFont
import com.zenbelor.camera.core.providers.FontProvider
import com.zenbelor.camera.core.providers.TextPresetProvider
import dispatchers.AppDispatchers
import drawer.DrawerContent
import drawer.TextFontState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class NametagFeature(
    private val scope: CoroutineScope,
    private val textFontProviderState: MutableSubStateFlow<TextFontState>,
    private val finishedPhotoFileFlow: MutableSharedFlow<File>,
    private val nametagState: MutableSubStateFlow<NametagState>,
    private val showDrawerLoading: (List<CreateModeBackground>) -> Unit,
    private val updateDrawerIfAvailable: (DrawerContent) -> Unit,
) : CoroutineScope by scope {

    /**
     * Providers stay null until onNameTagModeEntered runs, so pressing the button before that
     * shows placeholders but loads nothing.
     */
    private var presetProvider: TextPresetProvider? = null
    private var fontProvider: FontProvider? = null
    /**
     * Font of the last applied preset; each newly chosen preset is compared against it.
     */
    private var font: LiveTextFont? = null

    fun applyNewPreset(context: Context, preset: LiveTextConfig) {
        // Picking the same font again only reshuffles its colors
        val newConfig = if (font == preset.font) {
            preset.randomizeColors(context)
        } else {
            font = preset.font
            preset
        }
        nametagState.launchSetState { state ->
            state.copy(preset = newConfig)
        }
    }

    fun onNameTagButtonPressed() {
        // Three placeholders stand in while fonts and presets load
        showDrawerLoading(List(3) { CreateModeBackground.Placeholder })
        launch(AppDispatchers.io) {
            fontProvider?.let { provider ->
                val fonts = provider.loadFonts()
                textFontProviderState.setState { state ->
                    state.withFonts(provider, fonts)
                }
            }
            presetProvider?.let { provider ->
                val presets = provider.loadPresets()
                updateDrawerIfAvailable.invoke(DrawerContent.Boards(BoardsRequest.Success(presets)))
            }
        }
    }

    fun onNameTagModeEntered(
        name: () -> String,
        presetProvider: TextPresetProvider,
        fontProvider: FontProvider,
    ) {
        if (this.presetProvider != presetProvider) {
            this.presetProvider = presetProvider
        }
        if (this.fontProvider != fontProvider) {
            this.fontProvider = fontProvider
        }
        launch(AppDispatchers.io) {
            // first() throws if the provider returns no presets, which ends this coroutine without
            // touching the state.
            val firstPreset = presetProvider.loadPresets().first()
            font = firstPreset.font
            nametagState.setState { state ->
                state.copy(name(), firstPreset)
            }
        }
        // Runs right away, so the drawer load and the preset load above proceed concurrently, with
        // no ordering between them.
        onNameTagButtonPressed()
    }

    fun finishNametag(bitmap: Bitmap, selfieFile: File) {
        launch(AppDispatchers.io) {
            // A new File on the selfie's own path, so the emitted file is the selfie location
            // itself.
            val workingFile = File(selfieFile.path)
            bitmap.saveBitmap(workingFile)
            // tryEmit does not suspend; if the flow cannot accept the value it returns false, and
            // that result is ignored here.
            finishedPhotoFileFlow.tryEmit(workingFile)
        }
    }
}
