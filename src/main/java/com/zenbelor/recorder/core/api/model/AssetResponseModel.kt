/*
 * Pairs an optional creation time string with a sticker list.
 */
package com.zenbelor.recorder.core.api.model

import com.zenbelor.recorder.core.model.Sticker

data class AssetResponseModel(
    val createdAt: String?,
    val stickers: List<Sticker>
)
