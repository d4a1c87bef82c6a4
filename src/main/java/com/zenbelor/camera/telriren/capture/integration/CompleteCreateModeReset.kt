/*
 * Stateless reducer that copies a BackgroundViewState with hasSelectedEffect set to false;
 * CreateCapturePressedReset sets the same flag to true.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.Lambda
import states.BackgroundViewState

internal object CompleteCreateModeReset : (BackgroundViewState) -> BackgroundViewState, Lambda<BackgroundViewState>(1) {
    override fun invoke(it: BackgroundViewState): BackgroundViewState =  it.copy(
        hasSelectedEffect = false,
    )
}
