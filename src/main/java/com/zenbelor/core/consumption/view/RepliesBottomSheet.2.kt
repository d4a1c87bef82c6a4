/*
 * A bottom sheet that lists the replies under one parent response and holds a composer for typing,
 * editing or recording a reply. The view model publishes RepliesViewState values, and
 * renderViewState sends each subtype to a helper (showLoadedState, bindComment, showReplyComposer,
 * showComments or the error dialog) that reconfigures the same shared views. Submit visibility is
 * recomputed by updateSubmitEnabled from the text watcher, from upload progress and from the
 * render paths, so it follows the current text, state and stored upload. All wiring happens in
 * onActivityCreated, and viewModel.initialize is called last with the arguments that newInstance
 * packs into the Bundle. Child sheets open in this fragment's child manager on phones, or go to
 * the host Listener on tablets.
 */
package com.zenbelor.core.consumption.view

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenbelor.core.R
import com.zenbelor.core.consumption.view.fragment.ParentFragment
import com.zenbelor.core.consumption.view.recycler.adapters.CommentAdapter
import com.zenbelor.core.consumption.viewmodel.RepliesViewModel
import com.zenbelor.core.consumption.viewstate.RepliesViewState
import com.zenbelor.core.extension.allowsReplies
import com.zenbelor.core.extension.clearText
import com.zenbelor.core.extension.currentValue
import com.zenbelor.core.extension.disable
import com.zenbelor.core.extension.dismissDialogFragmentByTag
import com.zenbelor.core.extension.doWhenCloseToBottom
import com.zenbelor.core.extension.enable
import com.zenbelor.core.extension.exportFile
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.loadFile
import com.zenbelor.core.extension.moveCursorToEnd
import com.zenbelor.core.extension.observeNonNull
import com.zenbelor.core.extension.refreshWithDelay
import com.zenbelor.core.extension.saveVideo
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.extension.setVisibleIf
import com.zenbelor.core.extension.showKeyboard
import com.zenbelor.core.feed.PlaybackSettingsState
import com.zenbelor.core.playback.FullscreenMediaFragment
import com.zenbelor.core.recorder.upload.UploadBroadcastHelper
import com.zenbelor.core.topic.view.FloatingNotificationButton
import com.zenbelor.core.util.EmojiTextUtils
import com.zenbelor.core.view.AlertDialogFragment
import com.zenbelor.model.CommentState
import com.zenbelor.model.Group
import com.zenbelor.model.MediaTypes
import com.zenbelor.model.ResponseV5
import com.zenbelor.model.Topic
import com.zenbelor.model.UserData
import com.zenbelor.recorder.core.ui.text.KeyboardVisibilityListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.fragment_replies_bottom_sheet.*

class RepliesBottomSheet :
    ParentFragment<RepliesViewModel, RepliesViewState>(R.layout.fragment_replies_bottom_sheet),
    ResponseBottomSheet.ResponseActionListener,
    PlaybackSettingBottomSheet.PlaybackSpeedListener {

    @Inject
    lateinit var upstreamFactory: com.google.android.exoplayer2.upstream.d_2.a_2

    // Scoped to this fragment and built on first access with the inherited viewModelFactory, so it
    // must not be touched before that factory is available.
    override val viewModel: RepliesViewModel by viewModels { viewModelFactory }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so whatever it sets up is in place before ParentFragment's
        // own onCreate runs.
        zf.a_2.b(this)
        super.onCreate(savedInstanceState)
    }

    // Uses the parent fragment when nested, otherwise the activity. The result is null when that
    // host does not implement Listener, and every caller uses ?. so the call is then skipped.
    val parentListener: Listener?
        get() {
            val parent = parentFragment ?: activity
            return parent as? Listener
        }

    // The positions index into the text already in commentEditText, so the editor must hold the
    // matching text before this runs, as bindComment ensures by setting the plain text first.
    private fun buildHighlightedComment(censoredCharacters: List<Int>): Spannable =
        EmojiTextUtils.censorCharacters(commentEditText.text, censoredCharacters)

    // Handles the Initial state. It lists the replies, clears any draft text and the video
    // preview, returns the view model to replies mode, and refreshes the list after a delay.
    private fun showComments(comments: List<CommentState>) {
        replyAdapter.submitList(comments)
        commentEditText.clearText()
        hideVideoUploadViews()
        viewModel.resetToReplies()
        repliesRecyclerView.refreshWithDelay()
    }

    // Handles the Ready state by passing the parent response to the host as a delete request.
    // Nothing happens if there is no current state, no parentResponse or no listener.
    private fun dismissWithResponse() {
        viewModel.viewState.currentValue()?.parentResponse?.also {
            parentListener?.onResponseDeleteRequested(it)
        }
    }

    // The stored video file, if there is one, is exported first, and then uploadVideoAndSubmit
    // runs. That call saves the file and switches back to replies even when no file path was
    // stored.
    private fun discardVideoUpload() {
        viewModel.storedResponseUpload?.videoFilePath?.also {
            File(it).exportFile(requireContext())
        }
        uploadVideoAndSubmit()
    }

    // Handles the ReplyDraft state. It empties the list so only the composer shows, focuses the
    // editor and opens the keyboard, and points submit at submitEdit instead of the createComment
    // handler that showLoadedState installs. A null draft text falls back to the parent response's
    // own text.
    private fun showReplyComposer(
        parent: ResponseV5,
        isEdited: Boolean,
        censoredCharacters: List<Int>,
        topic: Topic,
        text: String?
    ) {
        replyAdapter.submitList(emptyList())

        commentEditText.requestFocus()
        commentEditText.showKeyboard()
        // This listener removes itself on the first layout pass and then moves the cursor. Waiting
        // for layout puts the cursor after the text that bindComment sets below, not in the
        // still-empty field.
        commentEditText.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                commentEditText.moveCursorToEnd()
            }
        })

        recordCommentButton.disable()
        removeVideoImageButton.hide()
        beTheFirstToComment.hide()
        cancelButton.setVisible()
        submitCommentButton.setOnClickListener {
            // Locks the editor while the edit is sent. A later render re-enables it, through
            // bindComment (enabled when not edited) or updateCommentInputState.
            commentEditText.isEnabled = false
            viewModel.submitEdit(commentEditText.text.toString())
        }

        bindComment(
            isEdited, censoredCharacters, parent.imageUrl, topic, text ?: parent.text
        )
        updateCommentViews(viewModel.userDisplayName, topic)
    }

    // The save subscription is stored in viewModel.disposables, so its lifetime follows the view
    // model rather than this view. Success is ignored and errors go to the given handler.
    // showReplies runs whether or not a file path existed.
    private fun uploadVideoAndSubmit() {
        viewModel.storedResponseUpload?.videoFilePath?.also {
            val file = File(it)
            val subscription = file.saveVideo(requireContext()).subscribe({ }, ij.a_2::d)
            viewModel.disposables.add(subscription)
        }
        viewModel.showReplies()
    }

    // Closes the top child back-stack entry before switching the view model into editing, and
    // passes along whether this is a tablet layout.
    override fun onResponseHidden(response: ResponseV5) {
        childFragmentManager.popBackStack()
        viewModel.setEditing(response, resources.getBoolean(R.bool.is_tablet))
    }

    // The lambda runs with the value that requestDeleteResponse hands back. It shows a long toast
    // and then removes that reply from the list.
    override fun onDeleteResponseClicked(response: ResponseV5) {
        childFragmentManager.popBackStack()
        viewModel.requestDeleteResponse(response) {
            Toast.makeText(
                requireContext(),
                R.string.comment_deleted,
                Toast.LENGTH_LONG
            ).show()
            viewModel.removeReply(it)
        }
    }

    private fun showResponseBottomSheet(parentResponse: ResponseV5) {
        // Topic and group come from the current state. Before any state exists, no sheet is
        // opened.
        viewModel.viewState.currentValue()?.let { state ->
            val group = state.group
            val topic = state.topic
            showBottomSheet(
                ResponseBottomSheet.newInstance(
                    topic,
                    group,
                    parentResponse,
                    viewModel.getStudent()?.id,
                    false
                ),
                "RESPONSE_BOTTOM_SHEET"
            )
        }
    }

    private fun showFullscreenVideo(response: ResponseV5) {
        // Transcripts default to off when there is no state or no group.
        val transcriptsEnabled = viewModel.viewState.currentValue()?.group?.transcriptsEnabled ?: false
        FullscreenMediaFragment.newInstance(
            MediaTypes.Response(response),
            transcriptsEnabled
        ).show(childFragmentManager, "FULLSCREEN_VIDEO_FRAGMENT")
    }

    // progress is a fraction, for example 0.456 × 100 = 45.6, which rounds to 46. Any value under
    // 0.005 rounds to 0, and 0.995 or more rounds to 100; both of these hide the bar and its text.
    private fun onUploadProgress(progress: Float) {
        val progressInt = progress.times(100).roundToInt()
        // Recomputed before the views change, because submit stays hidden while a stored upload is
        // below 1f.
        updateSubmitEnabled(commentEditText.text.toString())
        when (progressInt) {
            0, 100 -> {
                // Only completion restores full thumbnail opacity. At 0 the thumbnail keeps
                // whatever alpha it already had, for example 0.7 from an earlier partial update.
                if (progressInt == 100) {
                    thumbnailImageView.alpha = 1f
                }
                uploadProgressBar.hide()
                uploadProgressText.hide()
            }
            else -> {
                // For example 46 fills 46 of the bar's max of 100, which is set in
                // onActivityCreated, and the thumbnail is dimmed to show that work is in progress.
                uploadProgressBar.progress = progressInt
                thumbnailImageView.alpha = 0.7f
                uploadProgressBar.setVisible()
                uploadProgressText.setVisible()
            }
        }
    }

    // The resource limit is compared with EmojiTextUtils.countEmojis results, not with raw String
    // length.
    private val maxCommentLength by lazy { resources.getInteger(R.integer.comment_character_count) }

    // Built on first use in setupRecycler. The moderation and admin flags are read from the state
    // at that moment and default to false if no state exists yet; admin editability is refreshed
    // later via setEditable in showLoadedState. It needs ARGUMENT_PARENT_RESPONSE, which
    // newInstance puts into every Bundle it builds.
    private val replyAdapter by lazy {
        CommentAdapter(
            viewModel.viewState.currentValue()?.topic?.isModerated ?: false,
            viewModel::getEmojiReactions,
            viewModel::onEmojiReactionClicked,
            (requireArguments().getSerializable("ARGUMENT_PARENT_RESPONSE") as ResponseV5).studentId,
            requireArguments().getLong("ARGUMENT_STUDENT_ID"),
            viewModel.viewState.currentValue()?.group?.userGrid?.role?.isAdmin ?: false,
            ::showResponseBottomSheet,
            ::showFullscreenVideo
        )
    }

    private fun setupRecycler() {
        repliesRecyclerView.adapter = replyAdapter
        repliesRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Asks the view model for the next page as the list nears its end.
        repliesRecyclerView.doWhenCloseToBottom {
            viewModel.loadNextPage()
        }
    }

    // Reached from the "be the first" prompt. Topics that allow text get a focused editor, and all
    // others go straight to recording. With no topic in the state, nothing happens.
    private fun startComment() {
        val topic = viewModel.viewState.currentValue()?.topic ?: return
        if (topic.allowTextReplies) {
            commentEditText.requestFocus()
            commentEditText.showKeyboard()
        } else {
            viewModel.recordReply()
        }
    }

    private fun showCommentErrorDialog(isRetry: Boolean, isEdit: Boolean) {
        // Three cases. A retry with a stored upload, a first failure with a stored upload, and
        // anything without a stored upload, where the plain dialog is titled by isEdit.
        val dialog = when {
            isRetry && viewModel.storedResponseUpload != null -> {
                AlertDialogFragment.newInstance(
                    getString(R.string.confirmation_failure_header),
                    getString(R.string.confirmation_failure_message),
                    getString(R.string.discard),
                    getString(R.string.try_again)
                ).apply {
                    // In this dialog the positive listener discards and the negative one only
                    // dismisses. The next dialog swaps these roles, matching its swapped order of
                    // the discard and try-again labels.
                    setPositiveClickListener {
                        discardVideoUpload()
                    }
                    setNegativeClickListener {
                        dismiss()
                    }
                    // Not cancelable, so the user must pick discard or try again; neither upload
                    // dialog can be closed by tapping outside.
                    isCancelable = false
                }
            }
            !isRetry && viewModel.storedResponseUpload != null -> {
                AlertDialogFragment.newInstance(
                    getString(R.string.add_a_comment_error_title),
                    getString(R.string.add_a_comment_error_message),
                    getString(R.string.try_again),
                    getString(R.string.discard)
                ).apply {
                    setNegativeClickListener {
                        discardVideoUpload()
                    }
                    setPositiveClickListener {
                        dismiss()
                    }
                    isCancelable = false
                }
            }
            else -> {
                AlertDialogFragment.newInstance(
                    if (isEdit) getString(R.string.edit_comment_error_title) else {
                        getString(R.string.add_a_comment_error_title)
                    },
                    getString(if (isEdit) R.string.edit_comment_error_message else R.string.add_a_comment_error_message)
                )
            }
        }
        dialog.show(childFragmentManager, null)
        // Called straight after show, not when the dialog closes, so the view model restores its
        // state while the dialog is still visible.
        viewModel.restoreState()
    }

    // A single-button notice about a locked topic. The locked branch of both setup extensions
    // opens it in place of their normal click action.
    private fun showDiscardDialog() {
        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(R.string.topic_locked_title)
            .setMessage(R.string.topic_locked_message)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    // On tablets the sheet goes to the host Listener and is dropped if there is none. On phones it
    // becomes a child dialog of this fragment, which is why handleBackPressed looks up its tag in
    // childFragmentManager.
    private fun showBottomSheet(fragment: BottomSheetDialogFragment, tag: String) {
        if (resources.getBoolean(R.bool.is_tablet)) {
            parentListener?.showChildSheet(fragment, tag)
        } else {
            fragment.show(childFragmentManager, tag)
        }
    }

    private fun hideProgress() {
        repliesProgressBar.setVisible()
        hideVideoUploadViews()
    }

    // Handles the Empty state. It resets the composer to create mode, closes any leftover deletion
    // dialog and fullscreen player, and lists the replies.
    private fun showLoadedState(comments: List<CommentState>, topic: Topic, group: Group) {
        replyAdapter.setEditable(
            group.userGrid?.role?.isAdmin == true
        )
        childFragmentManager.dismissDialogFragmentByTag("COMMENT_DELETION_DIALOG")
        if (childFragmentManager.findFragmentByTag("FULLSCREEN_VIDEO_FRAGMENT") != null) {
            childFragmentManager.popBackStack()
        }
        submitCommentProgressBar.hide()
        submitCommentButton.setVisible()
        hideVideoUploadViews()
        repliesProgressBar.hide()
        replyAdapter.submitList(comments)
        // Submit is wired to createComment here and to submitEdit in showReplyComposer, so the
        // most recent render decides what a tap sends.
        submitCommentButton.setOnClickListener {
            commentEditText.isEnabled = false
            viewModel.createComment(commentEditText.text.toString())
        }
        // The prompt shows only when the list is empty and the topic accepts replies.
        if (comments.isEmpty() && topic.allowsReplies()) {
            beTheFirstToComment.setVisible()
        } else {
            beTheFirstToComment.hide()
        }
        // Replays the last known upload progress, because the observer fires only on new values.
        viewModel.progress.value?.also {
            onUploadProgress(it)
        }
        cancelButton.hide()

        updateCommentViews(viewModel.userDisplayName, topic)
    }

    // One of four layouts is chosen by the topic flags and isTextReplyAllowed. Text and video
    // gives the editor plus the record button; text only gives the editor alone; video only gives
    // the add-reply button; otherwise everything is hidden. For example, allowTextReplies true,
    // allowReplies false and text allowed selects the second branch.
    private fun updateCommentViews(name: String, topic: Topic) {
        submitCommentProgressBar.hide()
        submitCommentButton.setVisible()
        // The commenting_as resource is used as a format string and filled with the user's display
        // name.
        commentingAsTextView.text = String.format(getString(R.string.commenting_as), name)
        when {
            topic.allowTextReplies && topic.allowReplies && viewModel.isTextReplyAllowed() -> {
                textCommentViews.setVisible()
                recordCommentButton?.setVisible()
                recordCommentButton.setup(topic) { viewModel.attachReply() }
                updateCommentInputState(topic)
                addReplyButton.hide()
            }
            topic.allowTextReplies && viewModel.isTextReplyAllowed() -> {
                textCommentViews.setVisible()
                recordCommentButton?.hide()
                updateCommentInputState(topic)
                addReplyButton.hide()
            }
            topic.allowReplies -> {
                textCommentViews.hide()
                recordCommentButton?.hide()
                addReplyButton.setVisible()
                addReplyButton.setup(topic) { viewModel.recordReply() }
            }
            else -> {
                textCommentViews.hide()
                recordCommentButton?.hide()
                addReplyButton.hide()
            }
        }
    }

    // A locked topic disables both the editor and submit and shows the locked hint. An open topic
    // re-enables the editor and recomputes submit from the current text.
    private fun updateCommentInputState(topic: Topic) {
        if (topic.isLocked) {
            submitCommentButton.disable()
            commentEditText.setHint(R.string.comments_locked_hint)
            commentEditText.disable()
        } else {
            updateSubmitEnabled(commentEditText.text.toString())
            commentEditText.setHint(R.string.add_a_comment_hint)
            commentEditText.enable()
        }
    }

    // ReplyDraft hides the label whatever its visibility. STUDENT hides it. The two educator
    // values show a text and a matching start icon. Tapping the label toggles visibility, as set
    // in onActivityCreated.
    private fun updateVisibilityLabel(viewState: RepliesViewState) {
        when {
            viewState is RepliesViewState.ReplyDraft -> commentVisibilityTextView.hide()
            viewState.visibility == RepliesViewState.ReplyVisibility.STUDENT -> commentVisibilityTextView.hide()
            viewState.visibility == RepliesViewState.ReplyVisibility.EDUCATOR_PUBLIC -> {
                commentVisibilityTextView.setVisible()
                commentVisibilityTextView.setText(R.string.reply_visibility_public)
                commentVisibilityTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    f0.f_2.e(
                        resources,
                        R.drawable.ic_visibility_public,
                        null
                    ), null, null, null
                )
            }
            viewState.visibility == RepliesViewState.ReplyVisibility.EDUCATOR_PRIVATE -> {
                commentVisibilityTextView.setVisible()
                commentVisibilityTextView.setText(R.string.reply_visibility_private)
                commentVisibilityTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    f0.f_2.e(
                        resources,
                        R.drawable.ic_visibility_private,
                        null
                    ), null, null, null
                )
            }
            else -> commentVisibilityTextView.hide()
        }
    }

    // Renders Censored states and fills the composer for drafts. While isEdited is true the editor
    // is disabled and a spinner replaces submit.
    private fun bindComment(
        isEdited: Boolean,
        censoredCharacters: List<Int>,
        imageUrl: String?,
        topic: Topic,
        text: String?
    ) {
        // This first pass checks the incoming text before it is in the editor. The check at the
        // end repeats it against the final highlighted text.
        updateSubmitEnabled(text)
        commentEditText.isEnabled = !isEdited
        commentEditText.setText(text)
        if (isEdited) {
            submitCommentProgressBar.setVisible()
            submitCommentButton.hide()
        } else {
            submitCommentProgressBar.hide()
            submitCommentButton.setVisible()
        }

        // Replaces the plain text set above with the highlighted version; buildHighlightedComment
        // needs that plain text already in the editor.
        commentEditText.setText(buildHighlightedComment(censoredCharacters))

        // The footer is only forced visible here. Hiding it is left to the keyboard listener,
        // which keeps it while censored characters exist.
        inappropriateCommentTextView.setVisibleIf(censoredCharacters.any())
        if (censoredCharacters.any()) {
            commentTextFooter.setVisible()
        }
        updateSubmitEnabled(commentEditText.text.toString())

        // With no image and a topic that accepts replies, the preview is hidden and recording is
        // offered. Otherwise the thumbnail is loaded from the image path as a local file.
        if (imageUrl == null && (topic.allowReplies || topic.allowTextReplies)) {
            hideVideoUploadViews()
            recordCommentButton.setVisible()
        } else {
            thumbnailImageView.loadFile(File(imageUrl!!))
            thumbnailCard.setVisible()
            removeVideoImageButton.setVisible()
            recordCommentButton.hide()
        }

        // Replays current upload progress so the newly shown thumbnail gets the right alpha and
        // bar.
        viewModel.progress.value?.also {
            onUploadProgress(it)
        }
    }

    // When the topic is locked, the button keeps its click listener, but that listener opens the
    // locked notice instead of onClickAction, and the button gets a lock icon and a
    // disabled-looking background. In the other branches it shows the camera icon and runs
    // onClickAction.
    private fun Button.setup(topic: Topic, onClickAction: () -> Unit) {
        when {
            topic.isLocked -> {
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_lock, 0, 0, 0)
                setBackgroundResource(R.drawable.bg_button_disabled)
                setOnClickListener {
                    showDiscardDialog()
                }
                setText(R.string.topic_locked)
            }
            topic.isModerated -> {
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_camera,
                    0,
                    0,
                    0
                )
                setBackgroundResource(R.drawable.bg_button)
                setOnClickListener { onClickAction() }
                setText(R.string.add_a_reply)
            }
            else -> {
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_camera,
                    0,
                    0,
                    0
                )
                setBackgroundResource(R.drawable.bg_button)
                setOnClickListener { onClickAction() }
                setText(R.string.add_a_reply)
            }
        }
    }

    // Follows the same locked rule for the record button. The content description differs per
    // branch, so accessibility services announce the locked or moderated state.
    private fun AnimateClickFab.setup(topic: Topic, onClickAction: () -> Unit) {
        when {
            topic.isLocked -> {
                setImageResource(R.drawable.ic_lock)
                setOnClickListener {
                    showDiscardDialog()
                }
                contentDescription = getString(R.string.record_comment_locked_content_description)
            }
            topic.isModerated -> {
                setImageResource(R.drawable.ic_camera)
                setOnClickListener { onClickAction() }
                contentDescription = getString(R.string.record_comment_moderated_content_description)
            }
            else -> {
                setImageResource(R.drawable.ic_camera)
                setOnClickListener { onClickAction() }
                contentDescription = getString(R.string.record_comment_content_description)
            }
        }
    }

    // The checks run in order, and the first that matches hides submit. For example, text null
    // outside ReplyDraft hides it, because null == null in the first check. With text "hi", no
    // upload and an Empty state, every hiding check fails while the count is within
    // maxCommentLength, and the last branch shows submit because the text is non-empty.
    private fun updateSubmitEnabled(text: String?) {
        val progress = viewModel.progress.value
        val upload = viewModel.storedResponseUpload
        val viewState = viewModel.viewState.currentValue()
        submitCommentButton.setVisibleIf(
            if (
                (viewState as? RepliesViewState.ReplyDraft)?.edited == true ||
                (viewState as? RepliesViewState.Censored)?.edited == true ||
                (viewState as? RepliesViewState.ReplyDraft)?.reply?.text == text
            ) {
                false
            } else if (
                (viewState as? RepliesViewState.ReplyDraft)?.reply?.text.isNullOrBlank() &&
                text.isNullOrBlank()
            ) {
                false
            } else if (
                viewState is RepliesViewState.ReplyDraft &&
                viewState.reply.videoUrl.isNullOrEmpty() &&
                text.isNullOrEmpty()
            ) {
                false
            } else if (
                EmojiTextUtils.countEmojis(text ?: "") > maxCommentLength ||
                upload != null && progress != null && progress < 1f
            ) {
                false
            } else {
                // Reached only when the text is within the limit and no upload is partly done.
                // Then any stored upload, any non-empty text or a ReplyDraft state shows submit.
                upload != null && progress != null && progress == 1f ||
                        upload != null || !text.isNullOrEmpty() || viewState is RepliesViewState.ReplyDraft
            }
        )
    }

    // Hides only the preview group; the stored upload in the view model is left as it is.
    private fun hideVideoUploadViews() {
        thumbnailCard.hide()
        uploadProgressBar.hide()
        uploadProgressText.hide()
        removeVideoImageButton.hide()
    }

    // Pads the sheet at the top and bottom by the combined insets of the requested types. It
    // returns the insets unchanged, so children still receive them.
    override fun applyWindowInsets(currentWindowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = currentWindowInsets.getInsets(
            WindowInsetsCompat.Type.c() or WindowInsetsCompat.Type.d()
                    or WindowInsetsCompat.Type.a()
        )

        repliesBottomSheet.setPadding(0, insets.top, 0, insets.bottom)

        return currentWindowInsets
    }

    // Back closes the response sheet if one is open. Otherwise the current draft text goes to
    // dismissComment.
    override fun handleBackPressed() {
        if (childFragmentManager.findFragmentByTag("RESPONSE_BOTTOM_SHEET") == null) {
            viewModel.dismissComment(commentEditText.text.toString())
        } else {
            childFragmentManager.popBackStack()
        }
    }

    // Lets the host close the composer and pass a reopen callback. The text is read before the
    // editor is cleared, so dismissComment still receives it.
    fun reopenWithText(reopen: () -> Unit) {
        viewModel.dismissComment(
            commentEditText.text.toString(),
            reopen
        )
        commentEditText.clearText()
    }

    // Closes the top child entry, then adds the playback settings sheet to its container, starting
    // from the current speed.
    override fun onCaptionsRequested() {
        childFragmentManager.popBackStack()
        val sheet = PlaybackSettingBottomSheet.newInstance(viewModel.playbackSpeed.value)
        childFragmentManager.commit {
            addFragment(this, R.id.playbackSettingsContainer, sheet, "PLAYBACK_SETTING_BOTTOM_SHEET")
        }
    }

    override fun onSpeedSelected(playbackSpeed: PlaybackSettingsState.PlaybackSpeed) {
        viewModel.setPlaybackSpeed(playbackSpeed)
    }

    // Progress is observed and the recycler attached before viewModel.initialize runs, so the
    // first states it emits find their views wired.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.progress.observeNonNull(this, ::onUploadProgress)
        setupRecycler()
        beTheFirstToComment.setOnClickListener { startComment() }
        // Lets the comment field scroll its own text inside the bottom sheet
        commentEditText.setOnTouchListener { view, event ->
            view.performClick()
            // Stops the sheet from taking over drags while a finger is on the field, and releases
            // that hold on ACTION_UP. ACTION_MASK strips the pointer index bits. Returning false
            // lets the EditText handle the event itself.
            view.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        removeVideoImageButton.setOnClickListener {
            // A confirmation dialog whose positive listener discards the stored video.
            val dialog = AlertDialogFragment.newInstance(
                getString(R.string.add_a_comment_delete_video),
                getString(R.string.add_a_comment_delete_video_message),
                getString(R.string.delete),
                getString(R.string.cancel),
                true
            )
            dialog.setPositiveClickListener { discardVideoUpload() }
            dialog.show(childFragmentManager, null)
        }
        commentVisibilityTextView.setOnClickListener { viewModel.toggleReplyVisibility() }

        val maxLength = maxCommentLength
        val characterCountView = commentCharacterCountTextView
        val editText = commentEditText
        val res = resources
        commentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Counts via countEmojis and shows that count next to maxLength, then recomputes
                // submit for the new text.
                val length = EmojiTextUtils.countEmojis(editText.text.toString())
                characterCountView.text = res.getString(R.string.character_count, length, maxLength)
                updateSubmitEnabled(editText.text.toString())
            }
        })
        uploadProgressBar.max = 100

        KeyboardVisibilityListener(
            requireContext(),
            repliesBottomSheet,
            object : KeyboardVisibilityListener.OnKeyboardVisibilityChangedListener {
                override fun onKeyboardVisibilityChanged(height: Int, isVisible: Boolean) {
                    // The footer stays visible while the keyboard is open or the state holds
                    // censored characters. It is hidden only when both are absent.
                    val censoredCharacters =
                        (viewModel.viewState.currentValue() as? RepliesViewState.Censored)?.censoredCharacters
                            ?: emptyList()
                    if (!isVisible && !censoredCharacters.any()) {
                        commentTextFooter.hide()
                    } else {
                        commentTextFooter.setVisible()
                    }
                }
            }
        ).attachToLifecycle(lifecycle)

        (viewModel.viewState.currentValue() as? RepliesViewState.Censored)?.text?.also {
            // Puts back text from a Censored state that already exists before initialize, for
            // example one kept by the view model while the view was recreated.
            commentEditText.setText(it)
        }
        // Hands the draft to dismissComment first, then clears the editor.
        cancelButton.setOnClickListener {
            viewModel.dismissComment(commentEditText.text.toString())
            commentEditText.clearText()
        }
        closeRepliesButton?.setOnClickListener {
            viewModel.dismissComment(commentEditText.text.toString())
        }
        // Sets the starting submit visibility before any state has been rendered.
        updateSubmitEnabled(commentEditText.text.toString())

        // The suppression covers the unchecked List<Topic> cast. The parent response and topic
        // casts have no safe fallback, so those arguments must be present.
        @Suppress("UNCHECKED_CAST")
        viewModel.initialize(
            requireArguments().getSerializable("ARGUMENT_USER_DATA") as? UserData,
            requireArguments().getSerializable("ARGUMENT_PARENT_RESPONSE") as ResponseV5,
            requireArguments().getSerializable("ARGUMENT_TOPIC") as Topic,
            requireArguments().getLong("ARGUMENT_GROUP"),
            requireArguments().getSerializable("ARGUMENT_TOPICS") as List<Topic>
        )

        // Only when an upload is pending. The receiver accepts broadcasts for that upload id alone
        // and forwards progress and completion to the view model.
        viewModel.pendingUploadId?.also { uploadId ->
            val newReceiver = UploadBroadcastHelper.createReceiver(
                { id -> id == uploadId },
                viewModel::onUploadProgressChanged,
                viewModel::onUploadFinished
            )
            uploadReceiver = newReceiver
            b1.a_2.b(requireContext()).c(newReceiver, UploadBroadcastHelper.createIntentFilter())
        }

        // Nested scrolling stays off unless the caller created this sheet with isNested set.
        repliesRecyclerView.isNestedScrollingEnabled =
            requireArguments().getBoolean("ARGUMENT_IS_NESTED", false)
        // Only CLICKED events from the floating notification button are acted on; other actions
        // are ignored.
        viewModel.notificationButtonEvents.observe(viewLifecycleOwner, Observer { event ->
            if (event.action == FloatingNotificationButton.Action.CLICKED) {
                viewModel.onNewRepliesClicked()
            }
        })
    }

    // The visibility label is updated for every state; then each subtype goes to its own helper.
    // The when covers every subtype, so it returns Unit.
    override fun renderViewState(viewState: RepliesViewState) {
        updateVisibilityLabel(viewState)

        return when (viewState) {
            is RepliesViewState.Empty -> {
                showLoadedState(viewState.replies, viewState.topic, viewState.group)
            }
            is RepliesViewState.Idle -> {
                hideProgress()
            }
            is RepliesViewState.Censored -> {
                bindComment(
                    viewState.edited,
                    viewState.censoredCharacters,
                    viewState.imageUrl,
                    viewState.topic,
                    viewState.text
                )
            }
            is RepliesViewState.ReplyDraft -> {
                showReplyComposer(
                    viewState.reply,
                    viewState.edited,
                    viewState.censoredCharacters,
                    viewState.topic,
                    viewState.text
                )
            }
            is RepliesViewState.Initial -> {
                showComments(viewState.replies)
            }
            is RepliesViewState.Pending -> {
                showCommentErrorDialog(viewState.loading, viewState.retrying)
            }
            is RepliesViewState.Ready -> {
                dismissWithResponse()
            }
        }
    }

    // The host contract, looked up through parentListener. Hosts receive delete requests and, on
    // tablets, the child sheets to show.
    interface Listener {
        fun onResponseDeleteRequested(response: ResponseV5)
        fun showChildSheet(fragment: Fragment, tag: String)
    }

    companion object {
        /**
         * Builds the argument Bundle read in onActivityCreated and by the adapter. topics is
         * copied into an ArrayList so it can be stored as Serializable.
         */
        fun newInstance(
            studentId: Long,
            userData: UserData?,
            parentResponse: ResponseV5,
            topic: Topic,
            groupId: Long,
            topics: List<Topic>,
            isNested: Boolean = false
        ) = RepliesBottomSheet().apply {
            arguments = Bundle().apply {
                ParentFragment.putUserArguments(this, userData, groupId)
                putSerializable("ARGUMENT_PARENT_RESPONSE", parentResponse)
                putSerializable("ARGUMENT_TOPIC", topic)
                putSerializable("ARGUMENT_TOPICS", ArrayList(topics))
                putLong("ARGUMENT_STUDENT_ID", studentId)
                putBoolean("ARGUMENT_IS_NESTED", isNested)
            }
        }
    }

}
