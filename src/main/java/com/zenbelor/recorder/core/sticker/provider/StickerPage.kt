/*
 * Holds one page of provider results with its paging position; RemoteEmojiStickerProvider always
 * fills it as page 1 of 1.
 */
package com.zenbelor.recorder.core.sticker.provider

data class StickerPage(
        val stickers: List<StickerItem>,
        val currentPageNumber: Int,
        val nextPageNumber: Int,
        val totalPages: Int,
        val isLastPage: Boolean
)
