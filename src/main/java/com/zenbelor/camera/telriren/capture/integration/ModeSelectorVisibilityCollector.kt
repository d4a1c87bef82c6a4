/*
 * Takes each combined visibility result and writes it into mode state as modeSelectorVisible
 * through ModeSelectorVisibleUpdate.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlinx.coroutines.flow.FlowCollector

internal class ModeSelectorVisibilityCollector(
	private val viewModel: CaptureViewModel
) : FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
		viewModel.modeState.setState(ModeSelectorVisibleUpdate(value))
	}
}
