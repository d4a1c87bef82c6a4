/*
 * Shows one topic's detail page in Compose and turns the screen's user actions into navigation,
 * dialogs and view-model calls. onViewCreated starts loading the topic and its group into two
 * fragment-scoped view models. The composition built in onCreateView collects their state, plus
 * the shared upload progress, and passes it with a set of callbacks to TopicDetailScreen. Each
 * callback reads the latest state snapshot through value() and does nothing, or uses fallbacks,
 * while that data has not loaded. Record clicks from the activity-scoped camera view model open
 * either the recorder or a view-only notice, and both back paths go through navigateBackFromTopic.
 */
package com.zenbelor.core.topic.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zenbelor.core.NavGraphDirections
import com.zenbelor.core.R
import com.zenbelor.core.ReportGraphDirections
import com.zenbelor.core.extension.navigateToDialog
import com.zenbelor.core.extension.observeNavigationResult
import com.zenbelor.core.extension.openUrl
import com.zenbelor.core.extension.safeNavigate
import com.zenbelor.core.extension.toShareText
import com.zenbelor.core.extension.toTopic
import com.zenbelor.core.extension.toTranscriptTopic
import com.zenbelor.core.group.GroupViewModel
import com.zenbelor.core.home.viewModel.CoachMarkViewModel
import com.zenbelor.core.home.viewModel.ContextualCameraViewModel
import com.zenbelor.core.playback.TranscriptsFragmentArgs
import com.zenbelor.core.recorder.navigation.RecorderEntryPoint
import com.zenbelor.core.recorder.upload.ResponseUploadViewModel
import com.zenbelor.core.topic.creation.TopicCreationActivity
import com.zenbelor.core.topic.list.TopicOptionsDialog
import com.zenbelor.core.topic.view.fragment.GroupLeadsDialogFragment
import com.zenbelor.core.view.ConfirmationDialog
import com.zenbelor.core.view.share.SharableItem
import com.zenbelor.core.view.share.ShareItemMode
import com.zenbelor.model.ReportItemType
import com.zenbelor.model.async.Async
import com.zenbelor.model.async.Success
import com.zenbelor.model.group.GroupEntity
import com.zenbelor.model.response.ResponseV5

/**
 * Topic detail page rendered with Compose.
 */
class TopicDetailComposeFragment : BaseFragment() {

    /**
     * Route arguments: group and topic ids, the new-topic and from-home flags and the media
     * capture mode, read by every navigation decision below.
     */
    private val navArgs: TopicDetailArgs by navArgs()

    /**
     * Scoped to this fragment, so topic and group state are reloaded for each topic detail
     * instance.
     */
    private val topicDetailViewModel: TopicDetailViewModel by viewModels()
    private val groupViewModel: GroupViewModel by viewModels()
    /**
     * Activity-scoped, so coach-mark admin state, record clicks and upload progress are shared
     * with other screens of the same activity.
     */
    private val coachMarkViewModel: CoachMarkViewModel by activityViewModels()
    private val contextualCameraViewModel: ContextualCameraViewModel by activityViewModels()
    private val responseUploadViewModel: ResponseUploadViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated; launchTopicEdit must not run before that, or the lateinit access
     * throws.
     */
    private lateinit var topicEditContract: ActivityResultLauncher<TopicCreationActivity.TopicEdit.CreationParams>

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ctx = requireContext()
        return ComposeView(ctx).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view it draws into.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val activity = requireActivity()
                // Only the width class is used, passed to the screen to choose its layout.
                val windowSizeClass = calculateWindowSizeClass(activity)
                val groupState by groupViewModel.group.collectAsStateWithLifecycle()
                val topicState by topicDetailViewModel.topicDetailState.collectAsStateWithLifecycle()
                val uploadProgress by responseUploadViewModel.uploadProgress.collectAsStateWithLifecycle()

                // The constant key starts this collector once, and it is cancelled when the
                // composition leaves.
                LaunchedEffect(true) {
                    contextualCameraViewModel.recordClicks.collect {
                        // Read when the click arrives, not when composed; if the topic has not
                        // loaded, isLocked is null and the else branch opens the recorder with the
                        // GLOBAL entry point.
                        val isLocked = topicDetailViewModel.topicDetailState.value()?.topic?.isLocked

                        if (isLocked == true) {
                            ConfirmationDialog.newInstance(
                                getString(R.string.view_only_helper_text), getString(R.string.topic_view_only_desc),
                                getString(R.string.got_it), getString(R.string.cancel)
                            ).show(childFragmentManager, null)
                        } else {
                            contextualCameraViewModel.launchRecorder(buildRecorderEntryPoint())
                        }
                    }
                }

                // Runs on every recomposition but only writes when the group state is Success.
                updateAdminState(groupState)
                // Third argument example: an admin who opened a new topic whose responses loaded
                // as an empty list gets true; while responses are still loading, invoke() gives
                // null and the flag is false.
                TopicDetailScreen(
                    topicState,
                    groupState()?.userGrid?.role?.isAdmin() == true,
                    groupState()?.userGrid?.role?.isAdmin() == true && navArgs.isNewTopic &&
                        topicState()?.responses?.invoke()?.isEmpty() == true,
                    windowSizeClass.widthSizeClass,
                    {
                        // Retry reloads both sources, since the screen needs the topic and the
                        // group.
                        topicDetailViewModel.refreshTopic(navArgs.groupId, navArgs.topicId)
                        groupViewModel.retry()
                    },
                    { topicDetailViewModel.dismissMessage(navArgs.topicId) },
                    {
                        /**
                         * go back to topic list or group
                         */
                        navigateBackFromTopic()
                    },
                    { shareTopicText() },
                    { shareTopic() },
                    { showOptionsDialog() },
                    { openTranscriptsScreen() },
                    { v -> requireContext().openUrl(v) },
                    { v -> openResponseReport(v) }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts here, and the composition above observes the resulting state flows.
        topicDetailViewModel.loadTopic(navArgs.groupId, navArgs.topicId)
        groupViewModel.loadGroup(navArgs.groupId)

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        registerBackPressedCallback()

        topicEditContract =
            registerForActivityResult(TopicCreationActivity.TopicEdit.Contract()) {
                topicDetailViewModel.refreshTopic(navArgs.groupId, navArgs.topicId)
            }
    }

    private fun registerBackPressedCallback() {
        // Enabled from the start, so every system back press while the view exists goes through
        // navigateBackFromTopic instead of the default pop.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBackFromTopic()
            }
        }.also {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, it)
        }
    }

    /**
     * A loaded topic gives a recorder tied to its grid and topic, using the route's capture mode;
     * otherwise it falls back to GLOBAL.
     */
    private fun buildRecorderEntryPoint(): RecorderEntryPoint {
        val currentTopic = topicDetailViewModel.topicDetailState.value()?.topic
        return if (currentTopic != null) {
            RecorderEntryPoint.TOPIC_AWARE(
                currentTopic.gridId,
                currentTopic.toTopic(),
                navArgs.mediaCaptureMode
            )
        } else {
            RecorderEntryPoint.GLOBAL
        }
    }

    private fun handleTopicDialogResult(result: TopicOptionsDialog.Result?) {
        // A null result or any other value is ignored.
        when(result) {
            TopicOptionsDialog.Result.EDIT_TOPIC -> {
                launchTopicEdit()
            }
            TopicOptionsDialog.Result.GROUP_LEADS -> {
                showGroupLeadsDialog()
            }
            TopicOptionsDialog.Result.REPORT_TOPIC -> {
                openReportTopic()
            }
            TopicOptionsDialog.Result.DELETE_TOPIC -> {
                showDeleteTopicConfirmation()
            }
            else -> Unit
        }
    }

    /**
     * Checks run in order: search and my-topics destinations just pop; from-home jumps to home;
     * otherwise it pops to the matching group or navigates to that group.
     */
    private fun navigateBackFromTopic() {
        val navController = findNavController()
        val currentDestinationId = navController.currentBackStackEntry?.destination?.id
        if (currentDestinationId == R.id.searchTopicDetailFragment ||
            currentDestinationId == R.id.myTopicsTopicDetailFragment
        ) {
            navController.popBackStack()
        } else if (navArgs.fromHome) {
            // popUpTo the home graph inclusive clears the home stack before homeFragment is opened
            // again.
            val tabNavOptions = NavOptions.Builder().setPopUpTo(R.id.homeNavGraph, true).build()
            navController.navigate(R.id.homeFragment, null, tabNavOptions)
        } else {
            val selectedGroupID = navArgs.groupId
            // Null when the entry has no arguments; Bundle.getLong yields 0 when the "group" key
            // is missing.
            val backStackGroupID = navController.currentBackStackEntry?.arguments?.getLong("group")
            // Popping only when the current group matches the topic's group; e.g. group 5 shown
            // and topic from group 5 pops, while group 7 falls through to a fresh navigation.
            if (currentDestinationId == R.id.groupFragment && backStackGroupID != null && backStackGroupID == selectedGroupID) {
                navController.popBackStack()
            } else {
                val directions = NavGraphDirections.actionGlobalGroup(
                    selectedGroupID,
                    0L,
                    0L,
                    null,
                    false,
                    false,
                    true
                )

                // navigate back to groups
                (navController.graph.findNode(R.id.groupNavGraph) as NavGraph).setStartDestination(R.id.groupFragment)
                // The group graph's start destination was set to groupFragment just before this
                // navigation.
                navController.navigate(directions)
            }
        }
    }

    private fun showDeleteTopicConfirmation() {
        // Confirm deletes through the view model; cancel only dismisses the dialog.
        ConfirmationDialog.newInstance(
            getString(R.string.are_you_sure),
            getString(R.string.delete_topic_confirmation),
            getString(R.string.delete),
            getString(R.string.cancel),
            true, true
        ).apply {
            setOnConfirmClick {
                topicDetailViewModel.deleteTopic()
            }
            setOnCancelClick {
                dismiss()
            }
        }.show(childFragmentManager, null)
    }

    private fun launchTopicEdit() {
        // The topic is null if not yet loaded; when the edit activity returns, the result callback
        // registered in onViewCreated refreshes the topic.
        topicEditContract.launch(
            TopicCreationActivity.TopicEdit.CreationParams(
                navArgs.groupId,
                topicDetailViewModel.topicDetailState.value()?.topic?.toTopic()
            )
        )
    }

    private fun showGroupLeadsDialog() {
        // Nothing opens if the group has not loaded or has no users list.
        groupViewModel.group.value()?.let {
            val leads = it.users
            if (leads != null) {
                findNavController().navigateToDialog(
                    GroupLeadsDialogFragment::class,
                    GroupLeadsDialogFragment.createArguments(leads)
                )
            }
        }
    }

    private fun openReportTopic() {
        // Returns without navigating unless both the topic and the group owner's display name are
        // available.
        val currentTopic = topicDetailViewModel.topicDetailState.value()?.topic ?: return
        val owner = groupViewModel.group.value()?.owner

        val personOrganizationName = owner?.displayName ?: return
        findNavController().navigate(
            ReportGraphDirections.actionGlobalReport(
                currentTopic.gridId,
                personOrganizationName,
                currentTopic.id,
                0L,
                ReportItemType.TOPIC
            )
        )
    }

    /**
     * Despite its name, this opens the response destination, passing the route's capture mode and
     * from-home flag along with the ids.
     */
    private fun openResponseReport(response: ResponseV5) {
        val topic = topicDetailViewModel.topicDetailState.value()?.topic ?: return
        val directions = TopicDetailComposeFragmentDirections.actionToResponse(
            navArgs.groupId,
            topic.id,
            response.id,
            navArgs.mediaCaptureMode,
            navArgs.fromHome
        )
        findNavController().safeNavigate(directions)
    }

    private fun openTranscriptsScreen() {
        // Needs both topic and group, because the group supplies the transcripts-enabled flag.
        val topic = topicDetailViewModel.topicDetailState.value()?.topic ?: return
        val group = groupViewModel.group.value() ?: return
        findNavController().navigate(
            R.id.transcriptsFragment,
            TranscriptsFragmentArgs(
                topic.toTranscriptTopic(),
                group.transcriptsEnabled
            ).toBundle()
        )
    }

    private fun shareTopicText() {
        // Unlike the other actions, this still navigates without a topic, sharing empty title and
        // text; the tracking event is sent first.
        val topic = topicDetailViewModel.topicDetailState.value()?.topic
        eventTracker.trackShareTopicText()
        findNavController().navigate(
            NavGraphDirections.actionGlobalShareText(
                topic?.title.orEmpty(),
                topic?.text.orEmpty()
            )
        )
    }

    /**
     * Loading or failed group states leave the coach-mark admin flag at its previous value.
     */
    private fun updateAdminState(resource: Async<GroupEntity>) {
        if (resource is Success) {
            coachMarkViewModel.setIsGroupAdmin(resource.invoke().userGrid?.role?.isAdmin() == true)
        }
    }

    private fun showOptionsDialog() {
        val topic = topicDetailViewModel.topicDetailState.value()?.topic ?: return
        findNavController().navigateToDialog(TopicOptionsDialog::class, TopicOptionsDialog.createArguments(topic))
        // The dialog's choice comes back under this key for this destination and is handled by
        // handleTopicDialogResult.
        observeNavigationResult("TOPIC_OPTIONS_RESULT_KEY", R.id.topicDetailComposeFragment, ::handleTopicDialogResult)
    }

    private fun shareTopic() {
        // Sharing needs the topic, the group and its owner; if any is missing it returns silently.
        val currentTopicEntity = topicDetailViewModel.topicDetailState.value()?.topic ?: return
        val group = groupViewModel.group.value() ?: return
        val owner = group.owner ?: return
        val item = SharableItem(
            shareItemMode = ShareItemMode.TOPIC,
            groupName = group.name,
            imageUrl = group.imageUrl.imageUrl,
            topicTitle = currentTopicEntity.title,
            topicText = currentTopicEntity.toShareText(),
            groupOwner = owner
        )
        findNavController().navigate(TopicDetailComposeFragmentDirections.actionToShare(item))
    }
}
