/*
 * Declares the recorder contract: start and stop notifications, output file and pause control, a
 * state that pairs a value with one of three stages, and a per-frame callback carrying camera
 * parameters, data size and timestamp.
 */
package com.zenbelor.camera.recorder

import aj.b_2
import android.hardware.Camera
import java.io.File

interface VideoRecorder<out T> {
    fun observeStarted(): b_2<Void>
    fun observeStopped(): b_2<Void>
    fun setOutputFile(file: File)
    fun setPaused(paused: Boolean)

    interface RecorderState<out T> {
        val value : T
        val state: State

        enum class State {
            RECORDING,
            RECORDING_FINISHED,
            STOPPED
        }
    }

    /**
     * Callback for receiving camera frames.
     */
    interface FrameCallback<out T> {
        fun onFrame(data: @UnsafeVariance T, params: Camera.Parameters, dataSize: Int, timestamp: Long)
    }
}
