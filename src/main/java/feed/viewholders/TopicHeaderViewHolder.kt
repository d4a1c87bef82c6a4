package feed.viewholders

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.R
import com.zenbelor.core.view.CollapsibleTextView

/**
 * Designed to display information about the topic. This includes the topic's description, links associated and the topic
 * button.
 */
class TopicHeaderViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** A view of the topic's media thumbnail image. */
    val headerMediaThumbnailImageView: ImageView = itemView.findViewById(R.id.headerMediaThumbnailImageView)

    /** A view of the topic's description. */
    val topicDescription: CollapsibleTextView = itemView.findViewById(R.id.topicDescription)

    /** A view of the topic's title. */
    val topicTitleTextView: TextView = itemView.findViewById(R.id.topicTitleTextView)

    /** A view of the topic's tip title. */
    val topicTipTextView: TextView = itemView.findViewById(R.id.topicTipTextView)

    /** A view of container for the topic's links. */
    val linksRecyclerView: RecyclerView = itemView.findViewById(R.id.linksRecyclerView)

    /** A view of the topic related button. */
    val button: Button? = itemView.findViewById(R.id.button)

    /** A view displaying the number of responses the topic has. */
    val responseCountTextView: TextView = itemView.findViewById(R.id.responseCountTextView)

    /** A view to notify the topic has moderated response. */
    val moderatedTextView: TextView = itemView.findViewById(R.id.moderatedTextView)

    /** A view to notify user the topic has attachments. */
    val attachmentLabel: TextView = itemView.findViewById(R.id.attachmentLabel)

    /** A text view to alert the user this is a view only topic. */
    val viewOnlyHelperTextView: TextView = itemView.findViewById(R.id.viewOnlyHelperTextView)
}
