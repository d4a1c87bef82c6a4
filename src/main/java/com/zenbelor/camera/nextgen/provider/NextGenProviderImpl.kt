/*
 * Connects a camera effects feature to its views, its text editor, a live effect bitmap stream and
 * video export, through the NextGenProvider interface. createView and startBitmapStream read the
 * GIF interactor and GIF decoder fields only when they are called, so setGifInteractor and
 * setGifDecoder must run first to have any effect. startBitmapStream stores the bitmap stream
 * engine that processVideo hands to each new video processor, and stop clears it. processVideo
 * cancels the previous export before it builds a new one, and it returns that processor's result
 * flow.
 */
package com.zenbelor.camera.nextgen.provider

import android.content.Context
import com.zenbelor.camera.core.live.text.LiveTextFont
import com.zenbelor.camera.core.models.nextgen.EffectTrackManager
import com.zenbelor.camera.live.text.LiveTextEditor
import com.zenbelor.camera.nextgen.interactiveLayer.InteractiveLayer
import com.zenbelor.camera.nextgen.interactiveLayer.NextGenLayersGroupImpl
import com.zenbelor.camera.nextgen.videogen.NextGenEffectsVideoProcessor
import com.zenbelor.camera.nextgen.videogen.VideoGenerationConfig
import com.zenbelor.camera.nextgen.view.NextGenViewContainerViewGroup
import java.io.File
import kotlinx.coroutines.flow.StateFlow
import interactor.GifDrawableInteractor
import stream.BitmapStreamEngine
import gif.DefaultGifDecoder
import gif.GifDecoder2
import overlay.OverlayController
import nextgen.EffectSession
import nextgen.NextGenEffectsState
import nextgen.NextGenProvider
import com.zenbelor.camera.core.providers.ProviderResult

/**
 * Both factories run once per call that needs them: textEditorProvider defaults to the
 * LiveTextEditor constructor, and nextGenLayersList defaults to no extra sessions.
 */
internal class NextGenProviderImpl(
    override val nextGenEffectsState: NextGenEffectsState,
    private val pinEffectsToClip: Boolean,
    private val textEditorProvider: (Context) -> OverlayController = ::LiveTextEditor,
    private val nextGenLayersList: (Context) -> List<EffectSession> = { emptyList() },
    private val effectsLayerPriority: List<InteractiveLayer> = emptyList(),
) : NextGenProvider {

    // Shared by startBitmapStream, processVideo and stop, and null until startBitmapStream runs or
    // after stop.
    private var bitmapStreamEngine: BitmapStreamEngine? = null
    // Holds only the latest processor, so cancelProcessing reaches that one alone.
    private var effectsVideoProcessor: NextGenEffectsVideoProcessor? = null
    private var gifDecoder: GifDecoder2? = null
    private var gifInteractor: GifDrawableInteractor? = null

    private fun createViewContainer(context: Context): EffectSession {
        val container = NextGenViewContainerViewGroup(context)
        // The interactor is attached only if setGifInteractor was called before this container was
        // built; setting it later does not reach existing containers.
        gifInteractor?.let {
            container.setGifInteractor(it)
        }
        return container
    }

    override fun isPinEffectsToClip() = pinEffectsToClip

    // Clearing the reference means a later processVideo builds a processor but does not start it
    // until startBitmapStream runs again.
    override fun stop() {
        bitmapStreamEngine?.stop()
        bitmapStreamEngine = null
    }

    override fun createView(context: Context): EffectSession {
        val container = createViewContainer(context)
        // When enabled, the plain container comes first and the extra sessions follow, so two
        // extra sessions give a group of three; when disabled, the extra sessions are not
        // requested at all.
        return if (nextGenEffectsState.isEnabled) {
            NextGenLayersGroupImpl(
                context = context,
                effectSessionsList = listOf(container) + nextGenLayersList(context),
                effectsLayerPriority = effectsLayerPriority
            )
        } else {
            container
        }
    }

    override suspend fun processVideo(
        videoFile: File,
        outputFilePath: String,
    ): StateFlow<ProviderResult<String>> {
        // The previous export is cancelled first, so only one processor is tracked and running at
        // a time.
        cancelProcessing()

        val config =
            VideoGenerationConfig(inputFilePath = videoFile.absolutePath, outputFilePath = outputFilePath)
        val processor = NextGenEffectsVideoProcessor(videoGenerationConfig = config)
        // With no bitmap stream engine the processor is never started, and the returned flow keeps
        // its initial Idle value.
        bitmapStreamEngine?.let {
            processor.start(it)
        }
        effectsVideoProcessor = processor

        return processor.resultFlow
    }

    override fun startBitmapStream(
        liveTextFonts: List<LiveTextFont>,
        effectTrackManager: EffectTrackManager,
        context: Context
    ) {
        // Static GIFs get a fresh DefaultGifDecoder each time, while live GIFs use whatever
        // decoder setGifDecoder stored, which may still be null here.
        bitmapStreamEngine = BitmapStreamEngine(
            effectTrackManager,
            liveTextFonts,
            gifDecoder = DefaultGifDecoder(),
            liveGifDecoder = gifDecoder
        )
        bitmapStreamEngine?.start(context)
    }

    override fun cancelProcessing() {
        effectsVideoProcessor?.cancel()
    }

    override fun createTextEditor(context: Context): OverlayController {
        return textEditorProvider(context)
    }

    fun setGifDecoder(gifDecoder: GifDecoder2) {
        this.gifDecoder = gifDecoder
    }

    fun setGifInteractor(gifInteractor: GifDrawableInteractor) {
        this.gifInteractor = gifInteractor
    }
}
