/*
 * Function object that passes a chosen sticker on to the view model's onStickerSelected handler.
 */
package com.zenbelor.core.topic

import com.zenbelor.model.Sticker

/* synthetic access */
internal class StickerPickerFragmentStickerAdapter21(private val viewModel: StickerPickerViewModel) : (Sticker) -> Unit
    {
  override fun invoke(p1: Sticker) {
    viewModel.onStickerSelected(p1)
  }
}
