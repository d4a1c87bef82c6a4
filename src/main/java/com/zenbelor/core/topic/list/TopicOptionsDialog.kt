/*
 * Shows a bottom sheet of actions for the one topic passed in its arguments. onCreateView starts
 * loading the topic's group, and onViewCreated fills in the header from the topic and wires up the
 * rows. observeGroupChanges then shows the edit, group leads and delete rows based on the current
 * user's role once the group has loaded. Each action row stores a Result under one key through
 * setPreviousResult and then closes the sheet, so the screen below can read which action was
 * chosen.
 */
package com.zenbelor.core.topic.list

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.zenbelor.core.R
import com.zenbelor.core.extension.animateIn
import com.zenbelor.core.extension.setPreviousResult
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.group.GroupViewModel
import com.zenbelor.model.async.Success
import com.zenbelor.model.topic.TopicEntity
import databinding.ViewTopicOptionsSheetBinding
import java.text.NumberFormat
import kotlinx.coroutines.launch

class TopicOptionsDialog: AudioFeedbackBottomSheetDialogFragment() {

    var binding: ViewTopicOptionsSheetBinding by viewLifecycleProperty()
    private val groupViewModel: GroupViewModel by viewModels()
    /**
     * Read on first use; throws if the arguments hold no topic, so callers must build them with
     * createArguments.
     */
    private val topic: TopicEntity by lazy { requireArguments().getParcelable<TopicEntity>("ARGUMENT_TOPIC")!! }

    companion object {
        fun createArguments(topicEntity: TopicEntity): Bundle {
            return Bundle().apply {
                putParcelable("ARGUMENT_TOPIC", topicEntity)
            }
        }
    }

    // Joins the non-null parts from last to first, separated by a middle dot
    private fun joinSubtitleParts(vararg parts: String?): String {
        // Example: ("3 views", null, "2 responses", null) folds to "2 responses · 3 views". The
        // separator is added only once acc already holds a part, so there is no leading dot, and
        // all-null input gives an empty string.
        return parts.foldRight("") { part, acc ->
            if (part == null) acc else acc + " \u00b7 ".takeIf { acc.isNotEmpty() }.orEmpty() + part
        }
    }

    private fun buildSubtitle(): String {
        val viewsPart = if (topic.totalResponseCount >= 0 && topic.allowViews) {
            // NumberFormat gives the count its locale grouping, while getQuantityString picks the
            // plural form from the raw count.
            resources.getQuantityString(R.plurals.views_count, topic.viewCount, NumberFormat.getInstance().format(topic.viewCount))
        } else {
            null
        }
        val commentsPart = if (topic.totalCommentCount >= 0 && topic.commentsEnabled) {
            resources.getQuantityString(R.plurals.comments_count, topic.totalCommentCount, NumberFormat.getInstance().format(topic.totalCommentCount))
        } else {
            null
        }
        // Always present, so the subtitle is never empty; unlike the other parts, this count is
        // passed unformatted.
        val responsesPart = resources.getQuantityString(R.plurals.responses_count, topic.totalResponseCount, topic.totalResponseCount)

        // Because the fold runs from the right, the text reads responses, then comments, then
        // views.
        return joinSubtitleParts(viewsPart, commentsPart, responsesPart, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Started before inflation so the request runs while the view is built; its result arrives
        // through observeGroupChanges.
        groupViewModel.loadGroup(topic.gridId)
        binding = ViewTopicOptionsSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the sheet animates in again after the app returns from the
        // background.
        binding.topicOptionsSheet.animateIn(500L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until a Success arrives, the edit, group leads and delete rows keep the visibility set
        // in the layout.
        observeGroupChanges()
        binding.topicDateText.text = DateFormat.getLongDateFormat(requireContext()).format(topic.startDate)
        binding.topicTitleText.text = topic.title
        binding.topicSubtitleText.text = buildSubtitle()
        binding.groupLeadsLayout.setOnClickListener(::onGroupLeadsClick)
        binding.reportLayout.setOnClickListener(::onReportClick)
        binding.editLayout.setOnClickListener(::onEditClick)
        binding.deleteLayout.setOnClickListener(::onDeleteClick)

        // Switch between the drag handle and the close button depending on the screen size
        val isTablet = resources.getBoolean(R.bool.is_sw_minv_720)
        binding.topicSheetDragButton.setVisible(!isTablet)
        binding.sheetCloseButton.setVisible(isTablet)
        binding.closeButton.setOnClickListener(::onCloseClick)

        // Show the hidden label if the topic is not active
        binding.hiddenTopicLabel.setVisible(!topic.active)
    }

    private fun observeGroupChanges() {
        lifecycleScope.launch {
            // Collection runs only while the view is resumed, is cancelled on pause and starts
            // again on the next resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                groupViewModel.group.collect { group ->
                    if (group is Success) {
                        val currentGroup = group.requireValue()
                        val currentUser = currentGroup.userGrid
                        val isAdminOrGroupLead = currentUser?.role?.isAdmin() == true
                        // A member may edit a topic only if they created it and the group allows
                        // members to create topics; delete and group leads stay limited to admins.
                        val canModifyOwnTopic = currentGroup.memberTopicCreationAvailable() && currentUser?.userId == topic.userId
                        val canModifyTopic = isAdminOrGroupLead || canModifyOwnTopic

                        binding.editLayout.setVisible(canModifyTopic)
                        binding.groupLeadsLayout.setVisible(isAdminOrGroupLead)
                        binding.deleteLayout.setVisible(isAdminOrGroupLead)
                    }
                }
            }
        }
    }

    /**
     * Actions the sheet reports back to the previous screen under the key used in sendResult.
     */
    enum class Result {
        EDIT_TOPIC,
        GROUP_LEADS,
        REPORT_TOPIC,
        DELETE_TOPIC,
    }

    private fun onGroupLeadsClick(view: View) {
        sendResult(Result.GROUP_LEADS)
        dismissSheet()
    }

    private fun onReportClick(view: View) {
        sendResult(Result.REPORT_TOPIC)
        dismissSheet()
    }

    private fun onEditClick(view: View) {
        sendResult(Result.EDIT_TOPIC)
        dismissSheet()
    }

    private fun onDeleteClick(view: View) {
        sendResult(Result.DELETE_TOPIC)
        dismissSheet()
    }

    private fun onCloseClick(view: View) {
        // Closing without a choice sends no result.
        dismissSheet()
    }

    private fun sendResult(result: Result) {
        // Each click handler calls this before dismissSheet, so the result is stored before the
        // sheet leaves.
        setPreviousResult("TOPIC_OPTIONS_RESULT_KEY", result)
    }

    override fun dismissSheet() {
        findNavController().W()
    }

}
