/*
 * Shows a bottom-sheet menu of actions for one of the user's own video responses, backed by a
 * ProfileVideoMenuViewModel that holds the response, its posted topic, deletion and alteration
 * status, and a separate share-link stream. onCreate seeds the view model from the navigation
 * arguments, and onViewCreated subscribes each UI section to one slice of that state before wiring
 * the click handlers. Menu actions call into the view models, and the resulting states drive the
 * UI. Results reach the previous screen through string keys via setPreviousResult, and a chosen
 * topic comes back through observeNavResult.
 */
package com.zenbelor.core.profile.menu

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import com.zenbelor.core.ColorResources
import com.zenbelor.core.NavActions
import com.zenbelor.core.PluralResources
import com.zenbelor.core.StringResources
import com.zenbelor.core.ViewIds
import com.zenbelor.core.consumption.viewmodel.PlaybackViewModel
import com.zenbelor.core.consumption.viewmodel.ReduxViewModel
import com.zenbelor.core.databinding.FragmentProfileVideoSheetBinding
import com.zenbelor.core.extension.asHtmlSpanned
import com.zenbelor.core.extension.fadeIn
import com.zenbelor.core.extension.loadImage
import com.zenbelor.core.extension.observeNavResult
import com.zenbelor.core.extension.setPreviousResult
import com.zenbelor.core.extension.setTextColorRes
import com.zenbelor.core.extension.setVisibleIf
import com.zenbelor.core.extension.supportsImmersiveReader
import com.zenbelor.core.extension.supportsPlaybackSpeed
import com.zenbelor.core.extension.toAbbreviatedCount
import com.zenbelor.core.extension.toDisplayDate
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.repository.response.TopicResponseRepository
import com.zenbelor.core.view.ConfirmationDialog
import com.zenbelor.model.ImmersiveReaderTranscript
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Loading
import com.zenbelor.model.async.Success
import com.zenbelor.model.async.Uninitialized
import com.zenbelor.model.topic.Topic
import java.io.Serializable
import kotlinx.coroutines.launch

class ProfileVideoDialog : SegmentController() {

    private val responseViewModel: ProfileVideoMenuViewModel by viewModels()
    private val playbackViewModel: PlaybackViewModel by viewModels()

    private var binding by viewLifecycleProperty<FragmentProfileVideoSheetBinding>()
    private val args: PrivateShareState by navArgs()

    /**
     * Serializable so it can be passed as a navigation result under
     * PROFILE_VIDEO_OPTIONS_RESULT_KEY; PlaybackSpeed is the only case and tells the caller to
     * open its own speed picker.
     */
    sealed class Result : Serializable {
        object PlaybackSpeed : Result()
    }

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onViewCreated, so the state snapshot read there already reflects the
        // arguments' response. Whether it is a Success by then depends on initialize.
        responseViewModel.initialize(args.response)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileVideoSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only a loaded response is passed back, so a screen listening on
        // RESPONSE_UPDATED_RESPONSE never receives a value from a Loading or Fail state. The
        // result is set before super.onDismiss so it is in place when the sheet closes.
        if (responseViewModel.state.value.response is Success) {
            setPreviousResult(
                "RESPONSE_UPDATED_RESPONSE",
                responseViewModel.state.value.response()
            )
        }
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first, so the content fades in again whenever the
        // dialog comes back to the foreground.
        binding.videoMenuContent.fadeIn(500L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToResponse()
        subscribeToTopic()
        subscribeToDeletionStatus()
        subscribeToAlteredStatus()
        subscribeToShareLink()

        // This is a one-time read of the current snapshot. If the response is not loaded yet, the
        // three setting rows keep whatever visibility the layout gives them.
        responseViewModel.state.value.response()?.let {
            binding.closedCaptionSetting.setVisibleIf(it.transcript == true)
            binding.immersiveReaderSetting.setVisibleIf(it.supportsImmersiveReader())
            binding.playbackSpeedSetting.setVisibleIf(it.supportsPlaybackSpeed())
        }

        // A null LiveData value, meaning nothing has been posted yet, counts as off.
        binding.closedCaptionSwitch.isChecked = playbackViewModel.autoPlayEnabled.value ?: false

        binding.closedCaptionSetting.setOnClickListener {
            // Mutes through the playback view model and flips this switch locally. The switch is
            // not re-read from playbackViewModel afterwards.
            toggleAlteredStatus()
        }

        binding.immersiveReaderSetting.setOnClickListener {
            onTranscriptClick()
        }

        binding.playbackSpeedSetting.setOnClickListener {
            onPlaybackSpeedClick()
        }

        binding.shareSetting.setOnClickListener {
            toggleVisibility()
        }

        binding.deleteSetting.setOnClickListener {
            showDeleteDialog()
        }

        binding.postToTopicSetting.setOnClickListener {
            try {
                // Navigates to response editing with the current response and the topic value,
                // which may be null. Both come from the same state snapshot.
                val response = requireNotNull(responseViewModel.state.value.response())
                findNavController().navigate(
                    ProfileVideoDialogDirections.toEditResponse(
                        response,
                        responseViewModel.state.value.postedToTopic()
                    )
                )
            } catch (e: IllegalStateException) {
                showAlertDialog(
                    StringResources.generic_error_title,
                    StringResources.topic_load_error_message,
                    StringResources.ok
                )
            }
        }

        binding.removeIcon.setOnClickListener {
            // Only acts when a posted topic with a non-null title exists. Its title is shown in
            // the confirmation text.
            responseViewModel.state.value.postedToTopic()?.title?.let {
                confirmRemoveFromTopic(it)
            }
        }

        // Receives the topic chosen on a later screen under SELECTED_TOPIC_KEY, scoped to this
        // dialog's destination, and stores it through updateTopic.
        observeNavResult<Topic>("SELECTED_TOPIC_KEY", ViewIds.profileVideoDialog) {
            responseViewModel.updateTopic(it)
        }
    }

    /**
     * If no transcript is cached, observeTranscript returns Unit, so the type check fails and
     * nothing opens here. The LiveData observer it registers then opens the transcript once it
     * arrives.
     */
    private fun onTranscriptClick() {
        val state =
            playbackViewModel.immersiveReaderTranscriptState.value ?: observeTranscript()
        if (state is ImmersiveReaderTranscript) {
            openTranscript(state.title, state.body)
        }
    }

    private fun subscribeToResponse() {
        // Fires on each change of the response slice. Success fills the header, Fail closes the
        // sheet, and Loading or Uninitialized shows the scrim and blocks posting to a topic.
        responseViewModel.subscribe(this, ProfileVideoMenuState::response) {
            when (it) {
                is Success -> {
                    val response = it()
                    binding.videoImage.loadImage(response.thumbnailUrl)

                    binding.videoTitleTextView.apply {
                        // Both null and "" fall back to the untitled-video label.
                        text = if (response.title.isNullOrEmpty()) {
                            getString(StringResources.profile_untitled_video)
                        } else {
                            response.title
                        }
                        // Resets color and alpha on each Success so the title appears in the
                        // primary text color at full opacity.
                        setTextColorRes(ColorResources.primary_text)
                        alpha = 1F
                    }

                    binding.videoDateTextView.text = StringBuilder(
                        getString(
                            StringResources.profile_video_posted_date,
                            it.invoke().createdAt.toDisplayDate(requireContext())
                        )
                    ).apply {
                        // Views and likes are set inside this apply block, so they update with
                        // every Success alongside the date line.
                        binding.viewsTextView.text = formatViews(it().viewCount)
                        binding.likesTextView.text = formatLikes(it().likeCount)
                    }

                    binding.videoMenuScrim.visibility = View.GONE
                }
                is Fail -> {
                    Toast.makeText(requireContext(), StringResources.generic_error_title, Toast.LENGTH_SHORT).show()
                    // On a load failure the sheet closes after the toast; no retry is offered.
                    dismiss()
                }
                else -> {
                    binding.videoMenuScrim.visibility = View.VISIBLE
                    binding.postToTopicSetting.isClickable = false
                    binding.postToTopicSetting.isFocusable = false
                }
            }
        }
    }

    private fun subscribeToTopic() {
        // The topic slice controls the "posted to" row and whether likes and views counts are
        // shown, following that topic's allowLikes and allowViews flags.
        responseViewModel.subscribe(this, ProfileVideoMenuState::postedToTopic) {
            val isLoadingOrUninitialized = it is Loading || it is Uninitialized

            when {
                it is Success -> {
                    // A Success without a value means the video is not posted anywhere. In that
                    // case likes are hidden but views stay visible.
                    if (it.isCompleteWithValue()) {
                        binding.postToSupportiveTitle.visibility = View.VISIBLE
                        binding.postToTopicName.text = it()!!.title
                        binding.removeIcon.visibility = View.VISIBLE
                        binding.likesTextView.visibility = if (it()!!.allowLikes) View.VISIBLE else View.GONE
                        binding.viewsTextView.visibility = if (it()!!.allowViews) View.VISIBLE else View.GONE
                    } else {
                        binding.postToSupportiveTitle.visibility = View.GONE
                        binding.postToTopicName.text = getString(StringResources.profile_not_posted_to_topic)
                        binding.removeIcon.visibility = View.GONE
                        binding.likesTextView.visibility = View.GONE
                        binding.viewsTextView.visibility = View.VISIBLE
                    }
                    // Re-enables the row that the loading branch, or an unloaded response, turned
                    // off.
                    binding.postToTopicSetting.isClickable = true
                    binding.postToTopicSetting.isFocusable = true
                    binding.videoMenuScrim.visibility = View.GONE
                }
                isLoadingOrUninitialized -> {
                    binding.videoMenuScrim.visibility = View.VISIBLE
                    binding.postToTopicSetting.isClickable = false
                    binding.postToTopicSetting.isFocusable = false
                }
                it is Fail -> {
                    val error = it.error

                    // NoTopicContext closes the sheet silently. Every other failure shows an alert
                    // whose OK button also closes the sheet.
                    if (error is TopicResponseRepository.ResponseRepositoryException.NoTopicContext) {
                        dismiss()
                    } else {
                        showAlertDialog(
                            StringResources.generic_error_title,
                            StringResources.topic_load_error_message,
                            StringResources.ok
                        )
                    }
                }
            }
        }
    }

    private fun subscribeToDeletionStatus() =
        responseViewModel.subscribe(this, ProfileVideoMenuState::deletionStatus) {
            when (it) {
                is Success -> {
                    setPreviousResult("RESPONSE_DELETED_KEY", true)
                    dismiss()
                }
                is Fail -> {
                    Toast.makeText(requireContext(), StringResources.profile_delete_video_error, Toast.LENGTH_LONG).show()
                    binding.videoMenuScrim.visibility = View.GONE
                }
                else -> {
                    binding.videoMenuScrim.visibility = View.GONE
                }
            }
        }

    private fun subscribeToAlteredStatus() =
        responseViewModel.subscribe(this, ProfileVideoMenuState::responseAltered) {
            // Every emitted value of responseAltered is forwarded as-is under
            // RESPONSE_UPDATED_KEY, with no filtering by state.
            setPreviousResult("RESPONSE_UPDATED_KEY", it)
        }

    /**
     * Collects in the fragment's lifecycleScope rather than the view's, so the collector keeps
     * running for as long as that scope does.
     */
    private fun subscribeToShareLink() = lifecycleScope.launch {
        responseViewModel.shareLinkState.collect { async ->
            when (async) {
                is Success -> {
                    // A Success with no link is handled like a failure and shows the same
                    // share-link error.
                    if (async.isCompleteWithValue()) {
                        shareLink(async())
                    } else {
                        showAlertDialog(
                            titleRes = StringResources.generic_error_title,
                            messageRes = StringResources.share_link_error_message,
                            buttonRes = StringResources.ok
                        )
                    }
                }
                is Fail -> showAlertDialog(
                    titleRes = StringResources.generic_error_title,
                    messageRes = StringResources.share_link_error_message,
                    buttonRes = StringResources.ok
                )
                else -> {} // do nothing
            }
        }
    }

    private fun toggleAlteredStatus() {
        // The mute toggle and the switch flip happen together, so the switch mirrors each toggle
        // made from this sheet.
        playbackViewModel.toggleMute()
        binding.closedCaptionSwitch.isChecked = !binding.closedCaptionSwitch.isChecked
    }

    private fun toggleVisibility() {
        // Only requests the link here. The result arrives through the shareLinkState collector,
        // which opens the share chooser.
        responseViewModel.createShareLink()
    }

    private fun onPlaybackSpeedClick() {
        // The result is set before dismiss so it is in place when the caller regains focus.
        sendResult(Result.PlaybackSpeed)
        dismiss()
    }

    private fun sendResult(result: Result) {
        setPreviousResult("PROFILE_VIDEO_OPTIONS_RESULT_KEY", result)
    }

    private fun observeTranscript() {
        val response = responseViewModel.state.value.response()

        if (response != null) {
            // Skipped when no response is loaded. The observer below is still registered and fires
            // for any value the LiveData already holds or gets later.
            playbackViewModel.fetchImmersiveReaderTranscript(response)
        }

        playbackViewModel.immersiveReaderTranscriptState.observe(viewLifecycleOwner) {
            if (it != null) {
                // A transcript with an empty body is ignored and nothing opens.
                if (it.body.isNotEmpty()) {
                    openTranscript(it.title, it.body)
                }
            }
        }
    }

    private fun shareLink(link: String?) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/plain"
        }

        // A null chooser title shows the system chooser with its default heading. A null link is
        // still put into EXTRA_TEXT.
        startActivity(Intent.createChooser(intent, null))
    }

    private fun formatLikes(likes: Int): String {
        // The plural form is picked from the raw count. For example, in English 1 picks the
        // singular form and 5 the plural. The abbreviated text is then substituted into it.
        val format = resources.getQuantityString(PluralResources.likes_format, likes)
        val name = likes.toAbbreviatedCount()
        return java.lang.String.format(format, name.formatted())
    }

    private fun formatViews(views: Int): String {
        // Works the same way as formatLikes, but uses the views plural resource.
        val format = resources.getQuantityString(PluralResources.views_unformatted, views)
        val name = views.toAbbreviatedCount()
        return java.lang.String.format(format, name.formatted())
    }

    private fun showDeleteDialog() {
        val dialog = ConfirmationDialog.createDialog(
            getString(StringResources.profile_delete_video_title),
            getString(StringResources.profile_delete_video_message),
            getString(StringResources.delete),
            getString(StringResources.cancel),
            true
        )
        dialog.setPositiveAction {
            // The non-null assertion requires the response state to hold a value when the user
            // confirms.
            responseViewModel.deleteResponse(responseViewModel.state.value.response()!!)
        }
        dialog.show(childFragmentManager, null)
    }

    private fun confirmRemoveFromTopic(topicName: String) {
        val dialog = ConfirmationDialog.createHtmlDialog(
            getString(StringResources.are_you_sure),
            getString(StringResources.profile_remove_from_topic_message, topicName).asHtmlSpanned(),
            getString(StringResources.remove),
            getString(StringResources.cancel),
            false
        )
        dialog.setPositiveAction {
            // Passing null to updateTopic removes the posting. The topic subscription then shows
            // the not-posted state.
            responseViewModel.updateTopic(null)
        }
        dialog.show(childFragmentManager, null)
    }

    private fun showAlertDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes buttonRes: Int
    ) {
        // Every alert built here closes the whole sheet when its single button is pressed, not
        // only the alert.
        val dialog = ConfirmationDialog.createDialog(
            getString(titleRes),
            getString(messageRes),
            getString(buttonRes)
        )

        dialog.setPositiveAction {
            dismiss()
        }
        dialog.show(childFragmentManager, null)
    }

    private fun openTranscript(title: String, body: String) {
        // Cleared before navigating, so the next tap fetches again instead of reusing this
        // transcript through onTranscriptClick's cached branch.
        playbackViewModel.clearImmersiveReaderTranscript()
        findNavController().navigate(NavActions.openImmersiveReader(title, body))
    }
}
