/*
 * Collects a flow of nullable metadata states and applies each one to the segment controller. For
 * backdrop, board, filter, lens, text and audio lens it also reports the matching effect type to
 * the capture view model. Sticker, overlay, image, caption, clear and reset only update the
 * controller, and a null state does nothing.
 */
package com.zenbelor.camera.telriren.capture.integration

import accessibility.AccessibilityText
import segment.SegmentController
import com.zenbelor.camera.telriren.common.telemetry.properties.EffectType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each metadata state on to the [SegmentController] and reports the selected effect type.
 */
internal class MetadataStateCollector(
    private val segmentController: SegmentController,
    private val fragment: CaptureFragment
) : FlowCollector<SegmentController.MetadataState?> {

    /**
     * Called once for each upstream value. The handler does not suspend, so each state is fully
     * applied before the next one is taken.
     */
    override suspend fun emit(value: SegmentController.MetadataState?) {
        handleMetadataState(value)
    }

    private fun handleMetadataState(it: SegmentController.MetadataState?) {
        when (it) {
            is SegmentController.MetadataState.Backdrop -> {
                segmentController.setBackdrop(it.value)
                fragment.captureViewModel.onEffectSelected(EffectType.BACKDROP)
            }

            is SegmentController.MetadataState.Board -> {
                segmentController.setBoard(it.value)
                fragment.captureViewModel.onEffectSelected(EffectType.BOARD)
            }

            is SegmentController.MetadataState.Filter -> {
                // The filter value is resolved as a string resource, and the resulting string is
                // what the controller receives as the filter path.
                val path = fragment.getString(it.value)
                segmentController.setFilter(path)
                fragment.captureViewModel.onEffectSelected(EffectType.FILTER)
            }

            is SegmentController.MetadataState.Sticker -> segmentController.setSticker(it.value)
            is SegmentController.MetadataState.Cleared -> segmentController.clear()
            is SegmentController.MetadataState.Reset -> segmentController.reset()
            is SegmentController.MetadataState.Lens -> {
                segmentController.setLens(it.value)
                fragment.captureViewModel.onEffectSelected(EffectType.LENS)
            }
            is SegmentController.MetadataState.Text -> {
                segmentController.setText()
                fragment.captureViewModel.onEffectSelected(EffectType.TEXT)
            }
            is SegmentController.MetadataState.Overlay -> segmentController.setOverlay(it.value.label)
            is SegmentController.MetadataState.Image -> segmentController.setImage(it.value)

            is SegmentController.MetadataState.AudioLens -> {
                // Audio lenses use the same setLens call as regular lenses but are reported as
                // AUDIOLENS.
                segmentController.setLens(it.value)
                fragment.captureViewModel.onEffectSelected(EffectType.AUDIOLENS)
            }

            is SegmentController.MetadataState.Caption -> {
                // Every caption variant becomes plain text: raw text is used as is, an item
                // resolves against the fragment's context, and a resource goes through
                // AccessibilityText.
                val captionString = when (it) {
                    is SegmentController.MetadataState.Caption.CaptionText -> it.value
                    is SegmentController.MetadataState.Caption.Item -> it.value.getString(
                        fragment.requireContext()
                    )

                    is SegmentController.MetadataState.Caption.Resource -> AccessibilityText.resolveString(fragment, it.value)
                }
                segmentController.setCaption(captionString)
            }
            null -> {
                // nothing to do
            }
        }
    }
}
