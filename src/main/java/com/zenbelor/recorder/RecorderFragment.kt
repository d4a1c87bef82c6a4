/*
 * Creates the recorder fragment with its configuration in the arguments bundle and supplies
 * FgrFragment with a VideoPlayer and a ClippingAudioPlayer, each made on first request.
 */
package com.zenbelor.recorder

import androidx.core.os.bundleOf
import com.zenbelor.recorder.core.configuration.RecorderConfig
import com.zenbelor.recorder.core.ui.FgrFragment
import app.res.MediaPlayer2
import playback.VideoInteractor

class RecorderFragment : FgrFragment() {

    companion object {
        fun newInstance(config: RecorderConfig): RecorderFragment {
            return RecorderFragment().apply {
                arguments = bundleOf("ARGUMENT_RECORDER_CONFIG" to config)
            }
        }
    }

    /**
     * Lazy because requireContext throws unless the fragment is attached, so first access must
     * come after attachment.
     */
    private val videoInteractor by lazy { VideoPlayer(requireContext()) }
    private val audioOverlayInteractor by lazy { ClippingAudioPlayer(requireContext()) }

    override fun getVideoPlayer(): VideoInteractor = videoInteractor
    override fun getAudioPlayer(): MediaPlayer2 = audioOverlayInteractor
}
