/*
 * Wraps an item view as a RecyclerView row holder, with no child views looked up.
 */
package app.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
