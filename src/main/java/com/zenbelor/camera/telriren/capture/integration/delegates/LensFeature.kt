/*
 * Keeps the lens chosen for each capture mode, applies it through an optional LensProvider, and
 * publishes it in state and as capture metadata. It also builds carousel and drawer data from the
 * same provider. applyLens, clearLens and muteLenses do nothing on the provider while lensProvider
 * is null. The carousel and drawer getters instead throw, so the provider must be assigned before
 * they are called. applyLens does its work in a coroutine on the given scope, so the map and state
 * change after the call returns.
 */
package com.zenbelor.camera.telriren.capture.integration.delegates

import carousel.CarouselItem
import carousel.CarouselWrapper
import com.zenbelor.camera.commonktx.state.MutableSubStateFlow
import com.zenbelor.camera.core.lens.Lens
import com.zenbelor.camera.core.lens.LensType
import com.zenbelor.camera.core.providers.LensProvider
import com.zenbelor.camera.core.render.CameraFilter
import com.zenbelor.camera.telriren.capture.layout.buttons.LensButton
import drawer.DrawerContent
import drawer.DrawerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.Logger
import metadata.CaptureMetadata
import request.BoardsRequest
import state.LensState
import state.fromList

internal class LensFeature(
    private val captureMetadataFlow: MutableSharedFlow<CaptureMetadata.Lens>,
    private val scope: CoroutineScope,
) : CoroutineScope by scope {

    /**
     * Holds the current lens and the fill-in camera filter.
     */
    val stateFlow = MutableSubStateFlow(LensState(), scope)

    /**
     * Keyed by capture mode id. A null value records that the lens for that mode was cleared,
     * which differs from having no key at all.
     */
    val lensMap = mutableMapOf<Int, Lens?>()

    var lensProvider: LensProvider? = null

    /**
     * requireNotNull throws IllegalArgumentException with this message when no provider is set.
     */
    private fun requireLensProvider(): LensProvider =
        requireNotNull(lensProvider) {
            "Lens Provider not setup correctly. Did you pass in LensProviderCallback on CaptureSession setup?"
        }

    private suspend fun emitLensMetadata(lens: Lens) {
        // Only face, audio and backdrop lenses emit metadata, and a null lens name is sent as an
        // empty string. Any other lens type emits nothing.
        when (lens.lensType) {
            is LensType.Face -> {
                captureMetadataFlow.emit(CaptureMetadata.Lens.Face(lens.name.orEmpty()))
            }

            is LensType.Audio -> {
                captureMetadataFlow.emit(CaptureMetadata.Lens.Audio(lens.name.orEmpty()))
            }

            is LensType.Backdrop -> {
                captureMetadataFlow.emit(CaptureMetadata.Lens.Backdrop(lens.name.orEmpty()))
            }

            else -> {}
        }
    }

    fun applyLens(
        captureModeId: Int,
        lens: Lens?,
    ) {
        Logger.log("LensFeature applying lens $lens")
        launch {
            lensMap[captureModeId] = lens
            // A null lens clears both the published state and the provider's active lens.
            if (lens == null) {
                stateFlow.setState { copy(lens = null) }
                clearLens()
            } else {
                // State is updated first, then the provider applies the lens, and metadata is
                // emitted last, after emit resumes.
                stateFlow.setState { copy(lens = lens) }
                lensProvider?.applyLens(lens)
                emitLensMetadata(lens)
            }
        }
    }

    fun clearLens() {
        lensProvider?.clearLens()
    }

    fun muteLenses(isMuted: Boolean = true) {
        lensProvider?.muteLenses(isMuted)
    }

    fun setFillInCameraFilter(cameraFilter: CameraFilter) {
        stateFlow.launchSetState { copy(cameraFilter = cameraFilter) }
    }

    suspend fun getAudioLensesCarouselData(lensButton: LensButton): List<CarouselWrapper<CarouselItem>> {
        return with(requireLensProvider()) {
            // A null result from fromList becomes an empty list rather than failing.
            val list = fromList(getAudioLenses()) ?: emptyList()
            // With a carousel, a header entry for the audio type is prepended, so two lenses yield
            // three entries.
            if (lensButton.hasCarousel) listOf(CarouselWrapper.OfType(LensType.Audio::class)) + list else list
        }
    }

    suspend fun getFaceLensesCarouselData(lensButton: LensButton): List<CarouselWrapper<CarouselItem>> {
        return with(requireLensProvider()) {
            val list = fromList(getFaceLenses()) ?: emptyList()
            // Same layout as the audio carousel, but with a face-type header entry.
            if (lensButton.hasCarousel) listOf(CarouselWrapper.OfType(LensType.Face::class)) + list else list
        }
    }

    suspend fun getBackdropLensesDrawerData(isClearAllowed: Boolean): DrawerContent.Data {
        return with(requireLensProvider()) {
            // A null backdrop list is returned as error data instead of throwing.
            val lenses = getBackdropLenses() ?: return@with DrawerContent.Data(
                BoardsRequest.Error(
                    IllegalStateException("lenses was null")
                )
            )

            // This clear entry is tagged with the Lens class and, when allowed, placed before all
            // backdrops.
            val clearItem = DrawerItem.LensMetadata(Lens::class)
            val backdrops = if (isClearAllowed) listOf(clearItem) + lenses else lenses

            DrawerContent.Data(BoardsRequest.Success(backdrops))
        }
    }
}
