/*
 * Lists group members as plain strings using ListAdapter, each row showing the string and a remove
 * button that passes that same string to onRemoveMemberClicked.
 */
package com.zenbelor.core.group

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zenbelor.core.LayoutResources

class MemberAdapter(private val onRemoveMemberClicked: (String) -> Unit) :
    ListAdapter<String, MemberViewHolder>(diffCallback) {

    companion object {
        /**
         * Both checks use string equality, so a renamed member shows up as a removal plus an
         * insertion.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val member = getItem(position)
        holder.memberText.text = member
        // The listener is reset on every bind, so a recycled row reports the member it currently
        // shows.
        holder.removeButton.setOnClickListener { onRemoveMemberClicked(member) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        // viewType is the layout id from getItemViewType, inflated directly.
        return MemberViewHolder(
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        )
    }

    override fun getItemViewType(position: Int): Int = LayoutResources.groupMemberItem
}
