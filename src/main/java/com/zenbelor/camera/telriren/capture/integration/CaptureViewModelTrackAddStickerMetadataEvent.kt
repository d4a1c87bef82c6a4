/*
 * Sticker telemetry path: an action chosen from the sticker's icon type and status is emitted on
 * the view model's sticker event flow, and the effect tracker is then called for the sticker
 * whichever branch ran, including when nothing was emitted.
 */
package com.zenbelor.camera.telriren.capture.integration

import a9.StickerIconType
import a9.StickerStatus
import ba.StickerEvent
import com.zenbelor.camera.core.stickers.StickerItem
import com.zenbelor.camera.telriren.common.telemetry.properties.EffectType

/** Emits the sticker event matching the sticker's icon type and state, then tracks the sticker's effect. */
internal suspend fun CaptureViewModel.trackAddStickerMetadataEvent(stickerItem: StickerItem) {
    val stickerType = stickerItem.stickerIconType
    // Icon types other than these two emit no event, but the effect is still tracked below.
    when (stickerType) {
        is StickerIconType.StickerStateEmpty -> CaptureViewModel.stickerEvents(this).emit(StickerEvent.Action.AddSticker(stickerItem))
        is StickerIconType.ImageUrls -> when {
            // The empty-state check comes first, so an image-url sticker that is both empty and
            // locked emits Empty, not Locked.
            StickerStatus.isEmptyState(stickerItem) -> CaptureViewModel.stickerEvents(this).emit(StickerEvent.Action.Empty)
            StickerStatus.isLocked(stickerItem) -> CaptureViewModel.stickerEvents(this).emit(StickerEvent.Action.Locked)
            else -> CaptureViewModel.stickerEvents(this).emit(StickerEvent.Action.AddSticker(stickerItem))
        }
        else -> Unit
    }
    trackEffect(EffectType.fromStickerType(stickerItem.stickerType))
}
