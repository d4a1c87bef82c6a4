/*
 * Shows one empty-state view in a list, with text and picture chosen by whether the viewer owns
 * the topic. The holder wraps a GenericEmptyState that is built in code, with no layout inflated.
 * Each bind fills the view from string and drawable resources, based on the value isOwner has at
 * that moment.
 */
package com.zenbelor.core.consumption.view.recycler.adapters

import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.R
import com.zenbelor.core.util.TogglableAdapter
import com.zenbelor.core.view.GenericEmptyState

internal class EmptyStateAdapter(
        private val onBodyClicked: () -> Unit,
        var isOwner: Boolean = false
) : TogglableAdapter<EmptyStateAdapter.EmptyStateViewHolder>() {

    /**
     * Holds 1, and dataCount returns it, so TogglableAdapter is given a constant 1. It is never
     * passed on as a view type.
     */
    private val viewType = 1

    override val dataCount: Int
        get() = viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyStateViewHolder {
        return EmptyStateViewHolder(GenericEmptyState(parent.context))
    }

    override fun onBindViewHolder(holder: EmptyStateViewHolder, position: Int) {
        // isOwner is a public var that is read only here, so changing it shows up on the next
        // bind. Only the owner branch attaches onBodyClicked to the body text.
        if (isOwner) {
            holder.emptyState.apply {
                bodyText = resources.getString(R.string.topic_owner_empty_state_message)
                headerText = resources.getString(R.string.topic_owner_empty_state_header)
                setBodyTextClickListener(onBodyClicked)
                image = ResourcesCompat.getDrawable(resources, R.drawable.fuse_ic_empty_state, null)
            }

        } else {
            holder.emptyState.apply {
                bodyText = resources.getString(R.string.topic_user_empty_state_message)
                headerText = resources.getString(R.string.topic_user_empty_state_header)
                image = ResourcesCompat.getDrawable(resources, R.drawable.fuse_avatar_1, null)
            }
        }
    }

    class EmptyStateViewHolder(val emptyState: GenericEmptyState) : RecyclerView.ViewHolder(emptyState)

}
