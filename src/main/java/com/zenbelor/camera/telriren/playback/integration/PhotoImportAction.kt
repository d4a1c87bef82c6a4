/*
 * Runs as a coroutine body over a scope, forwarding a photo file to the view model only when one
 * is present.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.common.telemetry.properties.EffectType
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ns.Function2

/**
 * Hands an imported photo to the view model and records the photo effect type.
 */
private class PhotoImportAction(
    private val photo: File?,
    private val model: PlaybackViewModel,
) : Function2<CoroutineScope, Continuation<Unit>, Any> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any {
        // A null photo does nothing: no sticker event is posted and the effect type stays as it
        // was.
        if (photo != null) {
            model.bitmapStickerEvents.post(PlaybackViewModel.BitmapStickerState(photo))
            model.onEffectTypeChanged(EffectType.PHOTO)
        }

        // Returning Unit directly finishes the body without suspending.
        return Unit
    }
}
