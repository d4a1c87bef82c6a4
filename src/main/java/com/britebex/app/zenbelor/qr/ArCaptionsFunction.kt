/*
 * Routes each CaptionState to the activity's showArCaptions, the AR counterpart of
 * FullscreenCaptionsFunction.
 */
package com.britebex.app.zenbelor.qr

import com.britebex.app.zenbelor.model.CaptionState

class ArCaptionsFunction(private val activity: QrScanActivity) : (CaptionState) -> Unit {

    override fun invoke(p1: CaptionState) = activity.showArCaptions(p1)
}
