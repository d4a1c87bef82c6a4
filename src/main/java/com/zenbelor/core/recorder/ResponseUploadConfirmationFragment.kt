/*
 * Shows the screen that follows a response upload, with a header and body message, save buttons
 * and a share-link button. newInstance packs the upload's outcome and files into the arguments
 * bundle, and lazy properties read them back. onCreateView inflates the layout, binds the
 * save-button views and subscribes to the share-link state. onActivityCreated then picks the
 * message and wires the buttons. A share click asks privateShareViewModel for a link, and the
 * subscription turns each state change into icon or spinner updates, opening the system share
 * sheet once a link arrives.
 */
package com.zenbelor.core.recorder

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.zenbelor.core.Drawables
import com.zenbelor.core.LayoutIds
import com.zenbelor.core.StringResources
import com.zenbelor.core.auth.viewmodel.UserViewModel
import com.zenbelor.core.databinding.FragmentResponseConfirmationBinding
import com.zenbelor.core.databinding.UploadConfirmationSaveButtonsBinding
import com.zenbelor.core.extension.asyncDownloadImage
import com.zenbelor.core.extension.asyncDownloadToDownloadsFolder
import com.zenbelor.core.extension.fadeIn
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.loadFile
import com.zenbelor.core.extension.show
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.model.async.Async
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Loading
import com.zenbelor.model.async.Success
import kotlinx.coroutines.Job
import java.io.File

class ResponseUploadConfirmationFragment :
    BaseFragment(LayoutIds.fragment_response_confirmation) {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private var binding: FragmentResponseConfirmationBinding by viewLifecycleProperty()
    /**
     * Set in onCreateView before the share-link subscription is registered, because that
     * subscription's callbacks write to these views.
     */
    private lateinit var uploadConfirmationSaveButtonsBinding: UploadConfirmationSaveButtonsBinding

    /**
     * activityViewModels gives these three fragments' view models the host activity's scope, so
     * state is shared with other fragments of that activity.
     */
    private val recorderViewModel: RecorderViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()
    private val privateShareViewModel: PrivateShareViewModel by activityViewModels()

    /**
     * Each argument is read once on first use. A missing bundle gives null files, false for the
     * error and moderation flags, and true for allowDownloads.
     */
    private val selfieFile by lazy { arguments?.getSerializable(ARGUMENT_SELFIE_FILE) as? File }
    private val displayName by lazy { arguments?.getString(ARGUMENT_DISPLAY_NAME) }
    private val videoFile by lazy { arguments?.getSerializable(ARGUMENT_VIDEO_FILE) as? File }
    private val isError by lazy { arguments?.getBoolean(ARGUMENT_IS_ERROR) ?: false }
    private val isModerated by lazy { arguments?.getBoolean(ARGUMENT_IS_MODERATED) ?: false }
    private val allowDownloads by lazy { arguments?.getBoolean(ARGUMENT_ALLOW_DOWNLOADS) ?: true }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself.
        binding = FragmentResponseConfirmationBinding.inflate(inflater, container, false)
        val rootView = binding.root
        // Binds the save-button views under the same root, so both bindings refer to one view
        // hierarchy.
        uploadConfirmationSaveButtonsBinding = UploadConfirmationSaveButtonsBinding.bind(rootView)

        // Must follow the binding above: the callbacks touch the save-button views as soon as
        // state is delivered.
        registerShareLinkChanged()

        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(binding) {

            val titleString = getString(StringResources.confirmation_success_header)

            // With no selfie file, the image view keeps its layout default.
            selfieFile?.let { selfieImageView.loadFile(it, true) }

            when {
                // The first matching branch wins, so an error message is shown even to a signed-in
                // user.
                isError -> {
                    headerTextView.setText(StringResources.confirmation_error_header)
                    bodyTextView.setText(StringResources.confirmation_error_body)
                }
                userViewModel.isAuthenticated() -> {
                    headerTextView.text = titleString
                    // LinkMovementMethod makes links inside the body text tappable.
                    bodyTextView.movementMethod = LinkMovementMethod.getInstance()
                    bodyTextView.setText(StringResources.confirmation_signed_in_body)
                }
                // For users who are not signed in, the moderation flag picks which success body is
                // shown.
                isModerated -> {
                    headerTextView.text = titleString
                    bodyTextView.setText(StringResources.confirmation_moderated_body)
                }
                !isModerated -> {
                    headerTextView.text = titleString
                    bodyTextView.setText(StringResources.confirmation_unmoderated_body)
                }
                else -> {
                    headerTextView.text = titleString
                    bodyTextView.movementMethod = LinkMovementMethod.getInstance()
                    bodyTextView.setText(StringResources.confirmation_link_body)
                }
            }

            uploadConfirmationSaveButtonsBinding.shareVideoButton.setOnClickListener(::onShareClicked)
            uploadConfirmationSaveButtonsBinding.downloadVideoButton.setOnClickListener(::onDownloadVideoClicked)
            uploadConfirmationSaveButtonsBinding.downloadCoverButton.setOnClickListener(::onDownloadSelfieClicked)

            // Sharing also requires a successful upload: with allowDownloads true and isError
            // true, share is GONE while both download buttons stay VISIBLE.
            uploadConfirmationSaveButtonsBinding.shareVideoButtonViews.visibility =
                if (allowDownloads && !isError) View.VISIBLE else View.GONE

            uploadConfirmationSaveButtonsBinding.downloadVideoButtonViews.visibility =
                if (allowDownloads) View.VISIBLE else View.GONE

            uploadConfirmationSaveButtonsBinding.downloadCoverButtonViews.visibility =
                if (allowDownloads) View.VISIBLE else View.GONE

            shareAgainButton.setOnClickListener(::onShareAgainClicked)

            // Focus is moved to the header before it fades in over 500 ms.
            headerTextView.requestFocus()
            headerTextView.fadeIn(500)
        }
    }

    private fun onDownloadVideoClicked(view: View) {
        videoFile?.let {
            // Does nothing when no video file was passed.
            it.asyncDownloadToDownloadsFolder(requireContext())
        }
    }

    private fun onDownloadSelfieClicked(view: View) {
        selfieFile?.let {
            it.asyncDownloadImage(requireContext(), true)
        }
    }

    private fun submitShareLink() {
        // Returns without asking for a link if either the group or the topic id is missing, so the
        // share icon then shows no progress.
        val shareGroup = recorderViewModel.currentGroup?.id ?: return
        val shareTopic = recorderViewModel.currentTopicId ?: return
        privateShareViewModel.generateShareLink(shareGroup, shareTopic)
    }

    private fun onShareClicked(view: View) {
        submitShareLink()
    }

    private fun onShareAgainClicked(view: View) {
        // Resets share state on recorderViewModel, not on privateShareViewModel, which holds the
        // link this screen observes.
        recorderViewModel.resetShareState()
    }

    private fun shareText(text: String) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // Wraps the send intent in a chooser with no title, so the user picks the target app.
        startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Runs the callback each time shareLink changes. Loading swaps the icon for the progress bar.
     * Fail and Success restore the icon with a failed or succeeded drawable. Success also passes
     * the link string, from it(), to shareText. Any other Async state leaves the views unchanged.
     */
    private fun registerShareLinkChanged(): Job =
        privateShareViewModel.selectSubscribe(this, PrivateShareState::shareLink) { it: Async<String> ->
            when (it) {
                is Fail -> {
                    uploadConfirmationSaveButtonsBinding.shareVideoIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(resources, Drawables.ic_share_failed, null)
                    )
                    uploadConfirmationSaveButtonsBinding.shareVideoIcon.show()
                    uploadConfirmationSaveButtonsBinding.shareVideoProgressBar.hide()
                }
                is Loading -> {
                    uploadConfirmationSaveButtonsBinding.shareVideoIcon.hide()
                    uploadConfirmationSaveButtonsBinding.shareVideoProgressBar.show()
                }
                is Success -> {
                    uploadConfirmationSaveButtonsBinding.shareVideoIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(resources, Drawables.ic_share_succeeded, null)
                    )
                    uploadConfirmationSaveButtonsBinding.shareVideoIcon.show()
                    uploadConfirmationSaveButtonsBinding.shareVideoProgressBar.hide()
                    shareText(it())
                }
            }
        }

    /**
     * Bundle keys shared by newInstance and the lazy argument readers.
     */
    companion object {
        private const val ARGUMENT_SELFIE_FILE = "ARGUMENT_SELFIE_FILE"
        private const val ARGUMENT_DISPLAY_NAME = "ARGUMENT_DISPLAY_NAME"
        private const val ARGUMENT_VIDEO_FILE = "ARGUMENT_VIDEO_FILE"
        private const val ARGUMENT_IS_ERROR = "ARGUMENT_IS_ERROR"
        private const val ARGUMENT_IS_MODERATED = "ARGUMENT_IS_MODERATED"
        private const val ARGUMENT_ALLOW_DOWNLOADS = "ARGUMENT_ALLOW_DOWNLOADS"

        /**
         * videoFile and selfieFile have no defaults but follow defaulted parameters, so callers
         * that skip a default must pass them by name.
         */
        fun newInstance(
            isError: Boolean,
            isModerated: Boolean? = null,
            allowDownloads: Boolean = true,
            videoFile: File?,
            selfieFile: File?,
            displayName: String? = null,
        ): ResponseUploadConfirmationFragment {
            return ResponseUploadConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARGUMENT_IS_ERROR, isError)
                    // A null moderation flag is stored as false, so the fragment treats unknown
                    // moderation as unmoderated.
                    putBoolean(ARGUMENT_IS_MODERATED, isModerated ?: false)
                    putSerializable(ARGUMENT_VIDEO_FILE, videoFile)
                    putString(ARGUMENT_DISPLAY_NAME, displayName)
                    putBoolean(ARGUMENT_ALLOW_DOWNLOADS, allowDownloads)
                    putSerializable(ARGUMENT_SELFIE_FILE, selfieFile)
                }
            }
        }
    }
}
