/*
 * Describes a live view's transform and can turn the change to another transform into LiveActions.
 */
package com.zenbelor.recorder.core.view.live

import android.util.Size

data class TransformationMetadata(
    val scaleX: Float,
    val scaleY: Float,
    val rotation: Float,
    val positionX: Float,
    val positionY: Float,
    val mirrored: Boolean,
    val size: Size
) {
    /**
     * Returns null when nothing changed, the single action when one property changed, otherwise a
     * Batch. Size and scaleY are not compared.
     */
    fun diff(nextTransformation: TransformationMetadata, timestamp: Long): LiveAction? {
        val scale = nextTransformation.scaleX / this.scaleX
        val rotation = nextTransformation.rotation - this.rotation
        val moveX = nextTransformation.positionX - this.positionX
        val moveY = nextTransformation.positionY - this.positionY
        val mirror = nextTransformation.mirrored != this.mirrored
        val actions = mutableListOf<LiveAction>()
        // Changes within 1% are ignored. For example, scaleX going from 2 to 2.01 gives 1.005 and
        // is dropped, while 2 to 3 gives 1.5 and yields Scale(1.5).
        if (scale !in (0.99f..1.01f)) {
            actions += LiveAction.Scale(timestamp, scale)
        }
        // Rotation and position use exact float comparison, so any nonzero difference produces an
        // action.
        if (rotation != 0f) {
            actions += LiveAction.Rotate(timestamp, rotation)
        }
        if (moveX != 0f || moveY != 0f) {
            actions += LiveAction.Move(timestamp, moveX, moveY)
        }
        if (mirror) {
            actions += LiveAction.Mirror(timestamp)
        }

        return if (actions.isEmpty()) {
            null
        } else if (actions.size == 1) {
            actions.first()
        } else {
            LiveAction.Batch(actions)
        }
    }
}
