/*
 * Holds a member row's text view and remove button, looked up once when the row view is created,
 * so binding does not repeat findViewById.
 */
package com.zenbelor.core.group

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.ResourceIdsMain

class MemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val memberText: TextView = itemView.findViewById(ResourceIdsMain.memberTextView)
    val removeButton: ImageButton = itemView.findViewById(ResourceIdsMain.removeMemberButton)
}
