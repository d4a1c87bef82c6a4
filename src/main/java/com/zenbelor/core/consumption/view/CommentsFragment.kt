/*
 * Renders a bottom sheet of comments under one parent response, with a composer for writing,
 * editing, reporting or replying, all driven by CommentsViewModel's view state. Each state that
 * reaches onViewStateChanged picks one renderer, and that renderer toggles the list and composer
 * views and rebinds the submit button. Text changes, upload progress and keyboard visibility feed
 * back into the submit button and the visibility card, and those read the latest view state rather
 * than a passed one. Setup is split across onCreateView (bindings), onViewCreated (new-comment
 * button, initial error flow) and onActivityCreated (listeners, recycler, then setInitialState
 * from the Bundle built by newInstance).
 */
package com.zenbelor.core.consumption.view

import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.camera.commonktx.keyboard.KeyboardVisibilityListener
import com.zenbelor.core.consumption.view.fragment.ParentFragment
import com.zenbelor.core.consumption.view.recycler.adapters.CommentAdapter
import com.zenbelor.core.consumption.viewmodel.CommentsViewModel
import com.zenbelor.core.consumption.viewmodel.PlaybackViewModel
import com.zenbelor.core.consumption.viewstate.CommentsViewState
import com.zenbelor.core.extension.animateIn
import com.zenbelor.core.extension.asyncDownloadToDownloadsFolder
import com.zenbelor.core.extension.collapseView
import com.zenbelor.core.extension.disableView
import com.zenbelor.core.extension.dismissDialogByTag
import com.zenbelor.core.extension.enableView
import com.zenbelor.core.extension.hideKeyboard
import com.zenbelor.core.extension.hideView
import com.zenbelor.core.extension.latestValue
import com.zenbelor.core.extension.loadImage
import com.zenbelor.core.extension.makeInvisible
import com.zenbelor.core.extension.moveCursorToEnd
import com.zenbelor.core.extension.navigate
import com.zenbelor.core.extension.observeLiveData
import com.zenbelor.core.extension.observeNavResult
import com.zenbelor.core.extension.openUrl
import com.zenbelor.core.extension.requestFocusView
import com.zenbelor.core.extension.saveVideoSingle
import com.zenbelor.core.extension.scrollToTop
import com.zenbelor.core.extension.setCardColor
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.extension.setupLoadMore
import com.zenbelor.core.extension.showView
import com.zenbelor.core.extension.toTopic
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.feed.PlaybackSettingsState
import com.zenbelor.core.playback.PlaybackArguments
import com.zenbelor.core.repository.upload.StoredResponseUpload
import com.zenbelor.core.topic.view.FloatingNotificationButton
import com.zenbelor.core.util.CommentTextUtils
import com.zenbelor.core.consumption.view.CommentTextWatcher
import com.zenbelor.core.view.ConfirmationDialog
import com.zenbelor.core.ColorResources
import com.zenbelor.core.Drawables
import com.zenbelor.core.IntegerResources
import com.zenbelor.core.PluralResources
import com.zenbelor.core.StringResources
import com.zenbelor.core.Styles
import com.zenbelor.core.ViewIds
import com.zenbelor.model.CommentListItem
import com.zenbelor.model.MediaTypes
import com.zenbelor.model.UserData
import com.zenbelor.model.group.GroupEntity
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.TopicEntity
import databinding.ViewCommentTextFieldBinding
import databinding.ViewCommentsBottomSheetBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.TraceLogger
import java.io.File
import kotlin.math.roundToInt

class CommentsFragment : ViewStateFragment<CommentsViewModel, CommentsViewState>() {
    /**
     * Both bindings follow the view lifecycle. commentTextFieldBinding is the composer part of
     * binding and is assigned only in onCreateView, so any lazy member that reads it must not be
     * touched before then.
     */
    private var binding: ViewCommentsBottomSheetBinding by viewLifecycleProperty()
    private var commentTextFieldBinding: ViewCommentTextFieldBinding by viewLifecycleProperty()

    /**
     * viewModel returns this same fragment-scoped instance, so viewModel and commentsViewModel are
     * interchangeable throughout the class.
     */
    private val commentsViewModel by viewModels<CommentsViewModel>()
    /**
     * Used here only for the current playback speed state and for handling the speed sheet's
     * result.
     */
    val playbackViewModel: PlaybackViewModel by viewModels<PlaybackViewModel>()

    /**
     * Passed with every observeNavResult call, alongside the result key of the sheet that was
     * opened.
     */
    private val requestCode: Int = ViewIds.commentsFragment
    override val viewModel: CommentsViewModel
        get() = commentsViewModel

    /**
     * Written only by setKeyboardOpen. While it is true, the visibility card may show even when
     * the field is blank.
     */
    private var keyboardOpen: Boolean = false

    /**
     * Read lazily, so the fragment must be attached at first use. It caps the count checked in
     * shouldShowSubmit and is handed to the text watcher.
     */
    private val maxCommentLength by lazy { resources.getInteger(IntegerResources.max_comment_length) }

    /**
     * Created on first use, which is when onActivityCreated attaches it to the edit text, because
     * it needs the composer binding to exist.
     */
    private val commentTextWatcher by lazy {
        object : CommentTextWatcher(
            maxCommentLength,
            commentTextFieldBinding.commentEditText,
            resources
        ) {
            /**
             * On every text change, the submit button and the visibility card are both
             * re-evaluated against the new text.
             */
            override fun onCommentTextChanged(text: String) {
                updateSubmitButtonVisibility(text)
                updateVisibilityCard()
            }
        }
    }

    /**
     * Built lazily on requireView(), so it may only be touched while the view exists. Tapping it
     * scrolls the comment list back to the top.
     */
    private val newContentButton by lazy {
        FloatingNotificationButton(
            requireView() as ViewGroup,
            StringResources.new_comments,
            { binding.commentsRecyclerView.scrollToTop() }
        )
    }

    /**
     * The same pool instance goes to the recycler view in setupRecycler and to the adapter, so
     * both draw from one set of recycled views.
     */
    private val recyclerPool: RecyclerView.RecycledViewPool by lazy { RecyclerView.RecycledViewPool() }

    /**
     * The flags are read once, from the latest state, when the adapter is first used. If no state
     * exists yet, the moderated and admin flags are false; later only the reply flag is reset, in
     * showComments. The item callbacks route playback, the settings sheet, reactions, censor and
     * report toggles, and expansion back to this fragment and the view model.
     */
    private val commentAdapter by lazy {
        CommentAdapter(
            viewModel.viewStateLiveData.latestValue()?.topic?.isModerated == true,
            -1L,
            requireArguments().getLong("ARGUMENT_STUDENT_ID"),
            viewModel.viewStateLiveData.latestValue()?.group?.userGrid?.role?.isAdmin
                ?: false,
            ::openReplyPlayback,
            ::openResponseSettings,
            viewModel::selectReaction,
            viewModel.isReplyFeatureEnabled,
            viewModel::switchCensoredState,
            viewModel::switchReportedState,
            recyclerPool,
            ::restoreScroll
        )
    }

    /**
     * Styles the add-comment button shown when the inline composer is not available. A locked
     * topic gets the lock icon, and a tap only opens the topic-locked alert. Otherwise the camera
     * icon is shown and a tap runs onClickAction; the moderated branch and the default branch set
     * the same text, icon, background and action.
     */
    private fun setupActionButton(button: Button, topic: TopicEntity, onClickAction: () -> Unit) {
        when {
            topic.isLocked -> {
                button.setText(StringResources.topic_locked_button)
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(Drawables.ic_lock, 0, 0, 0)
                button.setBackgroundResource(Drawables.locked_button_background)
                button.setOnClickListener {
                    showDeleteConfirmation()
                }
            }
            topic.isModerated -> {
                button.setText(StringResources.add_comment)
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(Drawables.ic_camera, 0, 0, 0)
                button.setBackgroundResource(Drawables.primary_button_background)
                button.setOnClickListener {
                    onClickAction()
                }
            }
            else -> {
                button.setText(StringResources.add_comment)
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(Drawables.ic_camera, 0, 0, 0)
                button.setBackgroundResource(Drawables.primary_button_background)
                button.setOnClickListener {
                    onClickAction()
                }
            }
        }
    }

    /**
     * Same split for the composer's record button. On a locked topic it opens the topic-locked
     * alert. In the other two cases it runs onClickAction, and those cases differ only in the
     * content description read by accessibility services.
     */
    private fun setupRecordFab(fab: AnimateClickFab, topic: TopicEntity, onClickAction: () -> Unit) {
        when {
            topic.isLocked -> {
                fab.setImageResource(Drawables.ic_lock)
                fab.setOnClickListener {
                    showDeleteConfirmation()
                }
                fab.contentDescription = getString(StringResources.record_comment_locked)
            }
            topic.isModerated -> {
                fab.setImageResource(Drawables.ic_camera)
                fab.setOnClickListener {
                    onClickAction()
                }
                fab.contentDescription = getString(StringResources.record_comment_moderated)
            }
            else -> {
                fab.setImageResource(Drawables.ic_camera)
                fab.setOnClickListener {
                    onClickAction()
                }
                fab.contentDescription = getString(StringResources.record_comment)
            }
        }
    }

    /**
     * Reading newContentButton builds it on the first call, so this must run only while the view
     * exists. It is driven by the showNewCommentsButton observer.
     */
    private fun setFloatingButtonVisible(shouldShow: Boolean) {
        if (shouldShow) {
            newContentButton.show()
        } else {
            newContentButton.hide()
        }
    }

    /**
     * Collects the inputs for shouldShowSubmit from the view model and the latest state. A hidden
     * button goes through makeInvisible rather than hideView.
     */
    private fun updateSubmitButtonVisibility(editableText: String?) {
        val progress = commentsViewModel.uploadProgressLiveData.value
        val upload = commentsViewModel.currentUpload
        val state = viewModel.viewStateLiveData.latestValue()
        val shouldShow = shouldShowSubmit(editableText, progress, upload, state)
        if (shouldShow) {
            commentTextFieldBinding.submitCommentButton.showView()
        } else {
            commentTextFieldBinding.submitCommentButton.makeInvisible()
        }
    }

    /**
     * Decides with first-match rules, in this order. A censored or reported state blocks submit,
     * as do text over maxCommentLength and text equal to the reported comment's text. An upload at
     * exactly 0 or 1 allows submit even with empty text. After that, submit is blocked by blank
     * text with nothing to report, an upload in flight, or no upload and no text. Example: an
     * upload at 0.5 with text "hi" outside Reporting passes the earlier rules and returns false at
     * the in-flight rule.
     */
    private fun shouldShowSubmit(
        editableText: String?,
        progress: Float?,
        upload: StoredResponseUpload?,
        state: CommentsViewState?
    ): Boolean {
        val replying = state as? CommentsViewState.Replying
        val reporting = state as? CommentsViewState.Reporting
        val editing = state as? CommentsViewState.Editing

        val isReportedInReportingState = reporting?.isReported == true
        val isCensoredInReplyState = replying?.isCensored == true
        val isCensoredInEditingState = editing?.isCensored == true

        // Outside Reporting the left side is null, so a null editableText also counts as the same
        // text and hides submit.
        val isEditingSameText = reporting?.comment?.text == editableText

        // An upload that has not started yet or has already finished allows submitting
        val isUploadIdle = upload != null && progress != null && (progress == 0.0f || progress == 1.0f)

        return when {
            isCensoredInReplyState || isReportedInReportingState || isCensoredInEditingState -> false
            // Length is counted with CommentTextUtils.characterCount rather than String.length,
            // and null text counts as empty.
            CommentTextUtils.characterCount(editableText ?: "") > maxCommentLength -> false
            isEditingSameText -> false
            isUploadIdle -> true
            reporting?.comment?.text.isNullOrBlank() && editableText.isNullOrBlank() -> false
            reporting != null &&
                    reporting.comment.videoUrl.isNullOrEmpty() && editableText.isNullOrEmpty() -> false
            // Progress here can only be strictly between 0 and 1, because 0 and 1 with an upload
            // were already accepted by isUploadIdle.
            upload != null && progress != null && progress > 0.0f -> false
            upload == null && editableText.isNullOrEmpty() && reporting == null -> false
            else -> true
        }
    }

    /**
     * Receives the result of the ResponseBottomSheet opened in openResponseSettings. A null result
     * does nothing.
     */
    private fun handleResponseResult(result: ResponseBottomSheet.Result?) {
        when (result) {
            is ResponseBottomSheet.Result.DeleteResponse -> confirmDelete(result.response)
            is ResponseBottomSheet.Result.EditResponse -> editResponse(result.response)
            ResponseBottomSheet.Result.PlaybackSpeed -> openPlaybackSpeedSheet()
            null -> Unit
        }
    }

    /**
     * Hides the whole video preview at once. applyEditState and updateUploadProgress show its
     * parts again one by one.
     */
    private fun hideUploadPreview() {
        commentTextFieldBinding.thumbnailCard.hideView()
        commentTextFieldBinding.uploadProgressBar.hideView()
        commentTextFieldBinding.uploadProgressText.hideView()
        commentTextFieldBinding.removeVideoImageButton.hideView()
    }

    /**
     * Passes the current composer text to onDismissRequested. The close button calls this.
     */
    fun saveComment() {
        commentsViewModel.onDismissRequested(commentTextFieldBinding.commentEditText.text.toString())
    }

    /**
     * Opens playback for a tapped reply. The selection is reported even when no state exists yet,
     * but navigation then stops. The display name comes from the listed comment whose id equals
     * the reply's parentId; when none matches, the parent response's name is used.
     */
    private fun openReplyPlayback(targetResponse: ResponseV5) {
        notifyResponseSelected(targetResponse)
        val state = viewModel.viewStateLiveData.latestValue() ?: return
        val isTranscriptEnabled = state.group.transcriptsEnabled
        val reply =
            state.comments.firstOrNull { it.comment.id == targetResponse.parentId }
        val displayName = reply?.comment?.displayName ?: state.parentResponse.displayName

        findNavController().navigate(
            ViewIds.playbackFragment,
            PlaybackArguments(
                MediaTypes.Response(targetResponse, displayName),
                isTranscriptEnabled
            ).build()
        )
    }

    /**
     * Runs when the empty-state view is tapped, and does nothing while there is no state or topic.
     */
    private fun focusCommentField() {
        val state = viewModel.viewStateLiveData.latestValue() ?: return
        val topic = state.topic ?: return
        when {
            // With comments enabled and no pending upload, the text field takes focus. Otherwise
            // the record-reply flow starts.
            topic.commentsEnabled && !viewModel.hasUpload() -> {
                commentTextFieldBinding.commentEditText.requestFocusView()
            }
            else -> {
                viewModel.onRecordReplyClicked()
            }
        }
    }

    /**
     * The parent fragment is told only if it implements CommentsHost. The view model's selection
     * is updated in every case.
     */
    private fun notifyResponseSelected(response: ResponseV5) {
        (parentFragment as? CommentsHost)?.onResponseSelected()
        viewModel.selectResponse(response)
    }

    /**
     * The current speed state must be a PlaybackSpeed for the cast to succeed. The result listener
     * is registered right after navigating and forwards to the playback view model.
     */
    private fun openPlaybackSpeedSheet() {
        findNavController().navigate(
            PlaybackSettingBottomSheet::class,
            PlaybackSettingBottomSheet.createArguments(playbackViewModel.playbackSpeedState.value as PlaybackSettingsState.PlaybackSpeed)
        )
        observeNavResult(
            "PLAYBACK_SETTINGS_RESULT_KEY",
            requestCode,
            playbackViewModel::onPlaybackSettingsResult
        )
    }

    /**
     * The toast and onResponseDeleted both run only when the view model invokes the callback, and
     * they receive its argument.
     */
    private fun confirmDelete(response: ResponseV5) {
        viewModel.deleteResponse(response) {
            Toast.makeText(requireContext(), StringResources.comment_deleted, Toast.LENGTH_LONG).show()
            viewModel.onResponseDeleted(it)
        }
    }

    private fun editResponse(response: ResponseV5) {
        viewModel.startEditing(response)
    }

    /**
     * Adapter callback when a comment expands. It records the expansion, then scrolls the list by
     * the rect's top. Example: a rect with top 120 scrolls by 120 pixels, while a null rect only
     * records the expansion.
     */
    private fun restoreScroll(commentId: Long, rect: Rect?) {
        viewModel.onCommentExpanded(commentId)

        if (rect == null) {
            return
        }

        binding.commentsRecyclerView.scrollBy(0, rect.top)
    }

    private fun openResponseSettings(response: ResponseV5) {
        val state = viewModel.viewStateLiveData.latestValue() ?: return
        // A response counts as a reply when its parentId differs from the parent response's id.
        val isReply = response.parentId != state.parentResponse.id
        findNavController().navigate(
            ResponseBottomSheet::class,
            ResponseBottomSheet.createArguments(
                state.topic.toTopic(),
                commentsViewModel.userId,
                response,
                commentsViewModel.currentStudent?.id,
                false,
                isReply,
                (if (isReply) {
                    // first requires the replied-to comment to be in the current list.
                    state.comments.first { it.comment.id == response.parentId }.comment
                } else {
                    state.parentResponse
                }).displayName
            )
        )

        // The sheet's result comes back under this key and is dispatched by handleResponseResult.
        observeNavResult(
            "PROFILE_PICTURE_OPTIONS_RESULT_KEY",
            requestCode,
            ::handleResponseResult
        )
    }

    /**
     * Converts a fraction from 0 to 1 into a whole percent, shown on a bar whose max is 100.
     * Example: 0.456 rounds to 46 and is shown at 0.7 alpha. 0.004 rounds to 0, which hides the
     * bar and text. 0.996 rounds to 100, which restores full alpha and hides them.
     */
    private fun updateUploadProgress(fraction: Float) {
        val progress = (fraction * 100).roundToInt()

        // Submit visibility is refreshed first because it depends on the same progress value.
        updateSubmitButtonVisibility(commentTextFieldBinding.commentEditText.text.toString())

        when (progress) {
            0 -> {
                commentTextFieldBinding.uploadProgressBar.hideView()
                commentTextFieldBinding.uploadProgressText.hideView()
            }
            100 -> {
                commentTextFieldBinding.thumbnailImageView.alpha = 1.0f
                commentTextFieldBinding.uploadProgressBar.hideView()
                commentTextFieldBinding.uploadProgressText.hideView()
            }
            else -> {
                commentTextFieldBinding.uploadProgressBar.progress = progress
                commentTextFieldBinding.thumbnailImageView.alpha = 0.7f
                commentTextFieldBinding.uploadProgressBar.showView()
                commentTextFieldBinding.uploadProgressText.showView()
            }
        }
    }

    /**
     * Saves the upload's local video, if there is one, with saveVideoSingle, ignoring both success
     * and error. The subscription is kept in the view model's disposables. The composer then
     * returns to the new-comment state whether or not a file existed.
     */
    private fun downloadComment() {
        commentsViewModel.currentUpload?.videoFilePath?.let {
            val disposable = File(it).saveVideoSingle(requireContext()).subscribe({ }, { })
            commentsViewModel.disposables.add(disposable)
        }
        commentsViewModel.showNewCommentState()
    }

    /**
     * Records the keyboard state that updateVisibilityCard reads, then re-evaluates the card.
     */
    private fun setKeyboardOpen(isOpen: Boolean) {
        keyboardOpen = isOpen
        updateVisibilityCard()
    }

    /**
     * Installs the item animator, the shared pool, the adapter and a linear layout manager. The
     * load-more hook asks the view model for more comments when the list nears the bottom.
     */
    private fun setupRecycler() {
        binding.commentsRecyclerView.itemAnimator = CommentsItemAnimator()
        binding.commentsRecyclerView.setRecycledViewPool(recyclerPool)

        binding.commentsRecyclerView.adapter = commentAdapter
        binding.commentsRecyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            a3(true)
        }
        binding.commentsRecyclerView.setupLoadMore(onLoadMore = { commentsViewModel.onCommentsNearBottom() })
    }

    /**
     * Renders the comment list that the Error state carries. It clears focus and any leftover
     * deletion dialog and resets the composer controls before submitting the list. The submit
     * button is rebound here to submitComment, which replaces the submitEdit binding made in
     * addComment.
     */
    private fun showComments(
        comments: List<CommentListItem>,
        topic: TopicEntity,
        group: GroupEntity
    ) {
        commentTextFieldBinding.commentEditText.clearFocus()
        binding.commentsRecyclerView.clearFocus()
        commentAdapter.setReplyEnabled(group.userGrid?.role?.isAdmin == true)
        childFragmentManager.dismissDialogByTag("COMMENT_DELETION_DIALOG")
        commentTextFieldBinding.submitCommentProgressBar.hideView()
        commentTextFieldBinding.submitCommentButton.showView()
        binding.replyViews.hideView()
        binding.cancelButton.hideView()

        hideUploadPreview()
        binding.commentsProgressBar.hideView()
        commentAdapter.submitList(comments) {
            // Scroll to the comment the screen was opened for, if it is in the list
            val index = comments.indexOfFirst { it.comment.id == commentsViewModel.pendingCommentId }
            // indexOfFirst returns -1 when no item has the pending id, and then nothing more
            // happens.
            if (index != -1) {
                binding.commentsRecyclerView.r1(index)
            }
        }
        // Runs as soon as submitList returns, while the callback above reads pendingCommentId only
        // once the list has been committed.
        commentsViewModel.clearPendingCommentId()
        commentTextFieldBinding.submitCommentButton.setOnClickListener {
            // The field stays disabled while the submit is in flight. applyEditState later sets
            // isEnabled again from the next state's censored flag.
            commentTextFieldBinding.commentEditText.isEnabled = false
            commentsViewModel.submitComment(commentTextFieldBinding.commentEditText.text.toString())
        }
        // The empty-state view shows only when the list is empty and the topic allows comments.
        binding.commentEmptyState.setVisible(comments.isEmpty() && topic.commentsEnabled)
        val uploadProgress = commentsViewModel.uploadProgressLiveData.value
        if (uploadProgress != null) {
            updateUploadProgress(uploadProgress)
        }
        binding.cancelButton.hideView()
        // The composer layout is decided last, from the view model's saved text and the topic.
        updateCommentViews(commentsViewModel.currentText, topic)
    }

    /**
     * Renders the Loading2 state. It replaces the list, closes the keyboard and the upload
     * preview, tells the view model that loading is done, and jumps to the top.
     */
    private fun showCommentList(comments: List<CommentListItem>) {
        commentAdapter.submitList(comments)
        commentTextFieldBinding.commentEditText.hideKeyboard()
        hideUploadPreview()
        commentsViewModel.clearCommentLoading()
        binding.commentsRecyclerView.scrollToTop()
        binding.replyViews.hideView()
    }

    /**
     * Each pair in commentSpanList is handed to CommentTextUtils.buildSpannable as a span range
     * over the text.
     */
    private fun buildCommentText(commentSpanList: List<Pair<Int, Int>>, editableText: String): Spannable {
        return CommentTextUtils.buildSpannable(
            editableText,
            commentSpanList
        )
    }

    /**
     * A locked topic disables both submit and the field and shows the locked hint. Otherwise
     * submit visibility follows shouldShowSubmit, and the field is enabled with the normal hint.
     */
    private fun updateCommentHint(topic: TopicEntity) {
        when {
            topic.isLocked -> {
                commentTextFieldBinding.submitCommentButton.disableView()
                commentTextFieldBinding.commentEditText.setHint(StringResources.comments_locked_hint)
                commentTextFieldBinding.commentEditText.disableView()
            }

            else -> {
                updateSubmitButtonVisibility(commentTextFieldBinding.commentEditText.text.toString())
                commentTextFieldBinding.commentEditText.setHint(StringResources.add_a_comment_hint)
                commentTextFieldBinding.commentEditText.enableView()
            }
        }
    }

    /**
     * Chooses one of three composer layouts. If comments are enabled and the user can comment, the
     * inline text field and record button are shown. If comments are enabled but the user cannot
     * comment, only the add-comment button is shown. If comments are disabled, nothing is shown.
     */
    private fun updateCommentViews(editableText: String, topic: TopicEntity) {
        commentTextFieldBinding.submitCommentProgressBar.hideView()
        commentTextFieldBinding.submitCommentButton.showView()
        if (topic.commentsEnabled && viewModel.canComment) {
            binding.textCommentViews.root.showView()
            commentTextFieldBinding.recordCommentButton.showView()
            // The record button passes the current composer text to onAttachComment.
            setupRecordFab(commentTextFieldBinding.recordCommentButton, topic) {
                commentsViewModel.onAttachComment(
                    commentTextFieldBinding.commentEditText.text.toString()
                )
            }
            updateCommentHint(topic)
            binding.addCommentButton.hideView()
        } else {
            if (topic.commentsEnabled) {
                binding.textCommentViews.root.hideView()
                commentTextFieldBinding.recordCommentButton.hideView()
                binding.addCommentButton.showView()
                setupActionButton(binding.addCommentButton, topic) {
                    commentsViewModel.onRecordReplyClicked()
                }
            } else {
                binding.textCommentViews.root.hideView()
                commentTextFieldBinding.recordCommentButton.hideView()
                binding.addCommentButton.hideView()
            }
        }
    }

    /**
     * Shows the topic-locked alert with a single OK button that only dismisses it. Both
     * locked-topic buttons use it.
     */
    private fun showDeleteConfirmation() {
        AlertDialog.Builder(requireContext(), Styles.AlertDialogTheme)
            .setTitle(StringResources.topic_locked_title)
            .setMessage(StringResources.topic_locked_message)
            .setPositiveButton(StringResources.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Styles the card for educator public or educator private visibility. Any other value only
     * logs and leaves the card as it was; updateVisibilityCard hides the card for STUDENT.
     */
    private fun updateVisibilityLabel(state: CommentsViewState) = when (state.visibility) {
        CommentsViewState.CommentVisibility.EDUCATOR_PUBLIC -> {
            binding.lockImageView.hideView()
            binding.commentVisibilityText.setText(StringResources.comment_visibility_public)
            binding.commentVisibilityCardView.setCardColor(
                ResourcesCompat.getColor(resources, ColorResources.visibility_public_background, null)
            )
            binding.commentVisibilityText.setTextColor(
                ResourcesCompat.getColor(resources, ColorResources.visibility_public_text, null)
            )
        }
        CommentsViewState.CommentVisibility.EDUCATOR_PRIVATE -> {
            binding.lockImageView.showView()
            binding.commentVisibilityText.setText(StringResources.comment_visibility_private)
            binding.commentVisibilityCardView.setCardColor(
                ResourcesCompat.getColor(resources, ColorResources.visibility_private_background, null)
            )
            binding.commentVisibilityText.setTextColor(
                ResourcesCompat.getColor(resources, ColorResources.visibility_private_text, null)
            )
        }
        else -> {
            TraceLogger.log("Comment visibility ${state.visibility} not handled")
        }
    }

    /**
     * Chooses one of three dialogs. With an upload pending, a confirmation failure makes Discard
     * the positive button, and any other failure makes Save video positive and Discard negative.
     * In both cases the Discard side runs discardUpload, the other side dismisses, and the dialog
     * cannot be cancelled. Without an upload, a plain dialog reports a failed add or a failed
     * edit. In every case restoreState runs right after the dialog is shown.
     */
    private fun showCommentErrorDialog(isConfirmationFailure: Boolean, isEdit: Boolean) {
        val dialog = if (isConfirmationFailure && commentsViewModel.currentUpload != null) {
            ConfirmationDialog.newInstance(
                getString(StringResources.confirmation_failure_header),
                getString(StringResources.confirmation_failure_message),
                getString(StringResources.discard),
                getString(StringResources.save_video)
            ).apply {
                setOnPositiveClick {
                    discardUpload()
                }
                setOnNegativeClick {
                    dismiss()
                }
                setCancelable(false)
            }
        } else if (!isConfirmationFailure && commentsViewModel.currentUpload != null) {
            ConfirmationDialog.newInstance(
                getString(StringResources.add_a_comment_error_title),
                getString(StringResources.add_a_comment_error_message),
                getString(StringResources.save_video),
                getString(StringResources.discard)
            ).apply {
                setOnNegativeClick {
                    discardUpload()
                }
                setOnPositiveClick {
                    dismiss()
                }
                setCancelable(false)
            }
        } else {
            ConfirmationDialog.newInstance(
                if (isEdit) {
                    getString(StringResources.edit_comment_error_title)
                } else {
                    getString(StringResources.add_a_comment_error_title)
                },
                getString(
                    if (isEdit) {
                        StringResources.edit_comment_error_message
                    } else {
                        StringResources.add_a_comment_error_message
                    }
                )
            )
        }
        dialog.show(childFragmentManager, null)
        commentsViewModel.restoreState()
    }

    /**
     * Runs asyncDownloadToDownloadsFolder on the upload's file, if there is one. It then calls
     * downloadComment, which also saves the file through saveVideoSingle and resets the composer.
     */
    private fun discardUpload() {
        commentsViewModel.currentUpload?.videoFilePath?.let {
            File(it).asyncDownloadToDownloadsFolder(requireContext())
        }
        downloadComment()
    }

    /**
     * The card shows when the field has non-blank text or the keyboard is open. It also needs
     * non-student visibility and a state other than Reporting or Replying. Example: blank text
     * with the keyboard closed hides it whatever the state.
     */
    private fun updateVisibilityCard() {
        val state = commentsViewModel.viewStateLiveData.latestValue()
        val commentText = commentTextFieldBinding.commentEditText.text
        binding.commentVisibilityCardView.setVisible(
            (commentText.isBlank().not() || keyboardOpen) &&
                    state?.visibility != CommentsViewState.CommentVisibility.STUDENT &&
                    state !is CommentsViewState.Reporting &&
                    state !is CommentsViewState.Replying
        )
    }

    /**
     * Renders the Reporting state. The list is emptied, and the field takes focus only when no
     * spans are censored. The composer is then filled through addComment and laid out by
     * updateCommentViews.
     */
    private fun showEditState(
        comment: ResponseV5,
        isCensored: Boolean,
        censoredCharacters: List<Pair<Int, Int>>,
        topic: TopicEntity,
        initialText: String?
    ) {
        commentAdapter.submitList(emptyList())
        if (censoredCharacters.isEmpty()) {
            commentTextFieldBinding.commentEditText.requestFocusView()
        }

        addComment(
            isCensored,
            censoredCharacters,
            comment,
            topic,
            initialText
        )
        updateCommentViews(commentsViewModel.currentText, topic)
    }

    /**
     * Shows only the spinner, hiding the empty state, the upload preview and the reply banner.
     */
    private fun showLoading() {
        binding.commentsProgressBar.showView()
        binding.commentEmptyState.hideView()
        hideUploadPreview()
        binding.replyViews.hideView()
    }

    /**
     * Prepares editing of an existing response. Recording is disabled, and submit is rebound to
     * submitEdit. The initial text falls back to the response's own text. The response's imageUrl
     * is passed where applyEditState takes a local file name.
     */
    private fun addComment(
        isCensored: Boolean,
        commentSpanList: List<Pair<Int, Int>>,
        parent: ResponseV5,
        topic: TopicEntity,
        initialText: String?
    ) {
        // One-shot listener that removes itself on the first layout pass and then moves the cursor
        // to the end of the newly laid-out text.
        commentTextFieldBinding.commentEditText.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                view.removeOnLayoutChangeListener(this)
                commentTextFieldBinding.commentEditText.moveCursorToEnd()
            }
        })

        commentTextFieldBinding.recordCommentButton.disableView()
        commentTextFieldBinding.removeVideoImageButton.hideView()
        binding.commentEmptyState.hideView()
        binding.cancelButton.showView()
        commentTextFieldBinding.submitCommentButton.setOnClickListener {
            commentTextFieldBinding.commentEditText.isEnabled = false
            commentsViewModel.submitEdit(commentTextFieldBinding.commentEditText.text.toString())
        }

        applyEditState(isCensored, commentSpanList, parent.imageUrl, topic, initialText ?: parent.text)
    }

    /**
     * Renders the Replying state. The composer is filled through applyEditState, then the banner
     * naming targetComment is shown and the field takes focus. The edit cancel button is hidden;
     * cancelReplyButton, wired in onActivityCreated, dismisses instead.
     */
    private fun showReplyState(
        isCensored: Boolean,
        commentSpanList: List<Pair<Int, Int>>,
        localFileName: String?,
        topic: TopicEntity,
        initialText: String?,
        targetComment: ResponseV5
    ) {
        applyEditState(
            isCensored,
            commentSpanList,
            localFileName,
            topic,
            initialText
        )
        binding.replyViews.showView()
        binding.cancelButton.hideView()
        binding.replyingToText.text = getString(
            StringResources.replying_to,
            targetComment.displayName
        )
        commentTextFieldBinding.commentEditText.requestFocusView()
    }

    /**
     * Fills the composer, shared by the edit, reply and report paths. A censored entry disables
     * the field and swaps the submit button for the progress bar. Submit visibility is recomputed
     * from the field's current text before the new text is set.
     */
    private fun applyEditState(
        isCensored: Boolean,
        commentSpanList: List<Pair<Int, Int>>,
        localFileName: String?,
        topic: TopicEntity,
        initialText: String?
    ) {
        commentTextFieldBinding.commentEditText.isEnabled = !isCensored
        if (isCensored) {
            commentTextFieldBinding.submitCommentProgressBar.showView()
            commentTextFieldBinding.submitCommentButton.hideView()
        } else {
            commentTextFieldBinding.submitCommentProgressBar.hideView()
            commentTextFieldBinding.submitCommentButton.showView()
        }
        updateSubmitButtonVisibility(commentTextFieldBinding.commentEditText.text.toString())

        // A local file, or comments disabled on the topic, shows the thumbnail preview and hides
        // the record button. Otherwise the preview is hidden and recording is offered.
        if (localFileName != null || !topic.commentsEnabled) {
            commentTextFieldBinding.thumbnailImageView.loadImage(File(localFileName))
            commentTextFieldBinding.thumbnailCard.showView()
            commentTextFieldBinding.removeVideoImageButton.showView()

            commentTextFieldBinding.recordCommentButton.hideView()
        } else {
            hideUploadPreview()
            commentTextFieldBinding.recordCommentButton.showView()
        }
        val uploadProgress = commentsViewModel.uploadProgressLiveData.value
        if (uploadProgress != null) {
            updateUploadProgress(uploadProgress)
        }

        commentTextFieldBinding.commentEditText.moveCursorToEnd()

        // The text is set as a spannable that carries the censored span ranges.
        commentTextFieldBinding.commentEditText.setText(buildCommentText(commentSpanList, initialText ?: ""))

        val commentText = commentTextFieldBinding.commentEditText.text
        commentTextWatcher.refresh(commentText, true)
    }

    /**
     * Entry point for every view state. The header parts are refreshed for all states: the
     * visibility label, the comment count and the moderated label. Then one renderer runs for the
     * state's type.
     */
    override fun onViewStateChanged(viewState: CommentsViewState) {
        updateVisibilityLabel(viewState)

        // responseCount is used both to pick the plural form and as the formatted number, so a
        // count of 1 selects the singular form and shows 1.
        binding.commentsCountText.text = resources.getQuantityString(
            PluralResources.comment_count,
            viewState.parentResponse.responseCount,
            viewState.parentResponse.responseCount
        )
        binding.hiddenTopicLabel.setVisible(viewState.topic.isModerated)

        // Paused passes its isLoading and isExpanded flags as the error dialog's
        // confirmation-failure and edit flags. Empty clears the field, then asks the host to open
        // a reply to the parent.
        when (viewState) {
            is CommentsViewState.Loading -> showLoading()
            is CommentsViewState.Editing -> applyEditState(
                viewState.isCensored,
                viewState.censoredCharacters,
                viewState.editedText,
                viewState.topic,
                viewState.text
            )
            is CommentsViewState.Reporting -> showEditState(
                viewState.comment,
                viewState.isReported,
                viewState.censoredCharacters,
                viewState.topic,
                viewState.reportReason
            )
            is CommentsViewState.Loading2 -> showCommentList(
                viewState.comments
            )
            is CommentsViewState.Replying -> showReplyState(
                viewState.isCensored,
                viewState.censoredCharacters,
                viewState.editedText,
                viewState.topic,
                viewState.text,
                viewState.parentComment,
            )
            is CommentsViewState.Paused -> showCommentErrorDialog(
                viewState.isLoading,
                viewState.isExpanded
            )
            is CommentsViewState.Empty -> {
                commentTextFieldBinding.commentEditText.text.clear()
                openParentReply()
            }
            is CommentsViewState.Error -> showComments(viewState.comments, viewState.topic, viewState.group)
        }
    }

    /**
     * Sends the current text to onDismissRequested along with the reopen callback and a true flag,
     * then hides the keyboard. The OK button of the initial error dialog calls this.
     */
    fun reopenComposer(reopen: () -> Unit = {}) {
        viewModel.onDismissRequested(
            commentTextFieldBinding.commentEditText.text.toString(),
            reopen,
            true
        )
        commentTextFieldBinding.commentEditText.hideKeyboard()
    }

    /**
     * setupRecycler creates the lazy adapter before setInitialState runs, so the adapter's flags
     * come from whatever state the view model already holds at this point. Attaching the text
     * watcher also creates it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        commentsViewModel.uploadProgressLiveData.observeLiveData(this) {
            updateUploadProgress(it)
        }
        setupRecycler()
        binding.commentEmptyState.setOnClickListener {
            focusCommentField()
        }
        commentTextFieldBinding.commentEditText.setOnTouchListener { v, event ->
            // Keep the parent from intercepting touches while the text field is touched
            v.performClick()
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Interception stays blocked from touch-down until ACTION_UP, and is then released so
            // the parent can scroll again. Returning false leaves the touch to the EditText.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            return@setOnTouchListener false
        }
        // Deleting the attached video needs confirmation. Only the positive button removes the
        // upload.
        commentTextFieldBinding.removeVideoImageButton.setOnClickListener {
            val dialog = ConfirmationDialog.newInstance(
                getString(StringResources.add_a_comment_delete_video),
                getString(StringResources.add_a_comment_delete_video_message),
                getString(StringResources.delete),
                getString(StringResources.cancel),
                true
            )
            dialog.setOnPositiveClick {
                commentsViewModel.removeUpload()
            }

            dialog.show(childFragmentManager, null)
        }
        binding.commentVisibilityCardView.setOnClickListener {
            commentsViewModel.onVisibilityCardClicked(commentTextFieldBinding.commentEditText.text.toString())
        }
        commentTextFieldBinding.commentEditText.addTextChangedListener(commentTextWatcher)
        // Matches the whole-percent values that updateUploadProgress writes.
        commentTextFieldBinding.uploadProgressBar.max = 100

        // On each keyboard change the open flag is updated. The empty state is shown only if the
        // keyboard closed, no censored spans are being edited, the topic allows comments, the list
        // is empty and the state is Error. It is hidden when the keyboard opens or censored spans
        // exist, and left unchanged otherwise. The listener is attached to the fragment's
        // lifecycle.
        KeyboardVisibilityListener(
            requireContext(),
            binding.commentsBottomSheet,
            object : KeyboardVisibilityListener.KeyboardChangedListener {
                override fun onKeyboardChanged(keyboardHeight: Int, isVisible: Boolean) {
                    setKeyboardOpen(isVisible)
                    val state = viewModel.viewStateLiveData.latestValue()
                    val censoredCharacters =
                        (state as? CommentsViewState.Editing)?.censoredCharacters ?: emptyList()
                    if (!isVisible && censoredCharacters.isEmpty()) {
                        val commentsEnabled = state?.topic?.commentsEnabled ?: false
                        val hasNoComments = state?.comments?.isEmpty() == true
                        if (hasNoComments &&
                            commentsEnabled &&
                            viewModel.viewStateLiveData.latestValue() is CommentsViewState.Error) {
                            binding.commentEmptyState.showView()
                        }
                    } else {
                        binding.commentEmptyState.hideView()
                    }
                }
            }
        ).attach(lifecycle)
        // Restores the field's text from an Editing state that the view model already holds. Any
        // other state leaves the field as it is.
        when (val editState = viewModel.viewStateLiveData.latestValue()) {
            is CommentsViewState.Editing -> {
                editState.text?.let {
                    commentTextFieldBinding.commentEditText.setText(it)
                }
            }
        }
        // Both cancel buttons hand the text to onDismissRequested, collapse the edit cancel button
        // and close the keyboard.
        binding.cancelButton.setOnClickListener {
            commentsViewModel.onDismissRequested(commentTextFieldBinding.commentEditText.text.toString())
            binding.cancelButton.collapseView()
            commentTextFieldBinding.commentEditText.hideKeyboard()
        }
        binding.cancelReplyButton.setOnClickListener {
            commentsViewModel.onDismissRequested(commentTextFieldBinding.commentEditText.text.toString())
            binding.cancelButton.collapseView()
            commentTextFieldBinding.commentEditText.hideKeyboard()
        }
        binding.closeButton.setOnClickListener {
            saveComment()
        }

        updateSubmitButtonVisibility(commentTextFieldBinding.commentEditText.text.toString())
        // The user data, group and guest keys are not written directly by newInstance. getLong
        // returns 0 and getBoolean returns false for missing keys, and the destination id is null
        // without a back stack entry.
        val userData = requireArguments().getSerializable("ARGUMENT_USER_DATA") as? UserData
        viewModel.setInitialState(
            userData,
            requireArguments().getLong("ARGUMENT_PARENT_RESPONSE_ID"),
            requireArguments().getLong("ARGUMENT_TOPIC"),
            requireArguments().getLong("ARGUMENT_GROUP"),
            requireArguments().getBoolean("ARGUMENT_GUEST"),
            requireArguments().getLong(ARGUMENT_COMMENT_ID),
            findNavController().currentBackStackEntry?.destination?.id
        )
        // The help button opens an external page through openUrl.
        binding.helpButton.setOnClickListener {
            requireContext().openUrl("https://support.example/help")
        }
    }

    /**
     * Passes the insets through unchanged.
     */
    override fun adjustInsets(currentWindowInsets: WindowInsetsCompat): WindowInsetsCompat {
        return currentWindowInsets
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The composer binding is taken from the included layout in the same step, so both
        // bindings exist before any later callback reads them.
        binding = ViewCommentsBottomSheetBinding.inflate(layoutInflater, container, false)
        commentTextFieldBinding = binding.textCommentViews
        return binding.root
    }

    /**
     * The channel connection is held only between onResume and onPause.
     */
    override fun onPause() {
        super.onPause()
        viewModel.disconnectFromChannel()
    }

    override fun onResume() {
        super.onResume()
        // The sheet's entry animation runs on every resume, before the channel connects.
        binding.commentsBottomSheet.animateIn(500L)
        viewModel.connectToChannel()
    }

    /**
     * The new-comment button follows showNewCommentsButton. initialStateFlow is collected only
     * while the fragment is at least RESUMED. A true value shows a network error dialog whose OK
     * button calls reopenComposer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.showNewCommentsButton.observeLiveData(this) {
            setFloatingButtonVisible(it)
        }
        viewModel.initialStateFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach { isError ->
                if (isError) {
                    val dialog = ConfirmationDialog.newInstance(
                        getString(StringResources.welcome_network_error_title),
                        getString(StringResources.load_replies_error),
                        getString(StringResources.ok)
                    )
                    dialog.setOnPositiveClick {
                        reopenComposer()
                    }
                    dialog.show(childFragmentManager, null)
                }
            }.launchIn(lifecycleScope)
    }

    /**
     * Forwards the parent response to a CommentsHost parent. It does nothing when there is no
     * state or no such parent.
     */
    fun openParentReply() {
        viewModel.viewStateLiveData.latestValue()?.parentResponse?.let {
            (parentFragment as? CommentsHost)?.onReplyOpened(it)
        }
    }

    /**
     * Contract for parent fragments. Each call is made only when the parent fragment implements
     * it.
     */
    interface CommentsHost {
        fun onResponseSelected()

        fun onReplyOpened(response: ResponseV5)

        fun onCommentsDismissed()
    }

    companion object {

        private const val ARGUMENT_COMMENT_ID = "ARGUMENT_COMMENT_ID"

        /**
         * Builds the argument Bundle that onActivityCreated and the adapter read. User data, group
         * and guest go through ParentFragment.putArguments; the parent response, topic, student
         * and comment ids go under their own keys.
         */
        fun newInstance(
            student: Long,
            userData: UserData?,
            parentResponse: Long,
            topic: Long,
            group: Long,
            isGuest: Boolean,
            commentId: Long,
        ): CommentsFragment {
            return CommentsFragment().apply {
                arguments = Bundle().apply {
                    ParentFragment.putArguments(
                        this,
                        userData,
                        group,
                        isGuest
                    )
                    putLong("ARGUMENT_PARENT_RESPONSE_ID", parentResponse)
                    putLong("ARGUMENT_TOPIC", topic)
                    putLong(
                        "ARGUMENT_STUDENT_ID",
                        student
                    )
                    putLong(ARGUMENT_COMMENT_ID, commentId)
                }
            }
        }
    }
}
