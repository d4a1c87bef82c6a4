/*
 * Looks up a row's back-arrow and menu image buttons once when the holder is created, so callers
 * can attach click handlers to them.
 */
package app.holders

import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.ResourceIdsMain

class ToolbarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val backArrowButton: ImageButton = itemView.findViewById(ResourceIdsMain.backArrow)
    val menuButton: ImageButton = itemView.findViewById(ResourceIdsMain.menuButtonExpanded)
}
