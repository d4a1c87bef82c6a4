/*
 * Shows a bottom sheet with details of one topic: its join code, a stats line, the group's owners
 * and a button that copies the topic's join URL. The topic and group come from Serializable
 * fragment arguments stored under ARGUMENT_TOPIC and ARGUMENT_GROUP and are read lazily, so the
 * arguments must be set before the sheet builds its view. onCreateView inflates the layout, fills
 * each view and wires the close and copy actions. generateTopicStatsText chooses which counts
 * appear, and joinStatsParts joins them. The isTabletDevice flag chooses between a drag handle and
 * a close button.
 */
package com.zenbelor.core.consumption.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.LayoutResources
import com.zenbelor.core.PluralResourceIds
import com.zenbelor.core.ResourceIds
import com.zenbelor.core.ResourceIdsMain
import com.zenbelor.core.StringResourceIds
import com.zenbelor.core.consumption.view.recycler.adapters.GridOwnerAdapter
import com.zenbelor.core.extension.nonPendingOwners
import com.zenbelor.core.extension.setVisibleIf
import com.zenbelor.core.extension.topicVanityUrl
import com.zenbelor.core.view.InsetsBottomSheetDialog
import com.zenbelor.model.Group
import com.zenbelor.model.Topic
import java.text.NumberFormat

class TopicDetailsDialog : InsetsBottomSheetDialog() {

    companion object {
        const val ARGUMENT_TOPIC = "ARGUMENT_TOPIC"
        const val ARGUMENT_GROUP = "ARGUMENT_GROUP"
    }

    /**
     * Each cast throws if its argument is missing or of another type. Because of lazy, each bundle
     * entry is read once, on first access.
     */
    val topic by lazy { requireArguments().getSerializable(ARGUMENT_TOPIC) as Topic }
    val group by lazy { requireArguments().getSerializable(ARGUMENT_GROUP) as Group }

    /**
     * Built on first use in onCreateView from the owners that nonPendingOwners returns for the
     * group.
     */
    private val ownerAdapter by lazy { GridOwnerAdapter(group.nonPendingOwners()) }
    private val clipBoardManager by lazy { requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the root's layout params are not taken from the container.
        val rootView = View.inflate(requireActivity(), LayoutResources.view_topic_details_sheet, null)

        rootView.findViewById<TextView>(ResourceIdsMain.joinCodeTextView).text = topic.vanityToken
        rootView.findViewById<TextView>(ResourceIdsMain.engagementTextView).text = generateTopicStatsText()

        rootView.findViewById<RecyclerView>(ResourceIdsMain.ownersRecycler).run {
            layoutManager = LinearLayoutManager(context)
            adapter = ownerAdapter
        }

        // The drag handle and close button are mutually exclusive: tablet-flagged resources show
        // the close button, and all others show the drag handle.
        val isLandscape = rootView.resources.getBoolean(ResourceIds.isTabletDevice)
        rootView.findViewById<ImageButton>(ResourceIdsMain.topicSheetDragButton).apply {
            setVisibleIf(!isLandscape)
        }
        rootView.findViewById<ImageButton>(ResourceIdsMain.sheetCloseButton).apply {
            setVisibleIf(isLandscape)
        }

        rootView.findViewById<TextView>(ResourceIdsMain.groupAdminLabel).setText(StringResourceIds.topic_admins)
        rootView.findViewById<FrameLayout>(ResourceIdsMain.closeLayout).run {
            // Tapping the close area pops the parent fragment manager's back stack.
            setOnClickListener { parentFragmentManager.popBackStack() }
        }
        rootView.findViewById<ImageButton>(ResourceIdsMain.copyButton).run {
            setOnClickListener { onCopyClicked() }
        }

        return rootView
    }

    /**
     * Views appear only when the topic has responses and allowViews is set, and replies only when
     * it has responses and either reply flag is set. The response count always appears, and likes
     * are always passed as null. View and reply counts use the count to pick the plural form and
     * are grouped for the locale with NumberFormat.
     */
    private fun generateTopicStatsText(): String =
        joinStatsParts(
            if (topic.totalResponseCount > 0 && topic.allowViews) {
                resources.getQuantityString(PluralResourceIds.view_count_format,
                                             topic.viewCount,
                                             NumberFormat.getInstance().format(topic.viewCount))
            } else {null},
            if (topic.totalResponseCount > 0 && (topic.allowReplies || topic.allowTextReplies)) {
                 resources.getQuantityString(PluralResourceIds.reply_count_format,
                                              topic.totalReplyCount,
                                              NumberFormat.getInstance().format(topic.totalReplyCount))
            } else null,
            resources.getQuantityString(PluralResourceIds.response_count_format,
                                          topic.totalResponseCount,
                                          topic.totalResponseCount),
            null )

    /**
     * Parts are appended in a fixed order (likes, responses, comments, views), not in parameter
     * order, with " · " only between present parts. For example, responses R and views V with
     * comments null give "R · V", and all nulls give an empty string.
     */
    private fun joinStatsParts(
        totalTopicViews: String?,
        topicComments: String?,
        topicResponses: String?,
        topicLikes: String?
    ): String {
        var topicStats = ""
        if (topicLikes != null) {
            val prefix = if (topicStats.isNotEmpty()) " · " else ""
            val nextPart = prefix + topicLikes
            topicStats += nextPart // Append part to topicStats
        }
        if (topicResponses != null) {
            val prefix = if (topicStats.isNotEmpty()) " · " else ""
            val nextPart = prefix + topicResponses
            topicStats += nextPart
        }
        if (topicComments != null) {
            val prefix = if (topicStats.isNotEmpty()) " · " else ""
            val nextPart = prefix + topicComments
            topicStats += nextPart
        }
        if (totalTopicViews != null) {
            val prefix = if (topicStats.isNotEmpty()) " · " else ""
            val nextPart = prefix + totalTopicViews
            topicStats += nextPart
        }
        return topicStats
    }

    private fun onCopyClicked() {
        // Copies the URL from topicVanityUrl as plain text labelled "Join URL", replacing the
        // current primary clip, then confirms with a short toast.
        val joinUrlClipData = ClipData.newPlainText("Join URL", topicVanityUrl(topic))
        clipBoardManager.setPrimaryClip(joinUrlClipData)
        Toast.makeText(context, StringResourceIds.join_url_copied, Toast.LENGTH_SHORT).show()
    }
}
