/*
 * Shows a list of groups in a RecyclerView, drawing the first six as large immersive cards with a
 * grid of recent responses and the rest as compact cards. ListAdapter compares each submitted list
 * with DIFF_CALLBACK. getItemViewType picks the layout by position, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder passes the item and its position to the holder's
 * bind. Both holders share the adapter's selectedPosition: a click stores the position given at
 * bind time and reports the group to onItemClicked, and a later bind at that position moves focus
 * there and announces it to accessibility services. Immersive cards build a GroupResponseAdapter
 * whose taps report the chosen RecentResponse through the same callback.
 */
package com.zenbelor.core.welcome.view

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.DimenIds
import com.zenbelor.core.Drawables
import com.zenbelor.core.StringResources
import com.zenbelor.core.extension.CountFormatter
import com.zenbelor.core.extension.gone
import com.zenbelor.core.extension.invisible
import com.zenbelor.core.extension.loadImage
import com.zenbelor.core.extension.toZenbelorImageUrl
import com.zenbelor.core.extension.visible
import com.zenbelor.model.AccessControlType
import com.zenbelor.model.ZenbelorImageUrl
import com.zenbelor.model.RecentResponse
import com.zenbelor.model.group.GroupEntity
import hc.GroupImmersiveItemBinding
import hc.GroupItemBinding

/**
 * The callback receives the group, the holder's bindingAdapterPosition and either null for a card
 * tap or the tapped RecentResponse from an immersive grid.
 */
class GroupAdapter(
    private val onItemClicked: (GroupEntity, Int, RecentResponse?) -> Unit
) : ListAdapter<GroupEntity, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * -1 matches no position, so no card takes focus until one has been clicked. Click listeners
     * write it and bind reads it; nothing in the adapter resets it.
     */
    private var selectedPosition = -1

    companion object {
        /**
         * Items match by id. Contents count as unchanged whenever updatedAt is equal, so a change
         * in any other field with the same updatedAt does not rebind the row.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GroupEntity>() {
            override fun areItemsTheSame(old: GroupEntity, new: GroupEntity): Boolean = old.id == new.id

            override fun areContentsTheSame(old: GroupEntity, new: GroupEntity): Boolean =
                old.updatedAt == new.updatedAt
        }
    }

    /**
     * The common base lets onBindViewHolder call bind without knowing which layout the holder
     * uses. It is inner so holders can read selectedPosition and onItemClicked.
     */
    abstract inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: GroupEntity, position: Int)
    }

    inner class GroupViewHolder(private val binding: GroupItemBinding) : BaseViewHolder(binding.root) {
        override fun bind(item: GroupEntity, position: Int) {
            // A null imageUrl inside the ZenbelorImageUrl means the group has no image, and the
            // default image, no-topics icon and no-topics text are shown instead of the loaded
            // image and the formatted topic count.
            item.imageUrl.let {
                if (it.imageUrl == null) {
                    binding.groupImageView.setImageDrawable(ResourcesCompat.getDrawable(itemView.resources, Drawables.defaultGroupImage, null))
                    binding.groupImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    binding.topicsCount.setCompoundDrawablesWithIntrinsicBounds(
                        ResourcesCompat.getDrawable(itemView.resources, Drawables.noTopicsIcon, null), null, null, null
                    )
                    binding.topicsCount.text = StringResources.noTopicsText
                } else {
                    binding.groupImageView.loadImage(it)
                    binding.topicsCount.setCompoundDrawablesWithIntrinsicBounds(
                        ResourcesCompat.getDrawable(itemView.resources, Drawables.topicsIcon, null), null, null, null
                    )
                    binding.topicsCount.text = CountFormatter.format(item.topicCount).text
                }
            }

            binding.groupTitle.text = item.name

            item.owner.let {
                binding.groupOwner.text = it?.displayName
            }

            // Inactive groups hide both counts with invisible, which keeps their layout space, and
            // show the inactive label. The views count text is set only in the active branch.
            when (item.active) {
                true -> {
                    binding.viewsCount.text = CountFormatter.format(item.responseCount).text
                    binding.topicsCount.visible()
                    binding.viewsCount.visible()
                    binding.inactiveTextView.invisible()
                }
                false -> {
                    binding.topicsCount.invisible()
                    binding.viewsCount.invisible()
                    binding.inactiveTextView.visible()
                }
            }

            binding.profilePictureImageView.loadImage(
                item.owner?.imageUrl.toZenbelorImageUrl(),
                placeholder = Drawables.defaultProfileImage
            )

            // Only the row bound at the last clicked position is focused. The accessibility event
            // is posted to the main looper, so it is sent in a later message rather than in the
            // middle of this bind.
            if (selectedPosition == position) {
                binding.groupFocusView.requestFocus()
                Handler(Looper.getMainLooper()).post {
                    binding.groupFocusView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }

            // The stored position is the one passed to bind. The reported position is read when
            // the click happens, so the two can differ if the list changed after binding.
            itemView.setOnClickListener {
                selectedPosition = position
                onItemClicked.invoke(item, bindingAdapterPosition, null)
            }
        }
    }

    inner class GroupImmersiveViewHolder(private val binding: GroupImmersiveItemBinding) : BaseViewHolder(binding.root) {
        override fun bind(item: GroupEntity, position: Int) {
            // A new response adapter is created on every bind, so each tap inside the grid reports
            // this bind's group together with the tapped response.
            val responseAdapter = GroupResponseAdapter { recentResponse ->
                onItemClicked.invoke(item, bindingAdapterPosition, recentResponse)
            }
            setupResponseList(responseAdapter)

            // True for student-ID groups and for groups with zero responses. In both cases the
            // student image replaces the group image and the response grid is hidden.
            val shouldShowStudentIdImage = isStudentIdOrNoResponses(item)
            // The topic count is formatted up front, but bindImage shows it only when the group
            // has an image.
            bindImage(item.imageUrl, CountFormatter.format(item.topicCount).text, shouldShowStudentIdImage)

            binding.immersiveTitle.text = item.name

            item.owner.let {
                binding.immersiveOwner.text = it?.displayName
            }

            bindActiveState(item.active)

            binding.immersiveProfilePictureImageView.loadImage(
                item.owner?.imageUrl.toZenbelorImageUrl(),
                placeholder = Drawables.defaultProfileImage
            )

            // This runs after bindImage. In the hidden case it turns the grid's gone into
            // invisible, so the grid keeps its space. In the other case it makes the grid visible
            // again.
            if (shouldShowStudentIdImage) {
                binding.responsesImmersiveRecyclerView.invisible()
            } else {
                binding.responsesImmersiveRecyclerView.visible()
                // Only a visible grid receives a list of responses.
                bindRecentResponses(item.recentResponses, responseAdapter)
            }

            binding.immersiveViewsCount.text = CountFormatter.format(item.responseCount)?.text

            if (selectedPosition == position) {
                binding.immersiveFocusView.requestFocus()
                Handler(Looper.getMainLooper()).post {
                    binding.immersiveFocusView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
            itemView.setOnClickListener {
                selectedPosition = position
                onItemClicked.invoke(item, bindingAdapterPosition, null)
            }
        }

        /**
         * isStudentIdAccess receives shouldShowStudentIdImage, so it is also true for groups with
         * zero responses. The image view that was made visible is the one that gets the picture.
         */
        private fun bindImage(
            imageUrl: ZenbelorImageUrl,
            topicCount: String?,
            isStudentIdAccess: Boolean
        ) {
            val imageView = when (isStudentIdAccess) {
                true -> {
                    binding.groupImmersiveImageView.gone()
                    binding.responsesImmersiveRecyclerView.gone()
                    binding.groupImmersiveStudentImageView.visible()
                    binding.groupImmersiveStudentImageView
                }
                false -> {
                    binding.groupImmersiveImageView.visible()
                    binding.responsesImmersiveRecyclerView.visible()
                    binding.groupImmersiveStudentImageView.invisible()
                    binding.groupImmersiveImageView
                }
            }

            // Uses the same null-image rule as the compact card, but applies it to whichever image
            // view was chosen above.
            when (imageUrl.imageUrl == null) {
                true -> {
                    imageView.setImageDrawable(
                        ResourcesCompat.getDrawable(itemView.resources, Drawables.defaultGroupImage, null)
                    )
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    binding.immersiveTopicsCount.setCompoundDrawablesWithIntrinsicBounds(
                        ResourcesCompat.getDrawable(itemView.resources, Drawables.noTopicsIcon, null), null, null, null
                    )
                    binding.immersiveTopicsCount.text = StringResources.noTopicsText
                }
                false -> {
                    imageView.loadImage(imageUrl)
                    binding.immersiveTopicsCount.setCompoundDrawablesWithIntrinsicBounds(
                        ResourcesCompat.getDrawable(itemView.resources, Drawables.topicsIcon, null), null, null, null
                    )
                    binding.immersiveTopicsCount.text = topicCount
                }
            }
        }

        /**
         * The inner RecyclerView is recycled together with its holder. Existing decorations are
         * removed first; without this, every bind would add another spacing decoration and the
         * offsets would keep growing. The layout manager and adapter are also replaced on every
         * bind.
         */
        private fun setupResponseList(responseAdapter: GroupResponseAdapter) {
            with(binding.responsesImmersiveRecyclerView) {
                while (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                addItemDecoration(
                    object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            super.getItemOffsets(outRect, view, parent, state)
                            // Each tile gets spacing on its top and left only.
                            val spacing = resources.getDimensionPixelSize(DimenIds.itemSpacing)
                            outRect.top = spacing
                            outRect.left = spacing
                        }
                    }
                )
                // Two rows scroll horizontally, so the six padded tiles fill three columns.
                layoutManager = GridLayoutManager(itemView.context, 2, RecyclerView.HORIZONTAL, false)
                adapter = responseAdapter
                // Keeps the grid itself from taking focus.
                isFocusable = false
            }
        }

        /**
         * A null value counts as active here; only an explicit false hides the counts.
         */
        private fun bindActiveState(active: Boolean?) {
            if (active == false) {
                binding.immersiveTopicsCount.invisible()
                binding.immersiveViewsCount.invisible()
                binding.immersiveInactiveTextView.visible()
            } else {
                binding.immersiveTopicsCount.visible()
                binding.immersiveViewsCount.visible()
                binding.immersiveInactiveTextView.invisible()
            }
        }

        private fun isStudentIdAccess(accessControl: AccessControlType) = accessControl == AccessControlType.STUDENT_ID

        /**
         * A responseCount of 0 alone is enough, whatever the access control.
         */
        private fun isStudentIdOrNoResponses(item: GroupEntity) = isStudentIdAccess(item.accessControl) || item.responseCount == 0

        // Pads the list with sample responses so that six tiles are always shown
        private fun bindRecentResponses(recentResponses: List<RecentResponse>?, responseAdapter: GroupResponseAdapter) {
            // With 2 responses, gap is 4, so 4 samples are added for 6 tiles. With null, 6 samples
            // are used. With 8 responses, all 8 are submitted unchanged.
            if (recentResponses != null) {
                if (recentResponses.size < 6) {
                    val samples = recentResponses.toMutableList()
                    val gap = 6 - samples.size
                    samples.addAll(responseAdapter.sampleResponses(gap))
                    submitRecentResponses(samples, responseAdapter)
                } else {
                    submitRecentResponses(recentResponses, responseAdapter)
                }
            } else {
                submitRecentResponses(responseAdapter.sampleResponses(6).toList(), responseAdapter)
            }
        }

        /**
         * ListAdapter.submitList diffs the new list against the current one before updating the
         * tiles.
         */
        private fun submitRecentResponses(recentResponses: List<RecentResponse>, responseAdapter: GroupResponseAdapter) {
            responseAdapter.submitList(recentResponses)
        }
    }

    // The first six groups use the immersive layout (type 1), the rest the regular one (type 2)
    override fun getItemViewType(position: Int): Int {
        // Positions 0 to 5 give 1 and position 6 onward gives 2. For example, position 6 gets the
        // compact layout.
        return if (position in 0 until 6) {
            1
        } else {
            2
        }
    }

    /**
     * Any type other than 1 gets the compact holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) {
            val binding = GroupImmersiveItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GroupImmersiveViewHolder(binding)
        } else {
            val binding = GroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GroupViewHolder(binding)
        }

    /**
     * The cast holds because onCreateViewHolder only creates BaseViewHolder subclasses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(getItem(position), position)
    }
}
