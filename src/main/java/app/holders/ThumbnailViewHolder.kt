/*
 * Caches a row's thumbnail image view and display-name text view, looking each up once when the
 * holder is created, so binding code can set them without repeated searches.
 */
package app.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.ResourceIdsMain

class ThumbnailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val thumbnailView: ImageView = itemView.findViewById(ResourceIdsMain.thumbnailImageView)
    val displayNameView: TextView = itemView.findViewById(ResourceIdsMain.displayNameTextView)
}
