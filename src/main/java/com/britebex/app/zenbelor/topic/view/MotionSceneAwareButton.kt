/*
 * Button whose horizontal, vertical and compound-drawable padding can be set in dp. Each setter
 * converts the value to pixels with the display density and rounds it.
 */
package com.britebex.app.zenbelor.topic.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.e_2
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt

class MotionSceneAwareButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : e_2(context, attrs, defStyleAttr) {

  fun setPaddingHorizontal(value: Int) {
    // For example, 8 at density 2.75 gives 22 px.
    val padding = (context.resources.displayMetrics.density * value).roundToInt()
    // Requires ConstraintLayout.LayoutParams, because any other params type makes the cast throw.
    val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
    val params = layoutParams
    setPadding(padding, paddingTop, padding, paddingBottom)
    // Reassigning the same params requests a new layout pass.
    setLayoutParams(params)
  }

  fun setPaddingVertical(value: Int) {
    val padding = (context.resources.displayMetrics.density * value).roundToInt()
    val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
    val params = layoutParams
    setPadding(paddingLeft, padding, paddingRight, padding)
    setLayoutParams(params)
  }

  fun setDrawablePadding(value: Int) {
    val padding = (context.resources.displayMetrics.density * value).roundToInt()
    compoundDrawablePadding = padding
  }
}
