package feed.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.R
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Designed to display a user's thumbnail image.
 */
class ThumbnailViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** A view of the user's thumbnail image. */
    val thumbnailImageView: CircleImageView = itemView.findViewById(R.id.thumbnailImageView)

}
