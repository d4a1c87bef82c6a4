/*
 * Shows a single header row for one topic: title, HTML description, tip, media preview, link list,
 * response count and a reply button. The button's look and action depend on whether the topic is
 * locked or moderated, and guest mode decides whether it is shown. setTopic pushes the topic in
 * and rebinds straight into the last bound holder, without asking the RecyclerView to rebind.
 * onBindViewHolder records that holder, so setTopic changes the screen only after a first bind;
 * before that, the topic waits for the row to be bound. The passed-in LinkAdapter fills the nested
 * links list, and the click callbacks are handed back to the caller.
 */
package com.zenbelor.core.consumption.view.recycler.adapters

import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenbelor.core.R
import com.zenbelor.core.consumption.view.LinkAdapter
import com.zenbelor.core.extension.clearImage
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.loadUrl
import com.zenbelor.core.extension.setClickToast
import com.zenbelor.core.extension.setHtmlText
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.extension.setVisibleIf
import com.zenbelor.core.util.TogglableAdapter
import com.zenbelor.model.Topic
import com.zenbelor.model.TopicFocusType
import feed.viewholders.TopicHeaderViewHolder

@LayoutRes private val resLayoutId = R.layout.topic_header_item
@DrawableRes private val resLayoutBackgroundId = R.drawable.reply_button_background
@DrawableRes private val resLayoutBackgroundFrozenId = R.drawable.frozen_button_background
@StringRes private val resLayoutDescriptionId = R.string.topic_media_content_description
@StringRes private val resLayoutReplyButtonNormalId = R.string.reply_button_text
@StringRes private val resLayoutReplyButtonFrozenId = R.string.frozen_button_text
@StringRes private val resLayoutReplyDescriptionId = R.string.reply_button_description
@StringRes private val resLayoutReplyDescriptionFrozenId = R.string.frozen_reply_button_description
@StringRes private val resLayoutReplyDescriptionModeratedId = R.string.moderated_reply_button_description
@StringRes private val resLayoutReplyViewOnlyTextId = R.string.view_only_helper_text
@StringRes private val resLayoutTipId = R.string.topic_tip
@DrawableRes private val resFrozenButtonDrawable = R.drawable.frozen_button_icon
@DrawableRes private val resModeratedButtonDrawable = R.drawable.reply_button_icon
@PluralsRes private val resLayoutResponsesPluralId = R.plurals.response_count
@IdRes private val resLayoutVideoId = R.id.videoPlayIconOverlay
@IdRes private val resLayoutLatestResponse = R.id.topicMediaImageView

internal class TopicAdapter2(
        private val linkAdapter: LinkAdapter,
        private val showFrozenTopicDialog: () -> Unit,
        private val onCreateResponseClicked: () -> Unit,
        private val onTopicMediaClicked: () -> Unit)
    : TogglableAdapter<TopicHeaderViewHolder>() {

    /**
     * Null until setTopic supplies a topic. While it is null, binding leaves the row's views as
     * they were inflated.
     */
    private var topic: Topic? = null
    /**
     * The most recently bound holder, kept so that setTopic can update the visible row directly.
     */
    var currentHolder: TopicHeaderViewHolder? = null
        private set
    /**
     * Reports a constant 1 to TogglableAdapter.
     */
    override val dataCount: Int = 1

    private fun bindTopic(topic: Topic, holder: TopicHeaderViewHolder) = with(topic) {
        val links = topic.links

        // The moderated notice shows only for a topic that is moderated and not locked. Using
        // INVISIBLE rather than GONE keeps its space in the layout. The view-only helper appears
        // for every locked topic.
        holder.moderatedTextView.visibility = if (isModerated && isLocked.not()) View.VISIBLE else View.INVISIBLE
        holder.viewOnlyHelperTextView.setVisibleIf(isLocked)
        holder.linksRecyclerView.setVisibleIf(!links.isNullOrEmpty())

        holder.topicTitleTextView.text = title

        linkAdapter.submitLinks(links)

        // The attachment label appears when there is a focus image URL or at least one link. An
        // empty URL string counts as no image.
        holder.attachmentLabel.setVisibleIf(focus.imageUrl.isNullOrEmpty().not() || !links.isNullOrEmpty())

        // GIPHY media is loaded through Glide directly, and other types through loadUrl. With no
        // image URL, clearImage empties the view so the previous topic's media does not stay.
        val isGIPHY = focus.type == TopicFocusType.GIPHY
        focus.imageUrl?.also { url ->
            if (isGIPHY) Glide.with(holder.itemView)
                    .load(url)
                    .into(holder.topicHeaderMediaView)
            else holder.topicHeaderMediaView.loadUrl(url)
        } ?: holder.topicHeaderMediaView.clearImage()

        // The focus type is formatted into the content description. The video overlay icon is
        // shown only for video focus types.
        holder.topicHeaderMediaView.contentDescription = holder.itemView.context.getString(resLayoutDescriptionId, focus.type)
        holder.itemView.findViewById<ImageView>(resLayoutVideoId).setVisibleIf(focus.type.isVideoFocus)

        bindText(text, holder)
        bindTip(tip, holder)
        // The button is optional in the holder. When the layout has no button, button binding is
        // skipped.
        holder.button?.also { button -> bindButton(this, button) }
        // totalResponseCount both picks the plural form and fills the placeholder. For example, in
        // English 1 selects the singular string and 3 the plural.
        holder.responseCountTextView.text = holder.itemView.resources.getQuantityString(resLayoutResponsesPluralId, totalResponseCount, totalResponseCount)
    }

    private fun bindText(text: String, holder: TopicHeaderViewHolder) {
        holder.topicDescription.setHtmlText(text)
        // Link movement is switched on only when the raw text contains something matching a web
        // URL.
        val urlMatcher = Patterns.WEB_URL.matcher(text)
        if (urlMatcher.find()) {
            holder.topicDescription.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun bindTip(tip: String?, holder: TopicHeaderViewHolder) {
        // A tip that is null, empty or only whitespace hides the tip view. Otherwise the tip is
        // inserted into the tip template and rendered as HTML.
        if (tip.isNullOrBlank().not()) {
            holder.topicTipTextView.setHtmlText("${holder.itemView.context.getString(resLayoutTipId, tip)}")
            holder.topicTipTextView.setVisible()
        } else {
            holder.topicTipTextView.hide()
        }
    }

    private fun bindButton(topic: Topic, button: Button) {
        with(button) {
            val constext = button.context
            // Locked takes priority over moderated. A locked topic always gets the frozen look and
            // opens the frozen dialog, moderated or not. The moderated and normal cases differ
            // only in their content description.
            if (topic.isLocked) {
                //Sets the button to frozen
                setCompoundDrawablesRelativeWithIntrinsicBounds(constext.getDrawable(resFrozenButtonDrawable), null, null, null)
                setBackgroundResource(resLayoutBackgroundFrozenId)
                setText(resLayoutReplyButtonFrozenId)
                setOnClickListener { showFrozenTopicDialog() }
                button.contentDescription = constext.getString(resLayoutReplyDescriptionFrozenId)
            } else if (topic.isModerated) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(constext.getDrawable(resModeratedButtonDrawable), null, null, null)
                setBackgroundResource(resLayoutBackgroundId)
                setText(resLayoutReplyButtonNormalId)
                setOnClickListener { onCreateResponseClicked() }
                button.contentDescription = constext.getString(resLayoutReplyDescriptionModeratedId)
            } else {
                setCompoundDrawablesRelativeWithIntrinsicBounds(constext.getDrawable(resModeratedButtonDrawable), null, null, null)
                setBackgroundResource(resLayoutBackgroundId)
                setText(resLayoutReplyButtonNormalId)
                setOnClickListener { onCreateResponseClicked() }
                button.contentDescription = constext.getString(resLayoutReplyDescriptionId)
            }

            //If this is guest and we don't want them to post, hide the button; else show
            if (topic.isInGuestMode && topic.respondableInGuestMode.not()) {
                // Visibility is set in both branches, so a reused button never keeps the previous
                // topic's state.
                hide()
            } else {
                setVisible()
            }
        }
    }

    override fun onBindViewHolder(holder: TopicHeaderViewHolder, position: Int) {
        // Recorded before binding so that a later setTopic updates this holder. If there is no
        // topic yet, the row stays as it was inflated.
        currentHolder = holder
        topic?.also { bindTopic(it, holder) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicHeaderViewHolder {
        // viewType is the layout id from getItemViewType.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // The media click listener is set once, at creation. It carries no per-topic data, so it
        // does not need to be set on each bind.
        view.findViewById<ImageView>(resLayoutLatestResponse).setOnClickListener { onTopicMediaClicked() }

        val holder = TopicHeaderViewHolder(view)

        val isTablet = holder.itemView.resources.getBoolean(R.bool.is_tablet)

        holder.linksRecyclerView.adapter = linkAdapter
        // Tablets get one vertical column of links. Other devices get two horizontal rows that
        // scroll sideways.
        holder.linksRecyclerView.layoutManager = GridLayoutManager(
                holder.itemView.context,
                if (isTablet) 1 else 2,
                if (isTablet) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
                false)

        holder.viewOnlyHelperTextView.setClickToast(resLayoutReplyViewOnlyTextId)

        return holder
    }

    fun setTopic(topic: Topic?) {
        // A topic equal by == to the current one is ignored, so submitting the same topic again
        // causes no rebind. Setting null stores it but leaves the current row's views unchanged.
        if (this.topic == topic) return
        this.topic = topic
        topic?.also {
            val holder = currentHolder
            if (holder != null) bindTopic(it, holder)
        }
    }

    /**
     * Returning the layout id lets onCreateViewHolder inflate it straight from viewType.
     */
    override fun getItemViewType(position: Int): Int = resLayoutId
}
