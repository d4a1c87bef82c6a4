/*
 * Factory object returning a new LensController on each invocation.
 */
package com.zenbelor.recorder.core.ui.recorders

import lens.LensController

object RecordFragmentLensFactory : () -> LensController {
    override fun invoke(): LensController = LensController()
}
