/*
 * Text view whose horizontal alignment follows a float, so an animation that only interpolates
 * numbers can switch between centered and start-aligned text.
 */
package com.britebex.app.zenbelor.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.e_2

class MotionSceneAwareTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : e_2(context, attrs, defStyleAttr) {

    /**
     * for animating textview gravity (gravity isn't an animatable
     * constraintset property).
     * values above 0.75 align the text to start, any other value centers it horizontally.
     */
    fun setAlignStart(alignStart: Float) {
        // Exactly 0.75 still centers, and assigning gravity outright drops any flags set earlier.
        gravity = if (alignStart > 0.75F) Gravity.START else Gravity.CENTER_HORIZONTAL
    }
}
