/*
 * Function object that forwards each sticker picker view state to the fragment's updateViewState.
 */
package com.zenbelor.core.topic

/* synthetic access */
internal class StickerPickerFragmentOnCreate1(private val fragment: StickerPickerFragment) : (StickerPickerViewState) -> Unit {
  override fun invoke(p1: StickerPickerViewState) {
    fragment.updateViewState(p1)
  }
}
