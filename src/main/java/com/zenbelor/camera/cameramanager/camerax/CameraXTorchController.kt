/*
 * Tracks torch state for the CameraX backend in two StateFlows and pushes the desired state to the
 * camera. updateTorchState copies flash support and the live torch state from the current camera
 * into the flows. enableTorch and disableTorch flip the desired flag atomically and call syncTorch
 * only on a real change. syncTorch sends the flag to the camera once its deferred has completed.
 */
package com.zenbelor.camera.cameramanager.camerax

import androidx.camera.core.TorchState
import cameracontrols.TorchController
import com.zenbelor.camera.utils.getCompletedOrNull
import kotlinx.coroutines.flow.MutableStateFlow

internal class CameraXTorchController(
    private val cameraXManager: CameraXManager,
) : TorchController {
    private val torchEnabled = MutableStateFlow(false)
    override val torchEnabledFlow: MutableStateFlow<Boolean> = torchEnabled
    private val torchSupported = MutableStateFlow(false)
    override val torchSupportedFlow: MutableStateFlow<Boolean> = torchSupported

    override fun updateTorchState(): Boolean {
        // Without an active CameraX state this returns false and leaves both flows unchanged.
        val currentCameraState = cameraXManager.observeCameraState().value
            ?.asActiveCameraState()?.camera
            ?: return false

        return if (currentCameraState.cameraInfo.hasFlashUnit()) {
            torchSupported.value = true
            torchEnabled.value =
                currentCameraState.cameraInfo.torchState.value == TorchState.ON
            true
        } else {
            torchSupported.value = false
            torchEnabled.value = false
            false
        }
    }

    override fun syncTorch() {
        // Does nothing while the deferred is null or still pending, so the flag is applied only on
        // a later sync.
        cameraXManager.cameraDeferred?.getCompletedOrNull()?.cameraControl?.enableTorch(torchEnabled.value)
    }

    override fun pauseTorch() = disableTorch()
    override fun resumeTorch() = syncTorch()

    override fun enableTorch() {
        // A repeated enable finds the flag already true and skips the camera call.
        if (torchEnabled.compareAndSet(expect = false, update = true)) {
            syncTorch()
        }
    }

    override fun disableTorch() {
        if (torchEnabled.compareAndSet(expect = true, update = false)) {
            syncTorch()
        }
    }
}
