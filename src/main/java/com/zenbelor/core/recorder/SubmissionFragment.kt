/*
 * Hosts the screen shown after recording. It reads the recording and user details from its
 * argument bundle and passes them to the shared SubmissionViewModel while the view is being built.
 * It then renders a Compose UI whose callbacks lead back into this fragment. Those callbacks
 * either submit the upload through the view model, or finish the host activity with an OK result
 * that carries an upload object, the media files or a navigation target. Share results arrive on
 * the view model's shareState flow and become a share sheet, a QR code dialog or an error dialog.
 */
package com.zenbelor.core.recorder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zenbelor.core.R
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.databinding.ComposeSubmissionBinding
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.group.QrCodeFragment
import com.zenbelor.core.home.viewModel.GroupListViewModel
import com.zenbelor.core.recorder.components.submission.selection.TopicSelectionViewModel
import com.zenbelor.core.recorder.components.submission.submission
import com.zenbelor.core.recorder.navigation.RecorderEntryPoint
import com.zenbelor.core.recorder.upload.ResponseUploadViewModel
import com.zenbelor.core.repository.ZenbelorPreferences
import com.zenbelor.core.view.ConfirmationDialog
import com.zenbelor.model.UserData
import com.zenbelor.model.async.Complete
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Success
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.Topic
import com.google.accompanist.insets.ProvideWindowInsets
import dagger.hilt.android.AndroidEntryPoint
import logging.TraceLogger
import java.io.File
import java.io.Serializable
import javax.inject.Inject

@AndroidEntryPoint
class SubmissionFragment : Fragment() {
    private var binding: ComposeSubmissionBinding by viewLifecycleProperty()

    /**
     * These view models are obtained from the activity, so they outlive this fragment and share
     * state with any other fragment of the same activity that requests them.
     */
    private val submissionViewModel: SubmissionViewModel by activityViewModels()
    private val recorderViewModel: RecorderViewModel by activityViewModels()
    private val topicSelectionViewModel: TopicSelectionViewModel by activityViewModels()
    private val groupListViewModel: GroupListViewModel by activityViewModels()
    private val responseUploadViewModel: ResponseUploadViewModel by activityViewModels()

    /**
     * Arguments are read lazily on first access, which happens in saveSubmission during
     * onCreateView. A missing or wrongly typed entry becomes null through the safe cast instead of
     * throwing.
     */
    private val selfieFile: File? by lazy { this.arguments?.getSerializable(ARGUMENT_SELFIE_FILE) as? File }
    private val videoFile: File? by lazy { this.arguments?.getSerializable(ARGUMENT_VIDEO_FILE) as? File }
    /**
     * A missing string becomes an empty string, so these name and email values are never null when
     * passed downstream.
     */
    private val displayName: String by lazy { this.arguments?.getString(ARGUMENT_DISPLAY_NAME) ?: "" }
    private val firstName: String by lazy { this.arguments?.getString(ARGUMENT_FIRST_NAME) ?: "" }
    private val lastName: String by lazy { this.arguments?.getString(ARGUMENT_LAST_NAME) ?: "" }
    private val email: String by lazy { this.arguments?.getString(ARGUMENT_EMAIL) ?: "" }
    private val userData: UserData? by lazy { this.arguments?.getSerializable(ARGUMENT_USER_DATA) as? UserData }
    private val response: ResponseV5? by lazy {
        this.arguments?.getSerializable(ARGUMENT_PARENT_RESPONSE) as? ResponseV5
    }
    /**
     * The default appears twice, once for a missing key and once for a missing bundle. This flag
     * and the last two default to false, while the four between them default to true.
     */
    private val showDisplayName: Boolean by lazy {
        this.arguments?.getBoolean(ARGUMENT_SHOW_DISPLAY_NAME, false) ?: false
    }
    private val isEmailRequired: Boolean by lazy {
        this.arguments?.getBoolean(ARGUMENT_EMAIL_REQUIRED, true) ?: true
    }
    private val areLinksAllowed: Boolean by lazy {
        this.arguments?.getBoolean(ARGUMENT_LINKS_ALLOWED, true) ?: true
    }
    private val isTitleAllowed: Boolean by lazy {
        this.arguments?.getBoolean(ARGUMENT_TITLE_ALLOWED, true) ?: true
    }
    private val isEditingAllowed: Boolean by lazy {
        this.arguments?.getBoolean(ARGUMENT_EDITING_ALLOWED, true) ?: true
    }
    private val isShowingSelfieConfirmationOnly: Boolean by lazy {
        this.arguments?.getBoolean(ARGUMENT_SELFIE_CONFIRMATION, false) ?: false
    }
    private val isTopicFocus: Boolean by lazy {
        this.arguments?.getBoolean(ARGUMENT_IS_TOPIC_FOCUS, false) ?: false
    }
    /**
     * Falls back to GLOBAL when the bundle is missing, has no entry point, or holds a value of
     * another type.
     */
    private val recorderEntryPoint: RecorderEntryPoint by lazy {
        (this.arguments?.getParcelable<RecorderEntryPoint>(EXTRA_RECORDER_ENTRY_POINT) as? RecorderEntryPoint)
            ?: RecorderEntryPoint.GLOBAL
    }

    @Inject
    lateinit var zenbelorAnalytics: ZenbelorAnalytics

    @Inject
    lateinit var zenbelorPreferences: ZenbelorPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Change window to be in adjust resize mode so that the content resizes with the input keyboard.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Pushes the argument values into the view model before the Compose content is set, so the
        // UI reads populated submission state. It runs again whenever the view is recreated.
        saveSubmission()

        binding = ComposeSubmissionBinding.inflate(inflater, container, false)
        val view = binding.composeView
        view.setContent {
            // The composition is disposed when the ComposeView detaches from the window.
            view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            // Supplies window insets to the composable tree and lets it follow inset animations,
            // which pairs with the adjust-resize mode set above.
            ProvideWindowInsets(windowInsetsAnimationsEnabled = true) {
                // Each lambda is how the composable hands control back to this fragment. Back
                // restarts recording, and the other four lambdas lead to the share, failure,
                // upload and finish handlers below.
                submission(
                    submissionViewModel = submissionViewModel,
                    recorderViewModel = recorderViewModel,
                    topicSelectionViewModel = topicSelectionViewModel,
                    responseUploadViewModel = responseUploadViewModel,
                    onBackPressed = { restartRecording() },
                    handleShareLinkNavigation = { handleShareLinkState() },
                    handleUploadFailure = { handleUploadFailure() },
                    continueUpload = { continueUpload() },
                    finishWithResult = { finishWithRecordedResponse() },
                    zenbelorAnalytics = zenbelorAnalytics,
                    zenbelorPreferences = zenbelorPreferences
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector runs in the fragment's lifecycleScope, not in the view lifecycle owner's
        // scope.
        subscribeToShareLink()
    }

    /**
     * For each shareState emission: a Success that holds a value opens the share sheet for
     * ShareText or a QR code dialog for ShareLink. A Success without a value, or a Fail, shows the
     * error dialog. Any other async state does nothing.
     */
    private fun subscribeToShareLink() = lifecycleScope.e {
        submissionViewModel.shareState.collect { shareState ->
            val source = shareState.navigationSource
            val response = shareState.async

            if (response is Success) {
                if (response.isCompleteWithValue()) {
                    if (source is NavigationSource.ShareText) {
                        shareText(response.invoke())
                    } else if (source is NavigationSource.ShareLink) {
                        // Reads the screen state at emission time to get the group and topic shown
                        // in the dialog.
                        val screenState = submissionViewModel.state.value
                        showGroupCreationConfirmation(response.invoke(), screenState.groupInfo, screenState.topic)
                    }
                } else {
                    showShareError()
                }
            } else if (response is Fail) {
                showShareError()
            }
        }
    }

    /**
     * Builds a title, message and single-button dialog from string resources and shows it in the
     * child fragment manager.
     */
    private fun showShareError() {
        val title = getString(R.string.something_went_wrong_error)
        val message = getString(R.string.error_share_link)
        val buttonText = getString(R.string.ok)
        ConfirmationDialog
            .create(title, message, buttonText)
            .show(childFragmentManager, null)
    }

    private fun restartRecording() {
        recorderViewModel.restart()
    }

    /**
     * Wraps the link in a plain-text ACTION_SEND intent and shows it through a chooser with no
     * title, so the user picks the target app.
     */
    private fun shareText(link: String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, link)
        shareIntent.type = "text/plain"
        startActivity(Intent.createChooser(shareIntent, null))
    }

    /**
     * Without group info the QR dialog has no group name or image to show, so the share error
     * dialog appears instead.
     */
    private fun showGroupCreationConfirmation(url: String, groupInfo: GroupInfo?, topic: Topic?) {
        if (groupInfo == null) {
            showShareError()
        } else {
            val message = getTopicTitleOrName(topic, groupInfo)
            QrCodeFragment.newInstance(message, url, groupInfo.imageUrl, groupInfo.name)
                .show(childFragmentManager, "GroupCreationConfirmationFragment")
        }
    }

    /**
     * Uses the topic title when it exists. Otherwise it formats group_topic_title with the group
     * name, and requireNotNull throws IllegalArgumentException if that name is null.
     */
    private fun getTopicTitleOrName(topic: Topic?, groupInfo: GroupInfo?): String {
        return topic?.title
            ?: getString(R.string.group_topic_title, requireNotNull(groupInfo?.name))
    }

    /**
     * Called by the finish callback. It does no upload here: it builds the upload object from the
     * argument names and email and the current link and description texts, returns it to the
     * calling activity, then closes it.
     */
    private fun finishWithRecordedResponse() {
        val submissionUploadParameters = submissionViewModel.state.value
        val link = submissionUploadParameters.linkField?.text
        val description = submissionUploadParameters.descriptionField?.text

        val uploadResponse = submissionViewModel.buildResponseUpload(
            firstName = firstName,
            lastName = lastName,
            displayName = displayName,
            email = email,
            link = link,
            description = description
        )
        // The Boolean cast below needs a non-null value, so this path expects the state to hold a
        // topic.
        val topicActive = submissionUploadParameters.topic?.isModerated()
        val playbackMetadata = submissionUploadParameters.telriRenSessionMetadata?.playbackMetadata
        // Missing session or playback metadata counts as a recorded video, not an imported one.
        val wasImportedFile = playbackMetadata?.wasImportedFile ?: false

        val intent = Intent().apply {
            putExtra("RESULT_EXTRA_RECORDED_RESPONSE", uploadResponse as Serializable)
            putExtra("RESULT_EXTRA_RESPONSE_ACTIVE", topicActive as Boolean)
            putExtra("RESULT_VIDEO_IMPORTED", wasImportedFile)
            putExtra("RESULT_RECORDER_DIRECTORIES", submissionViewModel.recorderDirectories())
        }

        // setResult comes before finish so that the caller receives this intent.
        requireActivity().apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Does nothing unless the current upload state is UploadFailure. In that case it retries
     * through continueUpload when the view model allows it, and otherwise returns to recording.
     */
    private fun handleUploadFailure() {
        val uploadState = submissionViewModel.state.value.uploadState
        if (uploadState is UploadFailure) {
            if (submissionViewModel.canContinueUpload()) {
                continueUpload()
            } else {
                restartRecording()
            }
        }
    }

    /**
     * For the TOPIC_CREATION_MEDIA entry point, the selfie and video files go straight back to the
     * caller without an upload. Every other entry point submits through the view model using the
     * argument names and email plus the current title, link and description texts.
     */
    private fun continueUpload() {
        val submissionUploadParameters = submissionViewModel.state.value

        if (submissionUploadParameters.entryPoint is RecorderEntryPoint.TOPIC_CREATION_MEDIA) {
            val selfieFile = submissionUploadParameters.selfieFile
            val videoFile = submissionUploadParameters.videoFile
            val playbackMetadata = submissionUploadParameters.telriRenSessionMetadata?.playbackMetadata
            val wasImportedFile = playbackMetadata?.wasImportedFile ?: false
            finishWithResult(selfieFile, videoFile, wasImportedFile)
        } else {
            val title = submissionUploadParameters.titleField?.text
            val link = submissionUploadParameters.linkField?.text
            val description = submissionUploadParameters.descriptionField?.text

            submissionViewModel.submitUpload(
                firstName = firstName,
                lastName = lastName,
                title = title,
                email = email,
                link = link,
                description = description
            )
        }
    }

    /**
     * Returns the files instead of an upload object. Every OK result built in this class also
     * carries the recorder directories.
     */
    private fun finishWithResult(selfieFile: File?, videoFile: File?, wasImported: Boolean) {
        val intent = Intent().apply {
            putExtra("RESULT_SELFIE_FILE", selfieFile)
            putExtra("RESULT_VIDEO_FILE", videoFile)
            putExtra("RESULT_VIDEO_IMPORTED", wasImported)
            putExtra("RESULT_RECORDER_DIRECTORIES", submissionViewModel.recorderDirectories())
        }
        requireActivity().apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * On Success it clears the navigation state and sets an OK result. The result targets the
     * profile when the state has no topic, and the topic otherwise. On Fail it only clears the
     * navigation state.
     */
    private fun handleShareLinkState() {
        val topicNavigation = submissionViewModel.state.value.topicNavigation
        when (topicNavigation) {
            is Success -> {
                submissionViewModel.clearNavigation()
                if (submissionViewModel.state.value.topic == null) {
                    navigateToProfile()
                } else {
                    try {
                        // The topic, group and member ids arrive as strings and are parsed to
                        // Long; for example "42" becomes 42L. A null or non-numeric id throws, and
                        // the catch logs the error and sets the profile result instead.
                        val (topicId, groupId, userId) = topicNavigation.invoke()
                            .run { Triple(topicId?.toLong()!!, groupId?.toLong()!!, memberId?.toLong()!!) }
                        navigateToTopic(topicId, groupId, userId)
                    } catch (t: Exception) {
                        TraceLogger.log("Cannot navigate to Topic, $t")
                        navigateToProfile()
                    }
                }
                activity?.finish()
            }
            is Fail -> submissionViewModel.clearNavigation()
            is Complete -> activity?.finish()
            else -> { // `when` must be exhaustive
            }
        }
        // This runs for every state, so the activity closes even after Fail or an unmatched state,
        // once any result has been set.
        activity?.finish()
    }

    /**
     * Only sets the result and does not finish; the caller ends the activity. Nothing happens when
     * the fragment has no activity.
     */
    private fun navigateToTopic(topicId: Long, groupId: Long, userId: Long) {
        activity?.let {
            val intent = Intent()
            intent.putExtra(
                "RECORDER_RESULT_NAVIGATION",
                RecorderActivity.Companion.OnRecorderResultNavigation.NavigateToTopic(topicId, groupId, userId)
            )
            intent.putExtra("RESULT_RECORDER_DIRECTORIES", submissionViewModel.recorderDirectories())
            it.setResult(Activity.RESULT_OK, intent)
        }
    }

    /**
     * Same as navigateToTopic, but the result carries the NavigateToProfile object, which has no
     * ids.
     */
    private fun navigateToProfile() {
        activity?.let {
            val intent = Intent()
            intent.putExtra(
                "RECORDER_RESULT_NAVIGATION",
                RecorderActivity.Companion.OnRecorderResultNavigation.NavigateToProfile
            )
            intent.putExtra("RESULT_RECORDER_DIRECTORIES", submissionViewModel.recorderDirectories())
            it.setResult(Activity.RESULT_OK, intent)
        }
    }

    /**
     * Passes the lazily read arguments into the view model. Note that the isSelfieConfirmationOnly
     * parameter is fed from the ARGUMENT_IS_TOPIC_FOCUS flag.
     */
    fun saveSubmission() {
        submissionViewModel.submit(
            videoFile = videoFile,
            selfieFile = selfieFile,
            showDisplayName = showDisplayName,
            displayName = displayName,
            parentResponse = response,
            isSelfieConfirmationOnly = isTopicFocus,
            areLinksAllowed = areLinksAllowed,
            recorderEntryPoint = recorderEntryPoint,
            userData = userData
        )
    }

    /**
     * Each key must match between the writer in newInstance and the lazy readers above, or the
     * reader falls back to its default.
     */
    companion object Factory {
        const val ARGUMENT_SELFIE_FILE = "ARGUMENT_SELFIE_FILE"
        const val ARGUMENT_VIDEO_FILE = "ARGUMENT_VIDEO_FILE"
        const val ARGUMENT_TOPIC = "ARGUMENT_TOPIC"
        const val ARGUMENT_DISPLAY_NAME = "ARGUMENT_DISPLAY_NAME"
        const val ARGUMENT_FIRST_NAME = "ARGUMENT_FIRST_NAME"
        const val ARGUMENT_LAST_NAME = "ARGUMENT_LAST_NAME"
        const val ARGUMENT_EMAIL = "ARGUMENT_EMAIL"
        const val ARGUMENT_USER_DATA= "ARGUMENT_USER_DATA"
        const val ARGUMENT_PARENT_RESPONSE = "ARGUMENT_PARENT_RESPONSE"
        const val ARGUMENT_SHOW_DISPLAY_NAME = "ARGUMENT_SHOW_DISPLAY_NAME"
        const val ARGUMENT_EMAIL_REQUIRED = "ARGUMENT_EMAIL_REQUIRED"
        const val ARGUMENT_LINKS_ALLOWED = "ARGUMENT_LINKS_ALLOWED"
        const val ARGUMENT_TITLE_ALLOWED= "ARGUMENT_TITLE_ALLOWED"
        const val ARGUMENT_EDITING_ALLOWED = "ARGUMENT_EDITING_ALLOWED"
        const val ARGUMENT_IS_TOPIC_FOCUS = "ARGUMENT_IS_TOPIC_FOCUS"
        const val ARGUMENT_SELFIE_CONFIRMATION = "ARGUMENT_SELFIE_CONFIRMATION"
        const val EXTRA_RECORDER_ENTRY_POINT = "RECORDER_ENTRY_POINT"

        /**
         * Builds an instance whose arguments feed the lazy fields. Null strings are stored as null
         * and read back as empty strings. The enableEmail, enableLinks, enableTitle and
         * enableEditing values go under the REQUIRED and ALLOWED keys.
         */
        fun newInstance(
            selfieFile: File,
            videoFile: File?,
            displayName: String?,
            firstName: String?,
            lastName: String?,
            email: String?,
            topic: Topic?,
            parentResponse: ResponseV5?,
            showDisplayName: Boolean,
            enableEmail: Boolean,
            enableLinks: Boolean,
            enableTitle: Boolean,
            enableEditing: Boolean,
            enableSelfieConfirmation: Boolean,
            enableTopicFocus: Boolean,
            recorderEntryPoint: RecorderEntryPoint,
            userData: UserData?
        ): SubmissionFragment {
            val fragment = SubmissionFragment()
            val args = Bundle()
            args.putSerializable(ARGUMENT_SELFIE_FILE, selfieFile)
            args.putSerializable(ARGUMENT_VIDEO_FILE, videoFile)
            // The topic is stored in the bundle, but none of the lazy readers above read it back.
            args.putSerializable(ARGUMENT_TOPIC, topic)
            args.putSerializable(ARGUMENT_PARENT_RESPONSE, parentResponse)
            args.putString(ARGUMENT_DISPLAY_NAME, displayName)
            args.putString(ARGUMENT_FIRST_NAME, firstName)
            args.putString(ARGUMENT_LAST_NAME, lastName)
            args.putString(ARGUMENT_EMAIL, email)
            args.putBoolean(ARGUMENT_SHOW_DISPLAY_NAME, showDisplayName)
            args.putBoolean(ARGUMENT_EMAIL_REQUIRED, enableEmail)
            args.putBoolean(ARGUMENT_LINKS_ALLOWED, enableLinks)
            args.putBoolean(ARGUMENT_TITLE_ALLOWED, enableTitle)
            args.putBoolean(ARGUMENT_EDITING_ALLOWED, enableEditing)
            args.putBoolean(ARGUMENT_SELFIE_CONFIRMATION, enableSelfieConfirmation)
            args.putBoolean(ARGUMENT_IS_TOPIC_FOCUS, enableTopicFocus)
            // The entry point is stored as a Parcelable, which matches the getParcelable call in
            // the recorderEntryPoint reader.
            args.putParcelable(EXTRA_RECORDER_ENTRY_POINT, recorderEntryPoint)
            args.putSerializable(ARGUMENT_USER_DATA,userData)
            fragment.arguments = args
            return fragment
        }
    }
}
