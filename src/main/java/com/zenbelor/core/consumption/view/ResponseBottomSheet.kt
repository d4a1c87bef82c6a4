/*
 * Shows a bottom sheet of details and actions for one response, driven by a view model scoped to
 * the hosting activity. onCreate injects dependencies, reads the topic, group, response, student
 * id and video-option flag from the arguments built by newInstance, starts observing the view
 * state and hands those values to selectResponse. Button clicks call the view model, and the
 * states it emits come back through updateViewState. That method binds the views, opens the
 * immersive reader, or passes captions, delete and hide events to the listener before closing the
 * sheet. Injection has to run before the view model is first touched, because its factory is an
 * injected field.
 */
package com.zenbelor.core.consumption.view

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.zenbelor.core.R
import com.zenbelor.core.extension.abbreviate
import com.zenbelor.core.extension.applyStatusBarColor
import com.zenbelor.core.extension.asHtmlSpanned
import com.zenbelor.core.extension.hasParent
import com.zenbelor.core.extension.hasTextContent
import com.zenbelor.core.extension.hasThumbnail
import com.zenbelor.core.extension.hasVideo
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.loadGlideUrl
import com.zenbelor.core.extension.observeNonNull
import com.zenbelor.core.extension.responseVanityUrl
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.extension.setVisibleIf
import com.zenbelor.core.feed.FeedRepository
import com.zenbelor.core.repository.AppPreferences
import com.zenbelor.core.view.AlertDialogFragment
import com.zenbelor.core.view.ImmersiveReaderActivity
import com.zenbelor.core.view.InsetsBottomSheetDialog
import com.zenbelor.model.Group
import com.zenbelor.model.ResponseV5
import com.zenbelor.model.Topic
import dagger.android.support.AndroidSupportInjection
import java.text.DateFormat
import kotlinx.android.synthetic.main.fg_sheet_response_bottomsheet.*
import viewmodel.ViewModelFactory

class ResponseBottomSheet : InsetsBottomSheetDialog() {

    /**
     * These are set by AndroidSupportInjection.inject in onCreate, and reading any of them earlier
     * throws.
     */
    lateinit var zenbelorPreferences: AppPreferences
    lateinit var feedRepository: FeedRepository
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily on first access from the activity's ViewModelStore, so viewModelFactory must
     * already be injected by then.
     */
    private val viewModel by activityViewModels<TopicConsumptionViewModel> { viewModelFactory }

    /**
     * Implemented by the parent fragment or the activity. Delete and hide default to doing
     * nothing, so only the captions callback must be implemented.
     */
    interface ResponseActionListener {
        fun onResponseDeleted(response: ResponseV5) {}
        fun onResponseHidden(response: ResponseV5) {}
        fun onCaptionsRequested()
    }

    // the parent fragment if there is one, else the hosting activity
    val listener: ResponseActionListener?
        get() {
            // When a parent fragment exists, the activity is never checked. If the chosen host
            // doesn't implement the interface, the result is null and every callback is skipped.
            val parent = parentFragment ?: requireActivity()
            return parent as? ResponseActionListener
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).applyStatusBarColor(resources)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before viewModel is first read below, because the lazy
        // view model needs viewModelFactory.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        viewModel.viewState.observeNonNull(this, ::updateViewState)

        val topic = requireArguments().getSerializable(ARGUMENT_TOPIC) as Topic
        val group = requireArguments().getSerializable(ARGUMENT_GRID) as Group
        val response = requireArguments().getSerializable(ARGUMENT_RESPONSE) as ResponseV5
        // newInstance stores a null student id as 0L, so here it comes back as 0 rather than null.
        val studentId = requireArguments().getLong(ARGUMENT_STUDENT_ID)
        val showVideoOptions = requireArguments().getBoolean(ARGUMENT_SHOW_VIDEO_OPTIONS)
        viewModel.selectResponse(topic, group, response, studentId, showVideoOptions)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fg_sheet_response_bottomsheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The synthetic view references resolve only once the layout exists, so the listeners are
        // wired here rather than in onCreate.
        editSetting.setOnClickListener(::onEditClicked)
        deleteSetting.setOnClickListener(::onDeleteClicked)
        reportSetting.setOnClickListener(::onFlagClicked)
        immersiveReaderSetting.setOnClickListener(::onImmersiveReaderClicked)
        shareSetting.setOnClickListener(::onShareClicked)
        playbackSpeedSetting.setOnClickListener(::onPlaybackSpeedClicked)
        closedCaptionSetting.setOnClickListener(::onCaptionsToggled)
        sheetCloseButton.setOnClickListener(::onCloseClicked)
    }

    /**
     * Dispatches each state variant to exactly one handler. As a when expression over the state
     * type, it must cover every case.
     */
    private fun updateViewState(state: ResponseBottomSheetViewState) = when (state) {
        is ResponseBottomSheetViewState.Selected -> bindResponse(state.topic, state.group, state.response, state.studentId, state.showVideoOptions)
        is ResponseBottomSheetViewState.Transcribed -> openImmersiveReader(state.title, state.body)
        is ResponseBottomSheetViewState.CaptionsRequested -> onCaptionsRequested()
        is ResponseBottomSheetViewState.Deleted -> deleteResponse(state.response)
        is ResponseBottomSheetViewState.Hidden -> hideResponse(state.response)
    }

    private fun onCloseClicked(view: View) {
        parentFragmentManager.popBackStack()
    }

    /**
     * The view model records the change while the switch is flipped locally. bindResponse resets
     * the switch from the stored preference on the next Selected state.
     */
    private fun onCaptionsToggled(view: View) {
        viewModel.toggleSetting()
        closedCaptionSwitch.toggle()
    }

    private fun onImmersiveReaderClicked(view: View) {
        viewModel.requestTranscript()
    }

    private fun onPlaybackSpeedClicked(view: View) {
        viewModel.cyclePlaybackSpeed()
    }

    private fun onShareClicked(view: View) {
        // Does nothing until a state carrying a response has been emitted.
        val response = viewModel.viewState.value?.response ?: return
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, response.responseVanityUrl())
            type = "text/plain"
        }
        // A null title leaves the chooser's heading to the system.
        startActivity(Intent.createChooser(sendIntent, null))
    }

    private fun onFlagClicked(view: View) {
        showFlagDialog()
    }

    private fun onDeleteClicked(view: View) {
        // Only notifies the view model. Any closing of the sheet happens in the handlers reached
        // through updateViewState.
        viewModel.emitReported()
    }

    private fun onEditClicked(view: View) {
        viewModel.emitEdited()
    }

    private fun showFlagDialog() {
        val dialog = AlertDialogFragment.newInstance(
                title = getString(R.string.report),
                message = getString(R.string.flag_inappropriate_content_desc).asHtmlSpanned(),
                accept = getString(R.string.flag_inappropriate_content_confirm),
                cancel = getString(R.string.cancel)
        )
        // Confirming asks the view model to delete the response, closes the dialog and shows a
        // confirmation toast. Cancelling only closes the dialog.
        dialog.setPositiveAction {
            viewModel.deleteResponse()
            dialog.dismiss()
            Toast.makeText(dialog.context, R.string.flag_submitted, Toast.LENGTH_SHORT).show()
        }
        dialog.setNegativeAction {
            dialog.dismiss()
        }
        // Shown through the child fragment manager, so the dialog belongs to this sheet.
        dialog.show(childFragmentManager, null)

    }

    private fun hideResponse(response: ResponseV5) {
        // The listener is told first, and then the sheet is closed the same way as with the close
        // button.
        listener?.onResponseHidden(response)
        parentFragmentManager.popBackStack()
    }

    private fun deleteResponse(response: ResponseV5) {
        listener?.onResponseDeleted(response)
        parentFragmentManager.popBackStack()
    }

    private fun openImmersiveReader(title: String, body: String) {
        startActivity(ImmersiveReaderActivity.newIntent(requireContext(), title, body))
    }

    private fun onCaptionsRequested() {
        // Taken before popping because the getter calls requireActivity, which throws once the
        // sheet is detached. This keeps the lookup ahead of dismissal.
        val listener = listener

        // dismiss the bottomsheet
        parentFragmentManager.popBackStack()

        // next, request closed captions
        listener?.onCaptionsRequested()
    }

    private fun bindResponse(
            topic: Topic,
            group: Group,
            response: ResponseV5,
            studentId: Long?,
            showOptions: Boolean
    ) {
        // The switch is reset from the stored preference on every Selected state.
        closedCaptionSwitch.isChecked = zenbelorPreferences.isClosedCaptionsEnabled

        profilePictureImageView.loadGlideUrl(response.thumbnailUrl)
        displayNameTextView.text = getString(R.string.response_fragment_username_format).format(response.displayName)
        titleTextView.text = topic.title
        dateTextView.text = DateFormat.getDateInstance(DateFormat.SHORT).format(response.createdAt)

        // The view count shows only when the topic allows it and the response has video. The raw
        // count picks the plural quantity (1 maps to quantity one in English), while the number
        // shown is the abbreviated text.
        if (topic.allowViews && response.hasVideo()) {
            viewsTextView.setVisible()
            val viewsTextRes = resources.getQuantityString(R.plurals.views_unformatted, response.viewCount)
            viewsTextView.text = viewsTextRes.format(response.viewCount.abbreviate().text)
        } else {
            viewsTextView.hide()
        }

        // The caption and playback-speed options also require showOptions. Delete shows only when
        // the response's studentId equals the given one.
        setVisibleIf(closedCaptionSetting, group.transcriptsEnabled && response.hasTranscript() && showOptions)
        setVisibleIf(deleteSetting, studentId != null && response.studentId == studentId)
        setVisibleIf(immersiveReaderSetting, response.hasTextContent())
        setVisibleIf(playbackSpeedSetting, response.hasVideo() && showOptions)
        setVisibleIf(profilePictureImageView, response.hasThumbnail())

        // Editing needs all five conditions: the response has a parent, belongs to this student,
        // the topic allows text replies, and the topic is not locked.
        val canEdit = response.hasParent()
                && studentId != null
                && response.studentId == studentId
                && topic.allowTextReplies
                && !topic.isLocked
        setVisibleIf(editSetting, canEdit)
    }

    companion object {
        /**
         * These argument keys are shared by newInstance and onCreate. ARGUMENT_GRID carries the
         * Group.
         */
        private const val ARGUMENT_TOPIC = "ARGUMENT_TOPIC"
        private const val ARGUMENT_GRID = "ARGUMENT_GRID"
        private const val ARGUMENT_RESPONSE = "ARGUMENT_RESPONSE"
        private const val ARGUMENT_STUDENT_ID = "ARGUMENT_STUDENT_ID"
        private const val ARGUMENT_SHOW_VIDEO_OPTIONS = "ARGUMENT_SHOW_VIDEO_OPTIONS"

        /**
         * Builds the bundle that onCreate reads back. All three models go in as Serializable, and
         * showVideoOptions defaults to true.
         */
        fun newInstance(topic: Topic, group: Group, response: ResponseV5, studentId: Long?, showVideoOptions: Boolean = true) = ResponseBottomSheet().apply {
            arguments = Bundle().apply {
                putSerializable(ARGUMENT_TOPIC, topic)
                putSerializable(ARGUMENT_GRID, group)
                putSerializable(ARGUMENT_RESPONSE, response)
                putLong(ARGUMENT_STUDENT_ID, studentId ?: 0L)
                putBoolean(ARGUMENT_SHOW_VIDEO_OPTIONS, showVideoOptions)
            }
        }
    }
}
