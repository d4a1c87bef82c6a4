/*
 * Routes this fragment's view model state stream. Shared states are handled here: recorder
 * launches, deletion or discard confirmations, delete errors, topic navigation and topic load
 * errors. Every other state is forwarded to the subclass through onViewStateChanged. onCreate
 * starts observing the state and registers the recorder result launcher, whose results go back to
 * viewModel.onRecorderResult. onViewCreated caches window insets for subclasses and sets the inner
 * navigation graph's start destination. Dialog buttons and finished navigation report back to the
 * view model through its on... callbacks.
 */
package com.zenbelor.core.consumption.view.fragment

import android.content.BroadcastReceiver
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import com.zenbelor.core.NavActions
import com.zenbelor.core.StringResources
import com.zenbelor.core.ViewIds
import com.zenbelor.core.consumption.viewmodel.ParentViewModel
import com.zenbelor.core.consumption.viewstate.SharedViewStates
import com.zenbelor.core.consumption.viewstate.ViewState
import com.zenbelor.core.extension.dismissDialogByTag
import com.zenbelor.core.extension.observeWith
import com.zenbelor.core.recorder.RecorderActivity.Companion.RecorderContract
import com.zenbelor.core.recorder.RecorderActivity.Companion.RecorderInput
import com.zenbelor.core.recorder.navigation.RecorderEntryPoint
import com.zenbelor.core.recorder.upload.ResponseUploadViewModel
import com.zenbelor.core.trace.ui.FlipTraceFragment
import com.zenbelor.core.view.ConfirmationDialog
import com.zenbelor.model.Student
import com.zenbelor.model.UserData
import com.zenbelor.model.response.ResponseV5
import kotlinx.coroutines.launch

/**
 * Base fragment that handles the [SharedViewStates] of its [viewModel] and passes every other state
 * to [onViewStateChanged].
 */
abstract class ParentFragment<T : ParentViewModel<S>, S : ViewState> : FlipTraceFragment() {

    /**
     * Holds an empty insets object until the first insets dispatch reaches the listener set in
     * onViewCreated; only that listener writes it.
     */
    protected var lastInsets: WindowInsetsCompat = WindowInsetsCompat.Builder().build()
        private set

    companion object {
        /**
         * Writes three values under fixed string keys; whatever reads these arguments must use the
         * same key strings.
         */
        fun putArguments(bundle: Bundle, userData: UserData?, group: Long, guest: Boolean) {
            bundle.putSerializable("ARGUMENT_USER_DATA", userData)
            bundle.putLong("ARGUMENT_GROUP", group)
            bundle.putBoolean("ARGUMENT_GUEST", guest)
        }
    }

    /**
     * Accessed in onCreate, so subclasses must make it available by then.
     */
    abstract val viewModel: T

    /**
     * Scoped to the activity, so the upload-in-progress check sees uploads started from any
     * fragment sharing that activity.
     */
    private val responseUploadViewModel: ResponseUploadViewModel by activityViewModels()

    /**
     * Assigned in onCreate; a recorder launch before that would throw because the property is
     * uninitialised.
     */
    private lateinit var recorderContract: ActivityResultLauncher<RecorderInput>

    /**
     * Event triggered when the [viewModel] [S] state is updated.
     */
    abstract fun onViewStateChanged(viewState: S)

    /**
     * Event triggered when the top content insets changes (e.g. statusbar, actionbar) that allows
     * you to customize this behavior outside of the base view.
     */
    abstract fun adjustInsets(insets: WindowInsetsCompat): WindowInsetsCompat

    /**
     * Entrance to show the recorder, unless an upload is still in progress.
     */
    private fun launchRecorder(
        response: ResponseV5?,
        student: Student?,
        isReplyOrEdit: Boolean,
        replyUserData: UserData?,
        addEventId: String?,
        entryPoint: RecorderEntryPoint?
    ) {
        // While an upload is running the recorder is not opened; the user gets a dialog and the
        // request is dropped.
        if (responseUploadViewModel.isUploadInProgress()) {
            showUploadInProgressDialog()
        } else {
            recorderContract.launch(
                RecorderInput(
                    topic = response,
                    student = student,
                    replyStudent = replyUserData,
                    addEventId = addEventId,
                    isReplying = isReplyOrEdit,
                    allow360 = viewModel.allow360(),
                    entryPoint = entryPoint
                )
            )
        }
    }

    /**
     * Show a confirmation dialog to the user.
     */
    private fun showDeletionDialog(
        deletion: Boolean,
        isEditResponse: Boolean,
        isCommentReply: Boolean,
        response: ResponseV5?,
        reopen: () -> Unit = { },
        onResponseDeleted: (ResponseV5) -> Unit = { },
        onDiscardPressed: (ViewState) -> Unit
    ) {
        // Reads the current state instead of trusting the arguments, and stops if it is no longer
        // ShowDeletionDialog; the captured state also supplies previousState for the discard
        // action.
        val viewState = viewModel.viewState.value

        if (viewState !is SharedViewStates.ShowDeletionDialog) {
            return
        }

        val title = getString(
            when {
                // A response whose parentId is 0 is treated as a top-level response, and any other
                // value as a comment. For example, deletion with parentId 0 gives
                // delete_response_title, while parentId 5 gives delete_comment_title.
                deletion && response != null && response.parentId == 0L -> {
                    StringResources.delete_response_title
                }
                deletion -> {
                    StringResources.delete_comment_title
                }
                isEditResponse -> {
                    StringResources.discard_comment_edit_title
                }
                isCommentReply -> {
                    StringResources.discard_reply_title
                }
                else -> {
                    StringResources.add_comment_discard_title
                }
            }
        )

        // Same precedence as the title. The top-level response message is a format string filled
        // with the response's responseCount.
        val message = when {
            deletion && response != null && response.parentId == 0L -> {
                getString(StringResources.delete_response_message).format(response.responseCount)
            }
            deletion -> {
                getString(StringResources.delete_comment_message)
            }
            isEditResponse -> {
                getString(StringResources.discard_comment_edit_messade)
            }
            isCommentReply -> {
                getString(StringResources.discard_reply_message)
            }
            else -> {
                getString(StringResources.add_a_comment_discard_comment_message)
            }
        }

        // Deletion wins over edit and reply flags; reply and plain comment discard share the same
        // label.
        val buttonText = getString(
            when {
                deletion -> {
                    StringResources.delete
                }
                isEditResponse -> {
                    StringResources.discard_edit
                }
                isCommentReply -> {
                    StringResources.discard
                }
                else -> {
                    StringResources.discard
                }
            }
        )

        // Despite its name, this is the negative button label: "keep editing" for edits, "cancel"
        // otherwise.
        val deleteText = if (isEditResponse) {
            getString(StringResources.keep_editing)
        } else {
            getString(StringResources.cancel)
        }

        // Destructive styling and the post-destructive flag both follow deletion, so discard
        // dialogs never get them.
        val dialog = ConfirmationDialog.newInstance(
            title,
            message,
            buttonText,
            deleteText,
            destructiveActionBtn = deletion,
            postDestructiveAction = deletion
        )

        // Back presses and outside taps cannot close the dialog, so one of the two actions below
        // always runs.
        dialog.isCancelable = false
        // For deletion, the view model deletes the response and calls onResponseDeleted; a null
        // response does nothing. For discard, the callback receives the state that preceded the
        // dialog.
        dialog.setPositiveAction {
            if (deletion) {
                response?.let { viewModel.deleteResponse(it, onResponseDeleted) }
            } else {
                reopen()
                onDiscardPressed(viewState.previousState)
            }
        }
        // Both deletion and discard report the dismissal; only discard reopens, returning the user
        // to what they were editing.
        dialog.setNegativeAction {
            viewModel.onDeletionDialogDismissed()
            if (deletion.not()) {
                reopen()
            }
        }
        // This tag lets showDeleteError close the confirmation before showing its error.
        dialog.show(childFragmentManager, "COMMENT_DELETION_DIALOG")
    }

    /**
     * Show an error after a deletion occurs.
     */
    private fun showDeleteError(isResponseDeletion: Boolean) {
        // Closes any still-open confirmation so the error dialog does not stack on top of it.
        dismissDialogByTag(childFragmentManager, "COMMENT_DELETION_DIALOG")
        ConfirmationDialog.newInstance(
            getString(StringResources.unable_to_delete),
            getString(
                if (isResponseDeletion) {
                    StringResources.response_delete_failure_message
                } else {
                    StringResources.comment_delete_failure_message
                }
            )
        ).show(childFragmentManager, "DELETE_COMMENT_ERROR_TAG")
        // Tells the view model the error has been displayed.
        viewModel.onDeleteErrorShown()
    }

    /**
     * Show an error to the user warning them that an upload is currently in progress.
     */
    private fun showUploadInProgressDialog() {
        val dialog = ConfirmationDialog.newInstance(
            getString(StringResources.upload_in_progress),
            getString(StringResources.upload_in_progress_message),
            getString(StringResources.ok)
        )
        // Shown without a tag, so it cannot be dismissed by tag, and repeated attempts can stack
        // several dialogs.
        dialog.show(childFragmentManager, null)
    }

    /**
     * The parent of all the fragments handles the universal [SharedViewStates] here; every other
     * state is passed to [onViewStateChanged].
     */
    private fun updateState(viewState: SharedViewStates) {
        // Shared states are matched first; anything else is passed on as S through an unchecked
        // cast, since S is erased at runtime.
        when (viewState) {
            is SharedViewStates.LaunchRecorder -> launchRecorder(
                viewState.response,
                viewState.student,
                viewState.isReplyOrEdit,
                viewState.replyUserData,
                viewState.addEventId,
                viewState.entryPoint
            )
            is SharedViewStates.ShowDeletionDialog -> showDeletionDialog(
                viewState.deletion,
                viewState.isEditResponse,
                viewState.isCommentReply,
                viewState.response,
                viewState.reopen,
                viewState.onResponseDeleted,
                viewState.onDiscardPressed
            )
            is SharedViewStates.DeleteError -> showDeleteError(viewState.isResponseDeletion)
            is SharedViewStates.NavigateToTopic -> navigateToTopic(viewState.topicId, viewState.topicTitle)
            is SharedViewStates.TopicLoadError -> showTopicLoadError()
            else -> onViewStateChanged(viewState as S)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the fragment itself as lifecycle owner, not viewLifecycleOwner, so observation
        // starts in onCreate before any view exists.
        viewModel.viewState.observeWith(this, ::updateState)

        // Registered in onCreate because activity result launchers must be registered before the
        // fragment is started.
        recorderContract =
            registerForActivityResult(RecorderContract()) { viewModel.onRecorderResult(it) }
    }

    private var receiver: BroadcastReceiver? = null

    override fun onDestroy() {
        super.onDestroy()
        receiver?.let { LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Caches the insets, then returns whatever adjustInsets returns, letting subclasses
        // consume or modify them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            lastInsets = insets
            adjustInsets(lastInsets)
        }
        // Requests a fresh dispatch so the listener runs even if insets were delivered before it
        // was attached.
        ViewCompat.requestApplyInsets(view)

        // Runs on every view creation, after the insets listener is attached.
        configureNavGraph()
    }

    /**
     * Shows a topic error dialog when the topic fails to load.
     */
    private fun showTopicLoadError() {
        // repeatOnLifecycle runs the block each time the view lifecycle reaches RESUMED and
        // cancels it when the lifecycle drops below that state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                ConfirmationDialog.newInstance(
                    title = getString(StringResources.topic_load_error_title),
                    message = getString(StringResources.topic_load_error_message),
                    yesButtonText = getString(StringResources.ok)
                ).let { dialog ->
                    dialog.setPositiveAction {
                        // The dialog is dismissed before navigating, so it does not remain over
                        // the error destination.
                        dialog.dismiss()
                        findNavController()
                            .navigate(ViewIds.topic_load_error_destination)
                    }
                    // Unlike the other dialogs, this one goes on the parent's fragment manager.
                    dialog.show(parentFragmentManager, null)
                }
            }
        }
    }

    /**
     * Navigates to topic using the topic id and title
     */
    private fun navigateToTopic(topicId: String, topicTitle: String?) {
        // A null title is passed as an empty string; the topic id is passed unchanged.
        findNavController().navigate(
            NavActions.toTopic(topicId, topicTitle.orEmpty())
        )
        // The view model is notified only after the navigate call returns.
        viewModel.onTopicNavigated()
    }

    /**
     * Sets the start destination of the inner navigation graph.
     */
    private fun configureNavGraph() {
        // The cast throws if no node with this id exists in the graph or if that node is not a
        // NavGraph.
        val navGraph = findNavController()
            .graph
            .findNode(ViewIds.inner_nav_graph) as NavGraph
        navGraph.setStartDestination(
            ViewIds.inner_start_destination
        )
    }
}
