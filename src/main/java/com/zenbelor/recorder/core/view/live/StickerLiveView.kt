/*
 * A sticker live view whose child is an AudioMeterView. By default it is not accessible and is
 * given a Size of -1 by -1.
 */
package com.zenbelor.recorder.core.view.live

import android.annotation.SuppressLint
import android.content.Context
import android.util.Size
import com.zenbelor.recorder.core.model.EffectType
import com.zenbelor.recorder.core.view.AudioMeterView

@SuppressLint("ViewConstructor")
class StickerLiveView(
    context: Context,
    audioMeterViewChild: AudioMeterView,
    accessible: Boolean = false,
    liveViewId: Long,
    imageSize: Size = Size(-1, -1),
    layer: Int? = null,
    selectable: Boolean = true
) : LiveView(
    context,
    EffectType.STICKER,
    audioMeterViewChild,
    accessible,
    liveViewId,
    imageSize,
    layer,
    selectable
) {
    /**
     * Always reports EmptyContents, so only the id, the transformation and selectability describe
     * this view.
     */
    override fun buildMetadata(): LiveViewMetadata {
        return LiveViewMetadata(
            liveViewId,
            ViewContents.EmptyContents,
            transformationMetadata,
            isSelectable
        )
    }
}
