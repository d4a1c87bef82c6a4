/*
 * Applies a drag-and-drop segment move and then tells any listeners about the reordering.
 */
package com.zenbelor.camera.telriren.playback.integration

internal class SegmentDragDropHandler(private val fragment: PlaybackFragment) :
    (Int, Int) -> Unit {
    override fun invoke(oldPosition: Int, newPosition: Int) {
        // Segment moves are ignored while live text is being edited
        if (!fragment.playbackViewModel.isLiveTextEditing) {
            // The move runs first, so both listeners see the new segment order.
            fragment.segmentInteractionDelegateOf.moveSegment(oldPosition, newPosition)
            // Each listener is called only when it is present, because both lookups may return
            // null.
            fragment.peekNextGenDelegate()?.onSegmentsReordered()
            fragment.previewControllerOf?.onSegmentsReordered()
        }
    }
}
