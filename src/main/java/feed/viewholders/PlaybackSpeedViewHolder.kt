package feed.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.R

/**
 * Designed to display a playback speed option.
 */
class PlaybackSpeedViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** A view of the playback speed's text. */
    val playbackSpeedText: TextView = itemView.findViewById(R.id.playbackSpeedText)

}
