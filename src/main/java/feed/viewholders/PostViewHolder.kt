package feed.viewholders

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.emoji.widget.EmojiTextView
import com.zenbelor.core.R
import com.zenbelor.core.util.VideoViewHolder

/**
 * Designed to display information about individual responses. Extends from the [VideoViewHolder] to support
 * displaying video.
 */
class PostViewHolder constructor(itemView: View) : VideoViewHolder(itemView) {

    /** A view of the user's display name. */
    val userNameTextView: TextView = itemView.findViewById<EmojiTextView>(R.id.userNameTextView)

    /** A view of the post's date. */
    val dateTextView: TextView = itemView.findViewById(R.id.dateTextView)

    /** A button that shows the like state of the response. */
    val likesTextView: TextView = itemView.findViewById<Button>(R.id.likesTextView)

    /** A view of the post's number of views. */
    val viewsTextView: TextView = itemView.findViewById(R.id.viewsTextView)

    /**
     * The link views are typed non-null, so every layout inflated for this holder must contain all
     * three ids or construction throws.
     */
    val linkImageView: ImageView = itemView.findViewById(R.id.linkImageView)

    val linkTextView: TextView = itemView.findViewById(R.id.linkTextView)

    /**
     * Kept as a plain View, so any view type can back this id.
     */
    val linkView: View = itemView.findViewById(R.id.linkView)

}
