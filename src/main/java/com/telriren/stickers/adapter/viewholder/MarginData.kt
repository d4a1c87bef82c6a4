package com.telriren.stickers.adapter.viewholder

import android.widget.ImageView

/**
 * Pairs an image scale type with a margin dimension resource, chosen per sticker size.
 */
internal data class MarginData(val scaleType: ImageView.ScaleType, val marginResId: Int)
