/*
 * Describes changes to live views as value objects, each tagged with a timestamp except
 * LoadMetadata and Batch.
 */
package com.zenbelor.recorder.core.view.live

import android.graphics.Bitmap
import com.zenbelor.recorder.core.sticker.provider.StickerItem

/**
 * An action to be applied to live views.
 */
sealed class LiveAction {
    /**
     * When built by TransformationMetadata.diff, this holds the change in rotation, not the
     * absolute angle.
     */
    class Rotate(val timestamp: Long, val rotation: Float) : LiveAction()
    /**
     * From diff, these hold the change in position.
     */
    class Move(val timestamp: Long, val positionX: Float, val positionY: Float) : LiveAction()
    /**
     * From diff, this is the ratio of new to old scaleX.
     */
    class Scale(val timestamp: Long, val scale: Float) : LiveAction()
    class AddSticker(val timestamp: Long, val stickerItem: StickerItem) : LiveAction()
    class AddBitmap(
        val timestamp: Long,
        val bitmap: Bitmap,
        val transformation: TransformationMetadata?
    ) : LiveAction()

    class AddImage(
        val timestamp: Long,
        val imageContents: ImageContents,
        val transformation: TransformationMetadata?
    ) : LiveAction()

    class EditText2(
        val timestamp: Long,
        var text: String?,
        val preset: LiveTextConfig,
        val transformation: TransformationMetadata?
    ) : LiveAction()

    class Select(val timestamp: Long) : LiveAction()
    class Remove(val timestamp: Long) : LiveAction()
    class Reset(val timestamp: Long, transformation: TransformationMetadata? = null) : LiveAction()
    class Reorder(val timestamp: Long, val metadata: LiveViewMetadata, val zIndex: Int) :
        LiveAction()

    class Mirror(val timestamp: Long) : LiveAction()
    class LoadMetadata(val allMetadata: List<LiveViewMetadata>) : LiveAction()
    class Draw(
        val timestamp: Long,
        val bitmap: Bitmap,
        val x: Int,
        val y: Int,
        val width: Int,
        val height: Int
    ) : LiveAction()

    /**
     * Groups several actions. diff produces it when more than one property changed at once.
     */
    class Batch(val actions: List<LiveAction>) : LiveAction()
}
