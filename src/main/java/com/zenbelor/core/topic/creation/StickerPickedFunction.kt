/*
 * Wraps the view model as a (Sticker?) -> Unit callback; a null sticker is passed through as is,
 * with no filtering here.
 */
package com.zenbelor.core.topic.creation

import com.zenbelor.model.Sticker

/**
 * Sets the sticker within the [TopicDetailsEntryViewModel].
 */
internal class StickerPickedFunction(
    private val viewModel: TopicDetailsEntryViewModel
) : Function1<Sticker?, Unit> {
    /**
     * Sets the sticker within the [TopicDetailsEntryViewModel].
     */
    override fun invoke(sticker: Sticker?) {
        viewModel.onStickerPicked(sticker)
    }
}
