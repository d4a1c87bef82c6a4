/*
 * Shows a list of comments on a response, each either as read-only text with an inline or separate
 * time-ago stamp, or as an edit field with submit and cancel controls. Each row is bound from a
 * CommentState; its editing flag switches between the display and edit layouts, and its editedText
 * seeds the field. While editing, ActionButtonTextWatcher calls updateSubmitButton on every
 * keystroke to keep the action button enabled only for valid changed text. ThumbnailLoadListener
 * measures a video thumbnail first, then resizes the card before loading the image into it. Button
 * presses go back to the caller through the constructor callbacks together with the bound
 * ResponseV5.
 */
package com.zenbelor.core.consumption.view.recycler.adapters

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenbelor.core.R
import com.zenbelor.core.extension.announceForAccessibilityRes
import com.zenbelor.core.extension.enableLinks
import com.zenbelor.core.extension.hasVideo
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.hideKeyboard
import com.zenbelor.core.extension.loadUrl
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.extension.setVisibleIf
import com.zenbelor.core.extension.showKeyboard
import com.zenbelor.core.extension.toTimeAgo
import com.zenbelor.core.util.EmojiTextUtils
import com.zenbelor.model.CommentState
import com.zenbelor.model.ResponseV5
import kotlin.reflect.KFunction1
import feed.viewholders.CommentViewHolder

internal class CommentAdapter(
    val teacherView: Boolean,
    val onSubmitCommentClicked: (String, ResponseV5) -> Unit,
    val onCancelClicked: (String, ResponseV5) -> Unit,
    val currentStudentId: Long,
    val ownerId: Long,
    var editable: Boolean,
    val onResponseThumbnailClicked: (ResponseV5) -> Unit,
    val onSettingsClicked: KFunction1<ResponseV5, Unit>
) : ListAdapter<CommentState, CommentViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CommentState>() {
            override fun areItemsTheSame(
                oldItem: CommentState,
                newItem: CommentState
            ): Boolean {
                // Rows keep their identity by comment id, so an edited comment is updated in place
                // rather than removed and re-inserted.
                return oldItem.comment.id == newItem.comment.id
            }

            override fun areContentsTheSame(
                oldItem: CommentState,
                newItem: CommentState
            ): Boolean {
                // editedText is compared through toString, so two CharSequence instances holding
                // the same characters count as unchanged and do not trigger a rebind.
                return oldItem.comment.updatedAt == newItem.comment.updatedAt &&
                        oldItem.comment.responseCount == newItem.comment.responseCount &&
                        oldItem.editing == newItem.editing &&
                        oldItem.editedText.toString() == newItem.editedText.toString()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // There is only one view type, and it is the layout resource id itself, which
        // onCreateViewHolder inflates directly.
        return R.layout.commentLayout
    }

    private fun loadThumbnail(url: String, holder: CommentViewHolder) {

        // submit() loads the image without a view target, only so the listener can learn its size.
        // The listener then loads the visible thumbnail itself.
        Glide.with(holder.itemView.context)
            .load(url)
            .listener(ThumbnailLoadListener(holder, url))
            .submit()
    }

    private class ThumbnailLoadListener(
        private val holder:
        CommentViewHolder, private val url: String
    ) :
        RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // If the load fails, the card falls back to a square "H,1:1" ratio before the
            // thumbnail load is tried again through loadUrl.
            val constraintSet = ConstraintSet()
            constraintSet.clone(holder.replyLayout)
            constraintSet.setDimensionRatio(
                holder.responseThumbnailCard.id,
                "H,1:1"
            )
            constraintSet.applyTo(holder.replyLayout)
            holder.responseThumbnail.loadUrl(url)
            // Returning false lets Glide go on with its own failure handling.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            val constraintSet = ConstraintSet()
            constraintSet.clone(holder.replyLayout)
            // The ratio string is built as intrinsic height then width. For example, a 1080-tall
            // by 1920-wide drawable gives "H,1080:1920".
            constraintSet.setDimensionRatio(
                holder.responseThumbnailCard.id,
                "H,${resource.intrinsicHeight}:${resource.intrinsicWidth}"
            )
            constraintSet.applyTo(holder.replyLayout)
            holder.responseThumbnail.loadUrl(url)
            return false
        }
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val item = getItem(position)
        val comment = item.comment
        holder.displayNameView.text = comment.displayName
        holder.progressBar?.hide()
        // An unedited comment uses the plain "%s" pattern. An edited one uses the R.string.edited
        // resource as the format pattern, so the time-ago text goes wherever that string's
        // specifier puts it.
        val dateText = "%s".let {
            if (comment.textEditedAt == null) {
                it
            } else {
                holder.itemView.resources.getString(R.string.edited)
            }
        }.format(comment.createdAt.toTimeAgo(holder.itemView.context))

        // Inactive comments are replaced by a deleted notice only when the list is not editable.
        // In editable mode their content is still shown.
        if (!comment.active && !editable) {
            //Mark deleted items as deleted
            if (teacherView) {
                holder.commentTextView.setText(R.string.commentDeletedByTeacher)
            } else {
                holder.commentTextView.setText(R.string.commentDeleted)
            }
            holder.responseThumbnailCard.hide()
        } else {
            //Otherwise, look for comment text or response message, and show it and the image if present
            var commentText: CharSequence? = comment.text ?: comment.title
            // For a text comment without video, the date is appended after the text in the
            // timestamp color, and the separate date view is hidden. For example, "Nice work"
            // becomes "Nice work " followed by the coloured dateText.
            if (!comment.hasVideo() && !commentText.isNullOrEmpty()) {
                //If there is a text comment, include the date on the right of it
                holder.dateTextView.hide()
                commentText = SpannableStringBuilder().append(commentText).append(" ")
                    .append(
                        dateText,
                        ForegroundColorSpan(
                            ResourcesCompat.getColor(
                                holder.itemView.resources,
                                R.color.commentTimestamp,
                                null
                            )
                        ),
                        0
                    )
            }

            if (commentText.isNullOrEmpty()) {
                holder.commentTextView.hide()
            } else {
                // While editing, the read-only text is hidden and the edit field takes its place,
                // seeded from the state's editedText.
                holder.commentTextView.setVisibleIf(!item.editing)
                holder.commentTextView.text = commentText
                holder.replyEditText.setText(item.editedText)
            }

            // A thumbnail is shown only when both the video and image URLs are present. The date
            // then moves under the thumbnail instead of staying inline.
            if (!comment.videoUrl.isNullOrEmpty() && !comment.imageUrl.isNullOrEmpty()) {
                //Show the thumbnail with the date under it
                holder.responseThumbnailCard.setVisible()
                holder.dateTextView.setVisible()
                holder.dateTextView.text = dateText
                holder.dateTextView.showSoftInputOnFocus
                comment.imageUrl?.let { loadThumbnail(it, holder) }
            } else {
                holder.responseThumbnailCard.hide()
            }
        }

        holder.replyEditText.setVisibleIf(item.editing)
        holder.actionButton?.setVisibleIf(item.editing)
        holder.extraTextView?.setVisibleIf(item.editing)
        holder.submitButton?.setVisibleIf(item.editing)

        // Entering edit mode focuses the field and opens the keyboard. The watcher is primed once
        // with the comment's saved text, with zero start, before and count, so the button and
        // counter are correct before any typing.
        if (item.editing) {
            val maxLength = holder.itemView.resources.getInteger(R.integer.maxCommentLength)
            holder.replyEditText.requestFocus()
            holder.replyEditText.showKeyboard()
            val threadWatcher = ActionButtonTextWatcher(
                holder, maxLength,
                holder.extraTextView, holder.replyEditText, holder.itemView.resources
            ).also { it.onTextChanged((comment.text ?: ""), 0, 0, 0) }
            holder.replyEditText.addTextChangedListener(threadWatcher)

            holder.actionButton?.setOnClickListener {
                // The button hides itself and a progress bar takes its place until the list is
                // rebound with the outcome.
                holder.actionButton.hide()
                holder.progressBar?.setVisible()
                holder.replyEditText.hideKeyboard()
                holder.replyEditText.text?.toString()?.let { onSubmitCommentClicked(it, comment) }
            }
        }

        // Tag branches are checked in order, so the first match wins. For example, a comment whose
        // studentId equals both ownerId and currentStudentId gets the "you" label, not the
        // current-student label.
        val isCommentOwner = comment.userId != 0L
        val isCurrentStudent = comment.studentId == currentStudentId
        val isGridOwner = comment.studentId == ownerId

        if (isGridOwner && comment.active) {
            holder.commentTagView.setText(R.string.youLabel)
            holder.commentTagView.setTextColor(
                ResourcesCompat.getColor(
                    holder.itemView.resources,
                    R.color.accentColor,
                    null
                )
            )
            holder.commentTagView.setVisible()
        } else if (isCommentOwner && comment.active) {
            val tag = holder.commentTagView
            val privateComment = comment.`private`
            // A commenting user's tag shows private or public only on rows marked fromGridOwner.
            // It is hidden otherwise.
            if (item.fromGridOwner) {
                tag.setVisible()
                if (privateComment) {
                    tag.setText(R.string.privateComment)
                    tag.announceForAccessibilityRes(R.string.privateCommentDescription)
                } else {
                    tag.setText(R.string.publicComment)
                    tag.announceForAccessibilityRes(R.string.publicCommentDescription)
                }
            } else {
                tag.hide()
            }
        } else if (isCurrentStudent && comment.active) {
            holder.commentTagView.setText(R.string.currentStudentLabel)
            holder.commentTagView.setTextColor(
                ResourcesCompat.getColor(
                    holder.itemView.resources,
                    R.color.subtleText,
                    null
                )
            )
            holder.commentTagView.announceForAccessibilityRes(R.string.currentStudentLabel)
            holder.commentTagView.setVisible()
        } else if (!comment.active) {
            holder.commentTagView.hide()
            holder.replyLayout.setBackgroundResource(R.drawable.replyBackground)
        } else {
            holder.commentTagView.hide()
        }

        // Pressing this button passes the field's current text, or an empty string, to
        // onCancelClicked.
        holder.submitButton?.setOnClickListener {
            val commentText = holder.replyEditText.text?.toString() ?: ""
            onCancelClicked(commentText, comment)
        }

        holder.responseThumbnailCard.setOnClickListener {
            onResponseThumbnailClicked(comment)
        }

        holder.menuButton.setOnClickListener {
            onSettingsClicked(comment)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        // Links are enabled once per holder when it is created, not on every bind.
        return CommentViewHolder(layout).also { it.commentTextView.enableLinks() }
    }

    /** A [com.zenbelor.core.view.CommentTextWatcher] that also enables/disables the action button */
    private inner class ActionButtonTextWatcher(
        private val holder: CommentViewHolder, private val maxLength: Int,
        counterView: TextView?,
        commentField: EditText, resources: Resources
    ) :
        com.zenbelor.core.view.CommentTextWatcher(maxLength, counterView, commentField, resources) {
        /**
         * The button state is updated before the base watcher handles the counter and length for
         * the same text.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            updateSubmitButton(holder, s.toString(), maxLength)
            super.onTextChanged(s, start, before, count)
        }
    }

    private fun updateSubmitButton(
        holder: CommentViewHolder,
        commentText: String?,
        maxLength: Int
    ) {
        // The button is enabled only when three things hold. The text must differ from the stored
        // editedText. Either the comment has a video or the text is non-empty. The emoji-aware
        // character count must be within maxLength. For example, with maxLength 300, a count of
        // 301 disables it. If holder.commentState is null, the first test passes for any non-null
        // text.
        holder.actionButton?.isEnabled = holder.commentState?.editedText?.toString() != commentText
                && (!holder.commentState?.comment?.videoUrl.isNullOrEmpty()
                || !commentText.isNullOrEmpty())
                && EmojiTextUtils.characterCount(commentText ?: "") <= maxLength
    }
}
