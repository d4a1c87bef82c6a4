/*
 * Read-only LiveData view of camera status, so observers can watch the recording, ready and
 * enabled flags, the camera state and errors without writing them.
 */
package com.zenbelor.recorder.core.ui.recorders.camera

import androidx.lifecycle.LiveData
import com.zenbelor.camera.cameramanager.CameraManager

interface CameraStateProvider {
    val recordingState: LiveData<Boolean>
    val readyState: LiveData<Boolean>
    val cameraState: LiveData<CameraManager.CameraState.State>
    val errors: LiveData<Throwable>
    val enabledState: LiveData<Boolean>
}
