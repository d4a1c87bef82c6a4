/*
 * Holds the views of a video-details row: the title, the owner name with emoji support, the owner
 * image, the stats and the description. Each is looked up once when the holder is created.
 */
package app.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.emoji.widget.EmojiTextView
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.ResourceIdsMain
import de.hdodenhof.circleimageview.CircleImageView

class VideoInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  val titleView: TextView = itemView.findViewById(ResourceIdsMain.titleTextView)
  val ownerNameView: EmojiTextView = itemView.findViewById(ResourceIdsMain.ownerNameTextView)
  /**
   * Looked up as CircleImageView but typed as ImageView, so callers use only ImageView members.
   */
  val ownerImageView: ImageView = itemView.findViewById<CircleImageView>(ResourceIdsMain.ownerImage)
  val statsView: TextView = itemView.findViewById(ResourceIdsMain.statsTextView)
  val descriptionView: TextView = itemView.findViewById(ResourceIdsMain.descriptionTextView)
}
