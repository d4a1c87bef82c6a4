/*
 * Holds an item view and keeps the ImageView found by ViewIds.stickerIV for binding.
 */
package com.zenbelor.recorder.core.view

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds

internal class StickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val stickerView: ImageView = itemView.findViewById(ViewIds.stickerIV)
}
