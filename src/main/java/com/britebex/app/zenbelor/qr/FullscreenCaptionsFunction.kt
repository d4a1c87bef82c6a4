/*
 * Routes each CaptionState to the activity's showFullscreenCaptions, the fullscreen counterpart of
 * ArCaptionsFunction.
 */
package com.britebex.app.zenbelor.qr

import com.britebex.app.zenbelor.model.CaptionState

class FullscreenCaptionsFunction(private val activity: QrScanActivity) : (CaptionState) -> Unit {

    override fun invoke(p1: CaptionState) = activity.showFullscreenCaptions(p1)
}
