/*
 * Collects DockStates from a flow, maps each through DockStateMapper, and forwards the result to
 * the fragment's capture view model.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.flip.components.dock.DockStates
import kotlinx.coroutines.flow.FlowCollector
import dockmapper.DockStateMapper

internal class DockStateCollector(
    private val fragment: CaptureFragment,
) : FlowCollector<DockStates> {
    /**
     * Flow emissions go straight to collectState, which can also be called directly.
     */
    override suspend fun emit(value: DockStates) = collectState(value)

    suspend fun collectState(value: DockStates) {
        fragment.captureViewModel.updateDockState(DockStateMapper.map(value))
    }
}
