/*
 * Maps each grid section kind to a span size (none for HEADER) and uses the enum ordinal as the
 * RecyclerView view type.
 */
package com.telriren.stickers.adapter

enum class GridSectionViewTypes(val spanSize: Int?) {
    GRID_ITEMS(1),
    LARGE_GRID_ITEMS(2),
    VERY_LARGE_GRID_ITEMS(6),
    HEADER(null);

    val viewType: Int
        get() = this.ordinal

    companion object {
        /**
         * Reverses the ordinal mapping, so any value outside 0..3 throws instead of returning
         * null.
         */
        fun fromViewType(viewType: Int) = entries.firstOrNull { it.viewType == viewType }
            ?: throw IllegalArgumentException("Unknown viewType: $viewType")
    }
}
