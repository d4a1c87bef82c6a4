package feed.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.R

/**
 * Designed to display information about individual users.
 */
class UserThumbnailViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** A view of the user's thumbnail image. */
    val thumbnailImageView: ImageView = itemView.findViewById(R.id.thumbnailImageView)

    /** A view of the user's display name. */
    val displayNameTextView: TextView = itemView.findViewById(R.id.displayNameTextView)

    /** A view of the user's date text. */
    val dateTextView: TextView = itemView.findViewById(R.id.dateTextView)

}
