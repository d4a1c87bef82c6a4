/*
 * Caches the child views of one comment row, looked up by id once when the holder is built, so
 * binding code can reuse them without repeated lookups. It also carries a mutable comment state
 * that binding code can set.
 */
package feed.viewholders

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.R
import com.zenbelor.model.CommentState

class CommentViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Starts null and is assigned by binding code; a reused holder keeps its last value until it
     * is set again.
     */
    var commentState: CommentState? = null

    val displayNameView: TextView = itemView.findViewById(R.id.displayNameView)

    val commentTagView: TextView = itemView.findViewById(R.id.commentTagView)

    val dateTextView: TextView = itemView.findViewById(R.id.dateTextView)

    val commentTextView: TextView = itemView.findViewById(R.id.commentTextView)

    /**
     * Nullable because findViewById returns null when the inflated layout lacks this id.
     */
    val extraTextView: TextView? = itemView.findViewById(R.id.extraTextView)

    val replyEditText: EditText = itemView.findViewById(R.id.commentEditTextReply)

    val responseThumbnailCard: CardView =
        itemView.findViewById(R.id.responseThumbnailCard)

    val responseThumbnail: ImageView = itemView.findViewById(R.id.responseThumbnail)

    val replyLayout: ConstraintLayout = itemView.findViewById(R.id.replyLayout)

    /**
     * Like extraTextView, this may be absent from a layout, so callers must null-check it.
     */
    val actionButton: ImageButton? = itemView.findViewById(R.id.actionButton)

    val progressBar: ProgressBar? = itemView.findViewById(R.id.progressBar)

    val submitButton: Button? = itemView.findViewById(R.id.submitButton)

    /**
     * Declared non-null, so every layout used with this holder must contain this id.
     */
    val menuButton: ImageButton = itemView.findViewById(R.id.menuButton)

}
