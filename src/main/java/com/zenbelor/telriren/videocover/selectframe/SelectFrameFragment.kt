/*
 * Plays a list of video segments in a TextureView, shows them as a scrollable segment timeline,
 * and lets the user confirm a frame together with a crop. The segments come from the fragment
 * arguments and seed a view model scoped to the activity, whose view state drives the timeline and
 * dialogs. A player wrapper is created in onStart and dropped in onStop, and the playhead is
 * carried across that gap. On confirm, the player's segment index, in-segment position and the
 * crop parameters are packed into a FrameSelection. View model events are forwarded to the nearest
 * parent fragment or activity that implements FrameSelectionCallbacks.
 */
package com.zenbelor.telriren.videocover.selectframe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import callbacks.FrameSelectionCallbacks
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.telriren.playback.PlaybackDimens
import com.zenbelor.camera.telriren.playback.integration.BasePlaybackFragment
import com.zenbelor.camera.telriren.playback.ui.PlayPauseButton
import com.zenbelor.camera.ui.extensions.announceWithDelay
import com.zenbelor.camera.ui.extensions.hide
import com.zenbelor.camera.ui.recyclers.SimpleDividerItemDecoration
import com.zenbelor.camera.ui.segmentviewer.nextgen.internal.NextGenSegmentAdapterImpl
import com.zenbelor.camera.ui.segmentviewer.nextgen.internal.NextGenSegmentRecyclerView
import com.zenbelor.camera.ui.segmentviewer.nextgen.internal.NextGenSegmentViewerLayoutManager
import databinding.SelectFrameBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import player.Playback
import scrolling.NextGenFlingListener
import scrolling.NextGenOnScrollListener
import segmentadapter.SegmentAdapter
import text.AccessibilityText
import timeline.TimelineCallback
import videocoverres.Dimens
import videocoverres.Strings

@Suppress("TooManyFunctions")
internal class SelectFrameFragment :
    BasePlaybackFragment(),
    TimelineCallback,
    Playback.VideoPlaybackCallback {
    lateinit var binding: SelectFrameBinding
    private lateinit var selectFrameViewModel: SelectFrameViewModel
    private lateinit var nextGenOnScrollListener: NextGenOnScrollListener
    /**
     * Playhead saved in onStop so the next onStart resumes there; null means start from 0 ms.
     */
    private var pendingPlaybackTime: Long? = null
    /**
     * Running sum of horizontal scroll deltas, clamped so it never drops below zero: at 10 with dx
     * of -25 it becomes 0, not -15.
     */
    private var scrollOffset: Int = 0

    /**
     * Read once on first access; missing arguments or a missing key give an empty list rather than
     * a crash.
     */
    private val videoSegmentList: List<VideoSegment> by lazy {
        arguments?.getParcelableArrayList<VideoSegment>(ARG_VIDEO_SEGMENT_LIST)?.toList().orEmpty()
    }
    private val cancelButton: ImageButton by lazy { binding.cancelButton }
    private val playPauseButton: PlayPauseButton by lazy { binding.playbackControls.playPauseButton }
    private val playPauseButtonBackground: View by lazy { binding.playbackControls.playPauseButtonBackground }
    private val frameCropView: AdjustableCropView by lazy { binding.frameCropView }
    private val segmentsRecyclerView: NextGenSegmentRecyclerView by lazy { binding.playbackControls.segmentsRecyclerView }
    private val finishButton: ImageButton by lazy { binding.confirmButton }
    private val videoView: TextureView by lazy { binding.videoView }
    private val videoCardView: CardView by lazy { binding.videoCardView }
    private val nextGenSegmentViewerLayoutManager by lazy {
        segmentsRecyclerView.layoutManager as NextGenSegmentViewerLayoutManager
    }

    /**
     * Built on first access, which also starts collecting seek events in lifecycleScope for the
     * fragment's lifetime. Each event is consumed, the player seeks to its millisecond position,
     * and the adapter playhead is re-synced. While no player exists (after onStop), the seek and
     * the sync both do nothing.
     */
    private val segmentAdapter: SegmentAdapter by lazy {
        NextGenSegmentAdapterImpl(lifecycleScope, playbackSession.basicAssetRenderer.frameProvider, {}, true).apply {
            seekEventsFlow
                .onEach { event ->
                    event.consume()
                    val seekPosition = event.getPositionMs()
                    playerWrapper?.seekTo(seekPosition)
                    syncPlaybackPosition()
                }
                .launchIn(lifecycleScope)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout =
        SelectFrameBinding.inflate(inflater, container, false).also { binding = it }.root

    /**
     * The view model is refreshed before a fresh player is prepared with the current segments,
     * starting at the saved playhead or 0.
     */
    override fun onStart() {
        super.onStart()
        selectFrameViewModel.refresh()
        val playbackTime = pendingPlaybackTime ?: 0L
        pendingPlaybackTime = null
        // The fragment is passed as both callback arguments, since it implements both callback
        // interfaces.
        playerWrapper = Playback(
            this,
            this,
            getVideoPlayer().apply { setVideoView(videoView) }
        )
        val viewState = selectFrameViewModel.viewState.currentState()
        playerWrapper?.let { wrapper ->
            wrapper.prepare(requireContext(), viewState.segments, viewState.segments, playbackTime)
            syncPlaybackPosition()
        }
        pendingPlaybackTime = null
    }

    /**
     * The playhead must be read before pausing and before the reference is cleared, or the next
     * onStart would restart at 0.
     */
    override fun onStop() {
        super.onStop()
        playerWrapper?.let { wrapper ->
            pendingPlaybackTime = wrapper.getPlayheadMs()
            wrapper.pause()
        }
        playerWrapper = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the owner is the activity, the factory's segments only matter the first time;
        // later instances get the existing view model.
        selectFrameViewModel = ViewModelProvider(
            requireActivity(),
            SelectFrameViewModel.Factory(videoSegmentList, playbackSession)
        ).get(SelectFrameViewModel::class.java)

        segmentsRecyclerView.apply {
            // This first touch of segmentAdapter creates it and starts the seek-event collection.
            adapter = segmentAdapter as RecyclerView.Adapter<*>
            addItemDecoration(
                SimpleDividerItemDecoration(
                    0,
                    resources.getDimensionPixelOffset(Dimens.segmentDividerWidth)
                )
            )
            addItemDecoration(
                SimpleDividerItemDecoration(
                    0,
                    resources.getDimensionPixelOffset(PlaybackDimens.segmentSpacingStart),
                    resources.getDimensionPixelOffset(PlaybackDimens.segmentSpacingEnd)
                ) { 0 }
            )
            nextGenOnScrollListener = NextGenOnScrollListener(nextGenSegmentViewerLayoutManager) { }
            onFlingListener = NextGenFlingListener(this)
            addOnScrollListener(nextGenOnScrollListener)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only dx is tracked; dy is ignored because only horizontal scroll is summed.
                    scrollOffset = (scrollOffset + dx).coerceAtLeast(0)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = Unit
            })
        }

        playPauseButton.hide()
        playPauseButtonBackground.hide()
        subscribeViewState()
        handleEvents()
        view.announceWithDelay(Strings.screenAnnouncement, 100L)
        cancelButton.setOnClickListener { selectFrameViewModel.onCancelClicked() }
        // The selection is built at click time, so it reflects wherever the player and crop view
        // are at that moment.
        finishButton.setOnClickListener { selectFrameViewModel.onConfirmClicked(buildFrameSelection()) }
    }

    override fun onCropViewReset() {
        frameCropView.resetCrop()
    }

    // Without a previous segment, replays the segment the player is currently on.
    override fun onSegmentSelected(
        segmentIndex: Int,
        playbackPosition: Int,
        prevSegment: VideoSegment?
    ) {
        playerWrapper?.takeIf { prevSegment == null }?.let { wrapper ->
            selectFrameViewModel.viewState.currentState().segments.getOrNull(wrapper.getSegmentIndex())?.let {
                wrapper.playSegment(segmentIndex, playbackPosition, it, videoCardView)
            }
        }
    }

    /**
     * Position and index updates from the player are ignored; the adapter playhead is only updated
     * in onStart and after seeks.
     */
    override fun onPositionChanged(position: Int) = Unit

    override fun onSegmentIndexChanged(segmentIndex: Int) = Unit

    // Looks through the parent fragments first, then the activity.
    @Suppress("UseCheckOrError")
    private fun findFrameSelectionCallbacks(): FrameSelectionCallbacks =
        generateSequence(parentFragment as Any?) { (it as? Fragment)?.parentFragment }
            .plus(activity)
            .firstNotNullOfOrNull { it as? FrameSelectionCallbacks }
            ?: throw IllegalStateException("The parent fragment or activity must be a ${FrameSelectionCallbacks::class.simpleName}")

    private fun subscribeViewState() {
        // Alert changes open or close dialogs; segment changes replace the adapter contents.
        selectFrameViewModel.viewState.observeIn(lifecycleScope, SelectFrameViewState::alert) { alert ->
            showAlert(alert)
        }
        selectFrameViewModel.viewState.observeIn(lifecycleScope, SelectFrameViewState::segments) { segments ->
            segmentAdapter.setSegments(
                segments.map { it to null },
                null
            )
        }
    }

    /**
     * A null alert dismisses any open dialog, so clearing the alert in state is how a dialog
     * closes.
     */
    private fun showAlert(alertState: SelectFrameAlertState?) {
        when (alertState) {
            is SelectFrameAlertState.NoSegmentsExistAlert -> showAcknowledgmentDialog(
                Strings.errorTitle,
                selectFrameViewModel::onAcknowledgeFatalError
            )

            is SelectFrameAlertState.FrameSelectionFailedAlert -> showFrameSelectionError()
            null -> dismissDialogs()
        }
    }

    /**
     * Title, message and button text are all resolved through AccessibilityText with this
     * fragment. The button acknowledges the error the same way the no-segments dialog does.
     */
    private fun showFrameSelectionError() {
        val string = AccessibilityText
        showErrorDialog(
            title = string.format(this, Strings.errorTitle),
            message = string.format(this, Strings.errorMessage),
            positiveButtonText = string.format(this, Strings.errorButton),
            positiveButtonClickListener = { selectFrameViewModel.onAcknowledgeFatalError() }
        )
    }

    /**
     * Copies the player's current playhead into the timeline; with no player it leaves the
     * timeline unchanged.
     */
    private fun syncPlaybackPosition() {
        playerWrapper?.let { wrapper ->
            segmentAdapter.setPlayheadPosition(wrapper.getPlayheadMs())
        }
    }

    /**
     * Collection is tied to the fragment's lifecycleScope, not the view's. The callbacks target is
     * looked up anew for each event, so an event throws IllegalStateException if no parent
     * fragment or activity implements FrameSelectionCallbacks.
     */
    private fun handleEvents() {
        lifecycleScope.launch {
            selectFrameViewModel.events.collect { event ->
                when (event) {
                    is SelectFrameEvent.FrameSelected -> {
                        findFrameSelectionCallbacks().onFrameSelected(event.selectedFrame)
                    }
                    is SelectFrameEvent.Canceled -> findFrameSelectionCallbacks().onCanceled()
                }
            }
        }
    }

    /**
     * Without a player this falls back to segment 0 at 0 ms, while the crop still comes from the
     * crop view.
     */
    private fun buildFrameSelection(): FrameSelection = FrameSelection(
        playerWrapper?.getSegmentIndex() ?: 0,
        playerWrapper?.getSegmentPositionMs() ?: 0L,
        frameCropView.getCropParameters()
    )

    companion object {
        private const val ARG_VIDEO_SEGMENT_LIST = "videoSegmentList"

        fun newInstance(videoSegmentList: List<VideoSegment>) =
            SelectFrameFragment().apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList because the bundle stores it as a
                    // parcelable array list, which the lazy videoSegmentList reads back under the
                    // same key.
                    putParcelableArrayList(ARG_VIDEO_SEGMENT_LIST, ArrayList(videoSegmentList))
                }
            }
    }
}
