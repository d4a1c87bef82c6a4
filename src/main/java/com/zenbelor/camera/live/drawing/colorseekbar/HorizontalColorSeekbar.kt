/*
 * Declares a horizontal color seekbar that adds nothing to ColorSeekbar, so all of its behavior
 * comes from the base class.
 */
package com.zenbelor.camera.live.drawing.colorseekbar

import android.content.Context
import android.util.AttributeSet

class HorizontalColorSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ColorSeekbar(context, attrs, defStyle)
