/*
 * Turns each flow emission into a media-picker launch for the view model's image MIME type; the
 * emitted value is ignored, and only the emission matters.
 */
package com.zenbelor.camera.telriren.playback.integration

import kotlinx.coroutines.flow.FlowCollector

internal class ImportPhotoStateCollector<T>(
    private val fragment: PlaybackFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        launchImport(value)
    }

    private suspend fun launchImport(u: T) {
        val launcher = fragment.peekMediaPickerLauncher()
        launcher.launch(fragment.playbackViewModel.getImageMimeType())
    }
}
