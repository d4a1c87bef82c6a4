/*
 * Stateless reducer that copies a BackgroundViewState with hasSelectedEffect set to true;
 * CompleteCreateModeReset sets it back to false.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.Lambda
import states.BackgroundViewState

internal object CreateCapturePressedReset : (BackgroundViewState) -> BackgroundViewState, Lambda<BackgroundViewState>(1) {
    override fun invoke(it: BackgroundViewState): BackgroundViewState = it.copy(
        hasSelectedEffect = true,
    )
}
