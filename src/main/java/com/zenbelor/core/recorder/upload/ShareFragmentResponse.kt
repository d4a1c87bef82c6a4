/*
 * Shows the share screen after a response upload and turns the user's share choices into
 * share-link requests and their results. The Compose content reads the current upload from the
 * activity-scoped upload view model, maps it to a share view state and passes callbacks to
 * ShareView. The link callbacks ask the fragment-scoped submission view model for a link, tagged
 * with a navigation source. subscribeToShareLink collects the results and, depending on that
 * source, opens the system text chooser or a QR code dialog for group creation; failures show an
 * error dialog.
 */
package com.zenbelor.core.recorder.upload

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import com.zenbelor.core.NavActionFactory
import com.zenbelor.core.R
import com.zenbelor.core.databinding.ComposeSubmissionBinding
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.group.QrCodeFragment
import com.zenbelor.core.recorder.GroupInfo
import com.zenbelor.core.recorder.NavigationSource
import com.zenbelor.core.recorder.SubmissionViewModel
import com.zenbelor.core.recorder.ShareViewState
import com.zenbelor.core.recorder.components.submission.ShareView
import com.zenbelor.core.view.ConfirmationDialog
import com.google.accompanist.insets.ProvideWindowInsets
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Success
import java.io.File

class ShareFragmentResponse : BaseShareFragment() {

    /**
     * Scoped to the activity, so the upload started on an earlier screen of the same activity is
     * visible here.
     */
    private val uploadViewModel: ResponseUploadViewModel by activityViewModels()
    /**
     * Scoped to this fragment; it both requests share links and emits their results.
     */
    private val submissionViewModel: SubmissionViewModel by viewModels()

    private var binding: ComposeSubmissionBinding by viewLifecycleProperty()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ComposeSubmissionBinding.inflate(inflater, container, false)

        activity?.window?.let {
            // With true, content is laid out inside the system bars, so the Compose tree below
            // does not pad for insets itself.
            WindowCompat.setDecorFitsSystemWindows(it, true)
        }

        binding.composeView.apply {
            setContent {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                ProvideWindowInsets(windowInsetsAnimationsEnabled = false) {
                    showShareView()
                }
            }
        }

        // Called after the Compose content is set and before the root view is returned.
        submissionViewModel.onShareViewCreated()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection starts once the view exists, so dialogs and the chooser can be shown from
        // results.
        subscribeToShareLink()
    }

    @Composable
    private fun showShareView() {
        // With no current upload nothing is composed and the screen stays empty.
        val uploadInfo = uploadViewModel.getCurrentUpload() ?: return
        // A fixed successful result, so mapUploadStatus always gets Success(true) as its launcher
        // result.
        val launcherType = Success(true)
        // The ids use toLong, which throws NumberFormatException on a non-numeric string; null ids
        // stay null.
        val shareViewState = uploadViewModel.mapUploadStatus(
            result = launcherType,
            topicId = uploadInfo.responseDetails.topicId?.toLong(),
            parentResponseId = uploadInfo.responseDetails.parentResponseId?.toLong(),
            isModerated = uploadInfo.isTopicModerated,
            thumbnailFile = File(uploadInfo.videoFilePath)
        )
        // The selfie path supplies the photo; the video path above is passed as the thumbnail
        // file.
        val photoFile = File(uploadInfo.selfieFilePath)

        ShareView(
            viewState = shareViewState,
            photoFile = photoFile,
            mediaDescription = stringResource(shareViewState.descriptionRes),
            onCreateLink = {
                submissionViewModel.navigateToShare(
                    gridId = uploadInfo.responseDetails.gridId,
                    responseId = uploadInfo.responseDetails.responseId,
                    source = NavigationSource.ShareLink
                )
            },
            onSendLink = {
                submissionViewModel.navigateToShare(
                    gridId = uploadInfo.responseDetails.gridId,
                    responseId = uploadInfo.responseDetails.responseId,
                    source = NavigationSource.ShareText
                )
            },
            onDismiss = {
                findNavController().W()
            },
            onNavigate = {
                // Navigate to the topic when both ids parse, or else to the profile.
                val gridId = uploadInfo.responseDetails.gridId?.toLongOrNull()
                val topicId = uploadInfo.responseDetails.topicId?.toLongOrNull()
                if (gridId != null && topicId != null) {
                    navigateToGrid(gridId = gridId, topicId = topicId)
                } else {
                    // For example, gridId "12" with topicId "x" gives a null topicId, so the
                    // profile screen opens.
                    findNavController()
                        .O(R.id.profileFragment)
                }
            },
            titleText = stringResource(
                id = if (shareViewState is ShareViewState.Cancelled) {
                    // Only a Cancelled state changes the title; every other state uses the default
                    // share title.
                    R.string.share_title_cancelled
                } else {
                    R.string.share_title
                }
            )
        )
    }

    private fun navigateToGrid(gridId: Long, topicId: Long) {
        // Opens the topic as a whole: responseId 0 points at no response, and all flags are off.
        val action = NavActionFactory.topicDirections(
            gridId = gridId,
            topicId = topicId,
            responseId = 0L,
            scheduleId = null,
            launchEditor = false,
            clickableReassignedStudents = false,
            reuploaded = false
        )
        // The next line throws if the detailFragment node is missing or is not a NavGraph, before
        // any navigation happens.
        val navController = findNavController()
        (navController.graph.findNode(R.id.detailFragment) as NavGraph).R(R.id.topicFragment)
        navController.navigate(action)
    }

    /**
     * @param link The created share link
     * @param groupInfo The group the link belongs to; an error dialog is shown when it is null
     * @param topicTitle Title of the uploaded topic, used as the group name when present
     */
    private fun showGroupCreationConfirmation(link: String, groupInfo: GroupInfo?, topicTitle: String?) {
        if (null == groupInfo) showErrorDialog()
        else {
            // The topic title wins when present; otherwise the default name is formatted with
            // groupInfo.name, and requireNotNull throws if that name is null.
            val qrCodeFragment = QrCodeFragment.newInstance(
                groupName = topicTitle ?: getString(R.string.group_name_default, requireNotNull(groupInfo.name)),
                groupCreationLink = link,
                groupCode = groupInfo.code,
                academyName = groupInfo.name
            )

            // Shown as a child dialog so it is tied to this fragment's lifecycle.
            qrCodeFragment.show(childFragmentManager, "GroupCreationConfirmationFragment")
        }
    }

    /**
     * Each emitted state pairs an async link result with the source that asked for it.
     */
    private fun subscribeToShareLink() = lifecycleScope.e {
        submissionViewModel.shareLinkResults().collect { state ->
            when (val createLinkResult = state.async) {
                is Success -> {
                    // A Success without a completed value is treated as a failure and shows the
                    // error dialog.
                    if (createLinkResult.isCompleteWithValue()) {
                        when (state.source) {
                            is NavigationSource.ShareText -> {
                                shareText(createLinkResult())
                            }
                            is NavigationSource.ShareLink -> {
                                // Group info is read from the view state when the result arrives,
                                // not when the link was requested.
                                val groupInfo = submissionViewModel.viewState().value.groupInfo()
                                // The upload may be gone by now, which makes the title null and
                                // falls back to the default group name.
                                val originalTitle = uploadViewModel.getCurrentUpload()?.topicTitle
                                showGroupCreationConfirmation(createLinkResult(), groupInfo, originalTitle)
                            }
                        }
                    } else {
                        showErrorDialog()
                    }
                }
                is Fail -> showErrorDialog()
            }
        }
    }

    /**
     * Uses a null tag, so repeated errors can stack separate dialogs.
     */
    private fun showErrorDialog() {
        ConfirmationDialog.newInstance(
            getString(R.string.something_went_wrong_error),
            getString(R.string.error_share_link),
            getString(R.string.ok)
        ).show(childFragmentManager, null)
    }

    private fun shareText(text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        // A null chooser title leaves the system default heading.
        startActivity(Intent.createChooser(intent, null))
    }
}
