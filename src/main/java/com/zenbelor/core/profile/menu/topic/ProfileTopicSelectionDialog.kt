/*
 * Shows a bottom-sheet dialog where the user picks, changes or removes the topic of a profile
 * video, and passes the choice back to the previous screen under SELECTED_TOPIC_KEY. onCreateView
 * builds a Compose view that shows a spinner while the profile view model's allTopics is Loading
 * and the topic picker otherwise. onViewCreated subscribes to allTopics, so a failed load closes
 * the dialog with a toast. Picking a topic is reported at once when the navigation args hold no
 * topic, and only after a move confirmation when they do. Removing a topic asks for confirmation
 * and then reports null.
 */
package com.zenbelor.core.profile.menu.topic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.zenbelor.core.StringResources
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.databinding.ComposeSubmissionBinding
import com.zenbelor.core.extension.asHtmlSpanned
import com.zenbelor.core.extension.setPreviousResult
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.recorder.components.submission.selection.TopicSelectionViewModel
import com.zenbelor.core.recorder.navigation.RecorderEntryPoint
import com.zenbelor.core.view.ConfirmationDialog
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Loading
import com.zenbelor.model.async.Success
import com.zenbelor.model.topic.Topic
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.TopicSelectionViewContainer
import android.app.Dialog

class ProfileTopicSelectionDialog : ProfileTopicBaseDialog() {
    private val navArgs: ProfileTopicSelectionDialogArgs by navArgs()
    private val profileViewModel: ProfileTopicSelectionViewModel by viewModels()
    private val topicSelectionViewModel: TopicSelectionViewModel by viewModels()

    private var binding: ComposeSubmissionBinding by viewLifecycleProperty()
    /**
     * Starts true and becomes false after the user confirms a removal; while false,
     * confirmTopicDeletion clears the selection without showing a dialog.
     */
    private var confirmDeletion = true

    @Inject
    lateinit var zenbelorAnalytics: ZenbelorAnalytics

    /**
     * Receives the items of each successful allTopics load from subscribeToTopicListUpdate.
     */
    private val topicListFlow = MutableStateFlow(emptyList<Topic>())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets up the profile view model from the recorder context in the navigation args, before
        // any view reads its state.
        profileViewModel.initialize(navArgs.recorderContext)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The entry point is topic-aware only when both conditions hold; a topic passed without a
        // topic context still gives GLOBAL.
        val entryPoint = if (navArgs.recorderContext.hasTopicContext() && navArgs.topic != null) {
            RecorderEntryPoint.TOPIC_AWARE(navArgs.topic!!.gridId, navArgs.topic!!)
        } else { RecorderEntryPoint.GLOBAL }

        topicSelectionViewModel.initialize(
            entryPoint
        )

        binding = ComposeSubmissionBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Lets the bottom sheet share scroll events with the scrollable Compose content inside
            // it.
            ViewCompat.setNestedScrollingEnabled(this, true)
            setContent {
                val profileTopicState = profileViewModel.state.collectAsStateWithLifecycle()
                val topicSelectionState = topicSelectionViewModel.selection.collectAsStateWithLifecycle()
                // Ties disposal of the composition to the view lifecycle rather than the fragment,
                // so it is torn down together with the inflated binding.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

                // The two AnimatedVisibility blocks test opposite conditions on allTopics, so
                // exactly one is visible at a time: the picker for any non-Loading value, the
                // spinner while Loading.
                AnimatedVisibility(
                    visible = profileTopicState.value.allTopics !is Loading,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // This call sits directly in composable content, so it runs each time this
                    // block composes, not once per opening.
                    zenbelorAnalytics.trackEvent("topic_selector_opened_for_profile_video")
                    TopicSelectionViewContainer(
                        viewModel = topicSelectionViewModel,
                        onClose = { dismiss() },
                        onContinue = { _, topic ->
                            zenbelorAnalytics.trackEvent("profile_video_posted_to_topic")
                            confirmTopicSelected(topic)
                        },
                        onShouldConfirmTopicDeletion = { topicToDelete ->
                            confirmTopicDeletion(topicToDelete)
                        },
                        zenbelorAnalytics = zenbelorAnalytics
                    )
                }

                AnimatedVisibility(
                    visible = profileTopicState.value.allTopics is Loading,
                    enter = fadeIn(),
                    exit = fadeOut(),
                    content = {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(400.dp)
                                .background(Color.Transparent),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToTopicListUpdate()
        profileViewModel.initialize(navArgs.recorderContext)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    private fun confirmTopicSelected(topic: Topic) {
        // With no topic in the args the pick is returned at once; with one, the user must confirm
        // moving from that topic's title to the new one.
        if (navArgs.topic == null) {
            setPreviousResult(this, SELECTED_TOPIC_KEY, topic)
            dismiss()
        } else {
            val title = getString(StringResources.move_to_another_topic)
            val htmlFormattedMessage = getString(StringResources.profile_move_to_topic_message, navArgs.topic?.title, topic.title).asHtmlSpanned()
            val positiveText = getString(StringResources.move)
            val negativeText = getString(StringResources.cancel)

            val confirmationDialog = ConfirmationDialog.factory.create(title, htmlFormattedMessage, positiveText, negativeText, false)
            confirmationDialog.setOnConfirmListener {
                // Confirming returns the new topic and closes this picker as well; cancelling
                // closes only the confirmation dialog, so the picker stays open for another
                // choice.
                setPreviousResult(confirmationDialog, SELECTED_TOPIC_KEY, topic)
                dismiss()
            }

            confirmationDialog.setOnCancelListener { confirmationDialog.dismiss() }
            confirmationDialog.show(childFragmentManager, SELECTED_TOPIC_KEY_DELETION_DIALOG)
        }
    }

    private fun confirmTopicDeletion(topicName: String) {
        // After one confirmed removal, later removal requests skip the dialog and only clear the
        // selection.
        if (!confirmDeletion) {
            topicSelectionViewModel.selectTopic(null)
            return
        } else {
            val title = getString(StringResources.are_you_sure)
            val htmlFormattedMessage = getString(StringResources.profile_remove_topic_message, topicName).asHtmlSpanned()
            val positiveText = getString(StringResources.remove)
            val negativeText = getString(StringResources.cancel)

            val confirmationDialog = ConfirmationDialog.factory.create(title, htmlFormattedMessage, positiveText, negativeText, false)
            confirmationDialog.setOnConfirmListener {
                confirmDeletion = false
                topicSelectionViewModel.selectTopic(null)
                // Returns null under the same key that a chosen topic uses, so the previous screen
                // reads the removal from the same slot.
                setPreviousResult(confirmationDialog, SELECTED_TOPIC_KEY, null)
                dismiss()
            }

            confirmationDialog.setOnCancelListener { confirmationDialog.dismiss() }
            confirmationDialog.show(childFragmentManager, SELECTED_TOPIC_KEY_DELETION_DIALOG)
        }
    }

    /**
     * Reacts only to changes in allTopics: Success stores the items, Fail shows a long toast and
     * closes the dialog, and Loading or any other state is ignored.
     */
    private fun subscribeToTopicListUpdate(): Job = profileViewModel.subscribe(this, ProfileTopicSelectionState::allTopics) {
        when (it) {
            is Success -> topicListFlow.value = it().items
            is Fail -> {
                Toast.makeText(requireContext(), StringResources.error_loading_topics, Toast.LENGTH_LONG).show()
                dismiss()
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Result key that confirmTopicSelected and confirmTopicDeletion both write to.
         */
        const val SELECTED_TOPIC_KEY = "SELECTED_TOPIC_KEY"
        /**
         * Fragment tag used for both the move and the removal confirmation dialogs in the child
         * fragment manager.
         */
        const val SELECTED_TOPIC_KEY_DELETION_DIALOG = "SELECTED_TOPIC_KEY_DELETION_DIALOG"
    }
}
