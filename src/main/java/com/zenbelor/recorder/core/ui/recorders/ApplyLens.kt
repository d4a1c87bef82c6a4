/*
 * Asks the provider to apply a lens and logs an error naming the lens id when it reports failure.
 */
package com.zenbelor.recorder.core.ui.recorders

import com.zenbelor.recorder.core.dynamic.LensProvider
import com.zenbelor.recorder.core.model.Lens
import logging.ErrorLogger

suspend fun applyLens(provider: LensProvider, lens: Lens) {

    val success = provider.applyLens(lens)
    if (!success) {
        ErrorLogger.error("lens(${lens.id} apply failed")
    }
}
