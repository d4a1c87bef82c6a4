/*
 * Describes one selectable theme image for a group; isSelected defaults to false.
 */
package com.zenbelor.model

data class GroupTheme(
    val assetId: String,
    val category: String?,
    val url: ZenbelorImageUrl,
    val descriptor: String?,
    val isSelected: Boolean = false
) {
    companion object {
        const val FEATURED = "featured"
    }
}
