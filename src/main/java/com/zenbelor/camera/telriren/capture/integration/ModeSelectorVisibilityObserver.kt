/*
 * Watches the mode selector visibility flag and the selected mode together and passes each pair
 * through ModeSelectorCombiner. Each result goes to ModeSelectorVisibilityCollector, which writes
 * it back into mode state.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlinx.coroutines.flow.combine

/**
 * Keeps the mode selector's visibility in sync with the visibility state and the selected mode.
 */
internal class ModeSelectorVisibilityObserver(
	private val viewModel: CaptureViewModel
) {

	suspend fun observe() {
		val combiner = ModeSelectorCombiner(viewModel)
		val modeSelector = viewModel.visibilityState.select(ModeSelectorProperty)
		val selectedMode = viewModel.selectedModeState.select(SelectedModeProperty)

		// combine waits until both flows have emitted once, then emits again whenever either one
		// changes; collect suspends the caller until the flows complete or the coroutine is
		// cancelled.
		combine(modeSelector, selectedMode, combiner::invoke)
			.collect(ModeSelectorVisibilityCollector(viewModel))
	}
}
