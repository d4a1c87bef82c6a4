/*
 * Holds the text, URL and image views of a link item. They are looked up once when the holder is
 * built. The class is open so holders with extra controls can extend it.
 */
package com.zenbelor.core.consumption.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.ResourceIdsMain

open class LinkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each property is non-null, so building the holder fails if the inflated layout lacks one of
     * these ids.
     */
    val linkTextView: TextView = itemView.findViewById(ResourceIdsMain.linkTextView)
    val linkUrlTextView: TextView = itemView.findViewById(ResourceIdsMain.linkUrlTextView)
    val linkImageView: ImageView = itemView.findViewById(ResourceIdsMain.linkImageView)
}
