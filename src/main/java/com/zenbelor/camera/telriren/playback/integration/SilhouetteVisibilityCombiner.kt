/*
 * Combines three boolean flags into one result, returned directly even though the signature allows
 * a suspend-style result.
 */
package com.zenbelor.camera.telriren.playback.integration

import kotlin.coroutines.Continuation
import ns.Function4

private class SilhouetteVisibilityCombiner:
    Function4<Boolean, Boolean, Boolean, Continuation<Boolean>, Any> {
    override fun invoke(
        silhouetteEnabled: Boolean,
        playbackOpening: Boolean,
        playbackClosing: Boolean,
        continuation: Continuation<Boolean>,
    ): Any {
        // True only when all three flags are true; for example true, true, false gives false.
        return silhouetteEnabled && playbackOpening && playbackClosing
    }
}
