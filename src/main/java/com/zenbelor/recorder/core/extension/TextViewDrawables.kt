/*
 * Swaps one compound drawable of a TextView and keeps the other three, returning the view for
 * chaining. Each function reads the current array in left, top, right, bottom order and writes it
 * back with one slot replaced, using intrinsic bounds.
 */
package com.zenbelor.recorder.core.extension

import android.graphics.drawable.Drawable
import android.widget.TextView

fun TextView.setEndDrawable(drawable: Drawable?): TextView {
  val oldDrawables = compoundDrawables
  setCompoundDrawablesWithIntrinsicBounds(oldDrawables[0], oldDrawables[1], oldDrawables[2], drawable)
  return this
}

fun TextView.setStartDrawable(drawable: Drawable?): TextView {
  val oldDrawables = compoundDrawables
  setCompoundDrawablesWithIntrinsicBounds(drawable, oldDrawables[1], oldDrawables[2], oldDrawables[3])
  return this
}

fun TextView.setTopDrawable(drawable: Drawable?): TextView {
  val oldDrawables = compoundDrawables
  setCompoundDrawablesWithIntrinsicBounds(oldDrawables[0], drawable, oldDrawables[2], oldDrawables[3])
  return this
}
