/*
 * Shows one selected response in a playable header list and the other replies as thumbnails, and
 * routes the actions of its bottom sheets. onCreate wires the header adapter to the view model's
 * captions and speed streams, then seeds the view model from the navigation args. Each rendered
 * state pushes topic and group flags into the header adapter and rebuilds the replies sheet and
 * thumbnails. Sheets live in the child fragment manager under fixed tags. Their callbacks pop the
 * current sheet and hand the work to the replies sheet or the view model. Leaving posts the last
 * visible response as a fragment result and navigates to the topic.
 */
package com.zenbelor.core.consumption.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenbelor.core.R
import com.zenbelor.core.consumption.view.PlaybackSettingBottomSheet
import com.zenbelor.core.consumption.view.RepliesBottomSheet
import com.zenbelor.core.consumption.view.ResponseBottomSheet
import com.zenbelor.core.consumption.view.recycler.adapters.ResponseAdapter2
import com.zenbelor.core.consumption.view.recycler.adapters.ResponseHeaderAdapter
import com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel
import com.zenbelor.core.extension.dismissDialogFragmentByTag
import com.zenbelor.core.extension.doWhenCloseToBottom
import com.zenbelor.core.extension.getTypedValueOrNull
import com.zenbelor.core.extension.hasParent
import com.zenbelor.core.extension.observeNonNull
import com.zenbelor.core.feed.PlaybackSettingsState
import com.zenbelor.core.feed.VideoPlaybackState
import com.zenbelor.model.ResponseV5
import com.zenbelor.model.Topic
import com.google.android.exoplayer2.upstream.DataSource
import javax.inject.Inject
import kotlinx.android.synthetic.main.f_response_detail.*
import app.recording.state.SelectedResponseState

class ResponseDetailFragment :
    ParentFragment<ResponseDetailViewModel, SelectedResponseState>(R.layout.f_response_detail),
    RepliesBottomSheet.Listener,
    ResponseBottomSheet.ResponseActionListener,
    PlaybackSettingBottomSheet.PlaybackSpeedListener {

    @Inject
    lateinit var exoPlayerDataSource: DataSource.Factory

    /**
     * Scoped to the activity, so this state outlives the fragment and is shared with any other
     * fragment in the same activity that asks for it the same way.
     */
    override val viewModel by activityViewModels<ResponseDetailViewModel> { viewModelFactory }

    private val responseThumbnailAdapter by lazy {
        ResponseAdapter2(viewModel::onResponseSelected)
    }

    /**
     * Built on first access, which is the captions observer in onCreate, before initializeFromArgs
     * runs. If the state has no value yet, likes, views and titles start as false. renderViewState
     * later sets all of them again from the real topic.
     */
    private val responseHeaderAdapter by lazy {
        val topic = viewModel.viewState.getTypedValueOrNull()?.topic

        ResponseHeaderAdapter(
            onLikeClicked = viewModel::onLikeClicked,
            getLikeState = viewModel::getLikeState,
            showLikes = topic?.allowLikes ?: false,
            showViews = topic?.allowViews ?: false,
            onViewTimestampRequested = viewModel::onVideoStarted,
            showTitles = topic?.allowTitles ?: false,
            initialSpeed = viewModel.playbackSpeed.value
                ?: PlaybackSettingsState.PlaybackSpeed.NORMAL,
            onCaptionsClicked = viewModel::onCaptionsClicked,
            onResponseSettingsClicked = ::onResponseSettingsClicked,
            onVideoReady = ::onVideoReady,
            exoPlayerDataSource = exoPlayerDataSource,
        )
    }

    private val args by navArgs<ResponseDetailFragmentArgs>()

    /**
     * Returns without effect when there is no state yet. Otherwise both state variants carry a
     * response, which becomes the last visible response. It is posted under "RESPONSE_RESULT"
     * before navigating, so the topic screen can read it.
     */
    private fun openTopicResponses() {
        val viewState = viewModel.viewState.getTypedValueOrNull() ?: return

        val lastVisibleResponse = when (viewState) {
            is SelectedResponseState.ResponsesSelectedState -> viewState.response
            is SelectedResponseState.SelectedResponseOnlyState -> viewState.response
        }

        setFragmentResult(
            "RESPONSE_RESULT",
            bundleOf("ARGUMENT_LAST_VISIBLE_RESPONSE" to lastVisibleResponse),
        )

        findNavController().navigate(
            ResponseDetailFragmentDirections.actionToTopicFragment(
                viewState.id,
                viewState.topic.id,
                viewModel.userData,
                viewState.topics.toTypedArray(),
            )
        )
    }

    private fun showRepliesSheet(
        response: ResponseV5,
        replies: List<ResponseV5>,
        topic: Topic,
        groupId: Long,
        topics: List<Topic>,
    ) {
        // A missing student is sent as id 0 rather than null.
        val sheet = RepliesBottomSheet.newInstance(
            viewModel.student?.id ?: 0,
            viewModel.userData,
            response,
            topic,
            groupId,
            topics,
            true,
        )

        // Replacing the container keeps at most one replies sheet, so a new state swaps the sheet
        // instead of stacking another.
        childFragmentManager.beginTransaction()
            .replace(R.id.repliesSheetContainer, sheet, "REPLIES_BOTTOM_SHEET")
            .commit()

        // Resets the header to the selected response at timestamp 0 and paused, so switching
        // responses never carries over the previous position.
        responseHeaderAdapter.submitPlaybackState(
            VideoPlaybackState(
                currentTimestamp = 0,
                playing = false,
                response = response,
            )
        )

        // The shown response is left out of its own thumbnails. For example, replies with ids [1,
        // 2, 3] and a response with id 2 give thumbnails [1, 3].
        responseThumbnailAdapter.submitResponses(replies.filter { it.id != response.id })
    }

    /**
     * Uses the current topic and group, and does nothing when no state exists yet.
     */
    private fun onResponseSettingsClicked(response: ResponseV5) {
        val viewState = viewModel.viewState.getTypedValueOrNull() ?: return
        val sheet = ResponseBottomSheet.newInstance(
            viewState.topic,
            viewState.group,
            response,
            viewModel.student?.id,
        )

        childFragmentManager.commit {
            replaceFragment(R.id.bottomSheetContainer, sheet, "RESPONSE_BOTTOM_SHEET")
        }
    }

    private fun setupRecyclerViews() {
        responseHeaderRecyclerView.adapter = responseHeaderAdapter
        responseHeaderRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun updatePlaybackSpeed(speed: PlaybackSettingsState.PlaybackSpeed) {
        responseHeaderAdapter.setPlaybackSpeed(speed = speed)
    }

    override fun applyWindowInsets(currentWindowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Collects the insets of every type in the mask at once.
        val mask = WindowInsetsCompat.Type.c() or WindowInsetsCompat.Type.d() or WindowInsetsCompat.Type.a()
        val insets = currentWindowInsets.getInsets(mask)
        // Only vertical padding is applied, and the left and right sides are forced to 0.
        responseDetailRoot.updatePadding(
            left = 0,
            right = 0,
            top = insets.top,
            bottom = insets.bottom,
        )
        // Returns the insets reduced by what was applied here, so child views do not pad for the
        // same space again.
        return currentWindowInsets.inset(insets)
    }

    override fun onBackPressed() {
        // Without an open response sheet, going back returns to the topic
        if (childFragmentManager.findFragmentByTag("RESPONSE_BOTTOM_SHEET") == null) {
            openTopicResponses()
        } else {
            childFragmentManager.popBackStackImmediate()
        }
    }

    /**
     * Deleting a parent response leaves this screen, because the response it shows is no longer
     * valid.
     */
    override fun onResponseDeleteRequested(parentResponse: ResponseV5) {
        openTopicResponses()
    }

    override fun onSpeedSelected(playbackSpeed: PlaybackSettingsState.PlaybackSpeed) {
        viewModel.setPlaybackSpeed(playbackSpeed)
    }

    override fun onResponseDeleted(response: ResponseV5) {
        // The open sheet is popped first, so the follow-up calls see the child manager without it.
        childFragmentManager.popBackStackImmediate()
        // Replies are handed to the replies sheet, if one is attached. Top-level responses go
        // through the view model, and the steps inside the callback run only after the deletion
        // request completes.
        if (response.hasParent()) {
            (childFragmentManager.findFragmentByTag("REPLIES_BOTTOM_SHEET") as? RepliesBottomSheet)?.onResponseDeleted(
                response
            )
        } else {
            viewModel.requestDeleteResponse(response) {
                dismissDialogFragmentByTag(
                    childFragmentManager,
                    "COMMENT_DELETION_DIALOG",
                )
                // Reuses the back logic: which branch runs depends on whether a response sheet is
                // still registered under its tag.
                onBackPressed()
                Toast.makeText(requireContext(), R.string.response_deleted, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Every child sheet shares one container, so showing a sheet replaces any sheet already there.
     */
    override fun showChildSheet(fragment: Fragment, tag: String) {
        childFragmentManager.commit {
            replaceFragment(R.id.bottomSheetContainer, fragment, tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed in onCreate with the fragment as owner, so updates reach the adapter even
        // while no view exists.
        viewModel.autoPlayEnabled.observeNonNull(this, responseHeaderAdapter::updateCaptions)
        viewModel.playbackSpeed.observeNonNull(this, ::updatePlaybackSpeed)

        viewModel.initializeFromArgs(args)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy rather than onDestroyView, because the lazy adapter lives as long
        // as the fragment.
        responseHeaderAdapter.releaseHolders()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerViews()

        backButton.setOnClickListener { openTopicResponses() }

        // The ?. skips this setup when the layout has no thumbnail list.
        responseThumbnailRecyclerView?.apply {
            adapter = responseThumbnailAdapter
            layoutManager = LinearLayoutManager(context)

            // Load further responses when the list nears its end
            doWhenCloseToBottom {
                viewModel.observeResponses()
            }
        }
    }

    /**
     * Passed to the header adapter as its video-ready callback, and it takes no action on the
     * height.
     */
    fun onVideoReady(videoHeight: Int) {}

    override fun onCaptionsRequested() {
        childFragmentManager.apply {
            // The sheet that raised the request is popped before the playback settings sheet is
            // shown, which passes in the current speed, possibly null.
            popBackStackImmediate()
            commit {
                replaceFragment(
                    R.id.bottomSheetContainer,
                    PlaybackSettingBottomSheet.newInstance(viewModel.playbackSpeed.value),
                    "PLAYBACK_SETTING_BOTTOM_SHEET",
                )
            }
        }
    }

    /**
     * Hiding a top-level response only closes the sheet. Only replies are forwarded to the replies
     * sheet.
     */
    override fun onResponseHidden(response: ResponseV5) {
        childFragmentManager.popBackStackImmediate()
        if (response.hasParent()) {
            (childFragmentManager.findFragmentByTag("REPLIES_BOTTOM_SHEET") as? RepliesBottomSheet)?.onResponseHidden(
                response
            )
        }
    }

    /**
     * Both state variants rebuild the replies sheet. The selected-only variant passes an empty
     * list, so the thumbnail list ends up empty.
     */
    override fun renderViewState(viewState: SelectedResponseState) {
        responseHeaderAdapter.setTranscriptEnabled(viewState.group.transcriptsEnabled)
        responseHeaderAdapter.setShowLikes(viewState.topic.allowLikes)
        responseHeaderAdapter.setShowViews(viewState.topic.allowViews)
        responseHeaderAdapter.setShowTitles(viewState.topic.allowTitles)

        when (viewState) {
            is SelectedResponseState.ResponsesSelectedState -> showRepliesSheet(
                viewState.response,
                viewState.responses,
                viewState.topic,
                viewState.id,
                viewState.topics,
            )
            is SelectedResponseState.SelectedResponseOnlyState -> showRepliesSheet(
                viewState.response,
                emptyList(),
                viewState.topic,
                viewState.id,
                viewState.topics,
            )
        }
    }
}
