/*
 * Stores a sticker's identity, image URLs and last-used time in milliseconds.
 */
package com.zenbelor.model

data class PersistedSticker(
    val id: Long,
    val name: String,
    val svgUrl: String,
    val iconUrl: String,
    val lastUsedMillis: Long
)
