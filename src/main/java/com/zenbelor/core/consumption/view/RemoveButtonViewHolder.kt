/*
 * Adds a remove button to the link holder. The layout must therefore contain all four ids.
 */
package com.zenbelor.core.consumption.view

import android.view.View
import android.widget.ImageButton
import com.zenbelor.core.ResourceIdsMain

open class RemoveButtonViewHolder(itemView: View) : LinkViewHolder(itemView) {
    val removeButton: ImageButton = itemView.findViewById(ResourceIdsMain.removeButton)
}
