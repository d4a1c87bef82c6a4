/*
 * Reducer that copies a HelperModalState, replacing only its visible flag with the given value.
 */
package com.zenbelor.camera.telriren.capture.integration

import states.HelperModalState

internal class SetHelperModalVisible(
        private val visible: Boolean,
    ) : (HelperModalState) -> HelperModalState {
        override fun invoke(state: HelperModalState): HelperModalState = state.copy(visible = visible)
    }
