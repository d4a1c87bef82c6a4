package feed.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.R

/**
 * Designed to display information about individual responses.
 */
class ResponseViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** A view of the response's thumbnail image. */
    val responseThumbnail: ImageView = itemView.findViewById(R.id.responseThumbnail)

    /** A view of the user's display name. */
    val userNameTextView: TextView = itemView.findViewById(R.id.userNameTextView)

    /** A view of the response's replies text. */
    val repliesTextView: TextView = itemView.findViewById(R.id.repliesTextView)

    /** View used to tint the response's background. */
    val backgroundTintView: View = itemView.findViewById(R.id.backgroundTintView);

    /** Moderated icon to notify user of a response that has been moderated. */
    val moderatedImageView: ImageView = itemView.findViewById(R.id.moderatedImageView)

}
