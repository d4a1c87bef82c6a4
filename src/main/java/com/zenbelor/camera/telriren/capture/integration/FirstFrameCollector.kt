/*
 * Collects camera surface states for the fragment; emit forwards each value to onSurfaceState,
 * which ignores every state other than NEW_FRAME_AVAILABLE, so collection continues until a frame
 * arrives.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.capture.texture.CameraTextureManager.SurfaceState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

internal class FirstFrameCollector(
    private val fragment: CaptureFragment,
    private val scope: CoroutineScope
) : FlowCollector<SurfaceState> {

    override suspend fun emit(value: SurfaceState) {
        onSurfaceState(value)
    }

    // Stamps the time of the first rendered frame, then stops collecting.
    suspend fun onSurfaceState(state: SurfaceState) {
        if (state.state == SurfaceState.State.NEW_FRAME_AVAILABLE) {
            // The session state is replaced with a copy rather than mutated, so only its timestamp
            // changes.
            fragment.findRecordingSession()?.let { session ->
                session.state = session.state.copy(timestamp = System.currentTimeMillis())
            }
            // Runs even when no recording session exists, and stops every coroutine in the scope,
            // not just this collection.
            scope.cancel()
        }
    }
}
