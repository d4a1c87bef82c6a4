package feed.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.R
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Designed to display information about the owner of a collection of content.
 */
class OwnerViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** A view of the user's thumbnail image. */
    val ownerImage: CircleImageView = itemView.findViewById(R.id.ownerImage)

    /** A view of the user's display name. */
    val ownerName: TextView = itemView.findViewById(R.id.ownerName)

    /** A view of the user's role. */
    val ownerRole: TextView = itemView.findViewById(R.id.ownerRole)

}
