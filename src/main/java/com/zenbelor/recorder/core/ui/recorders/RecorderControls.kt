package com.zenbelor.recorder.core.ui.recorders

import com.zenbelor.recorder.core.configuration.CameraFacing

/**
 * Start and stop recording, plus camera facing and countdown length settings.
 */
interface RecorderControls {
    fun startRecording()

    fun stopRecording()

    /**
     * Sets Camera facing direction
     *
     * @param cameraFacing facing direction
     */
    fun setCameraFacing(cameraFacing: CameraFacing)

    /**
     * Sets the countdown
     *
     * @param countdownSeconds countdown length
     */
    fun setCountdown(countdownSeconds: Int)

}
