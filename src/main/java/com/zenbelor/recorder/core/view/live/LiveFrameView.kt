/*
 * Shows a frame image over the whole layout and picks the landscape, portrait or selfie image
 * whose aspect ratio is closest to frameView's shape. setSelfieMode rebuilds frameView's
 * constraints, using a 4:5 ratio in selfie mode. It then reposts setFrame with the stored
 * frameDecoration, so the chosen image follows the mode.
 */
package com.zenbelor.recorder.core.view.live

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zenbelor.recorder.core.api.model.FrameDecoration
import com.zenbelor.recorder.core.extension.loadImage
import kotlin.math.abs

internal class LiveFrameView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    /**
     * Last frame passed to setFrame, kept even when null, so setSelfieMode can apply it again.
     */
    private var frameDecoration: FrameDecoration? = null

    private val frameView: ImageView by lazy {
        ImageView(context).apply {
            id = View.generateViewId()
        }
    }

    init {
        addView(frameView, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT))
        setSelfieMode(false)
    }

    fun setFrame(frame: FrameDecoration?) {
        if (frame == null) {
            frameView.setImageDrawable(null)
        } else {
            // Selfie mode forces 0.8, and an unmeasured view assumes the 0.5625 portrait ratio.
            // Otherwise the ratio is width over height: 1920x1080 gives 1.78 and picks landscape,
            // while 1080x1920 gives 0.5625 and picks portrait.
            val delta = if(selfieMode) 0.8f
            else if (frameView.height == 0) 1f/1.77778f else frameView.width / frameView.height.toFloat()
            val closest = listOf(16 / 9f, 1 / 1.7777778f, 4 / 5f)
                .minByOrNull { abs(delta - it) }

            // Matches on the same float literals used in the list, so the portrait ratio falls
            // through to else.
            val imageUrl = when (closest) {
                16 / 9f -> frame.landscape.png
                4/5f -> frame.selfie.png
                else -> frame.portrait.png
            }

            // When loadImage runs this lambda, the frame starts at 110% scale and shrinks to full
            // size over 200ms.
            frameView.loadImage(imageUrl, false) {
                frameView.scaleX = 1.1f
                frameView.scaleY = 1.1f
                frameView.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(200)
                    .start()
            }
        }

        frameDecoration = frame
    }

    private var selfieMode: Boolean = false

    fun setSelfieMode(selfieMode: Boolean) {
        this.selfieMode = selfieMode

        val constraints = ConstraintSet()
        constraints.q(this)

        constraints.x(frameView.id, ConstraintSet.MATCH_CONSTRAINT)
        constraints.y(frameView.id, ConstraintSet.MATCH_CONSTRAINT)

        constraints.t(frameView.id, ConstraintSet.START, id, ConstraintSet.START)
        constraints.t(frameView.id, ConstraintSet.END, id, ConstraintSet.END)
        constraints.t(frameView.id, ConstraintSet.TOP, id, ConstraintSet.TOP)
        constraints.t(frameView.id, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM)

        constraints.f0(frameView.id, if (selfieMode) 0.2f else 0.0f)
        // If we want to support 4:5 option set aspectRatioString = "4:5" or null otherwise.
        val aspectRatioString = if (selfieMode) "4:5" else null
        constraints.X(frameView.id, aspectRatioString)

        constraints.i(this)
        // Posted, so setFrame reads frameView's size later rather than during this call. In the
        // constructor this posts setFrame(null), which clears the image.
        post { setFrame(frameDecoration) }
    }


}
