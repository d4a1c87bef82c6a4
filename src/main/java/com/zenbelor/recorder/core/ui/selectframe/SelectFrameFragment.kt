/*
 * Runs the frame-picking screen on top of the base playback machinery. View-model states arrive
 * through render, which updates the segment adapter and alerts and then keeps the state in
 * currentState. That stored state is what seekTo and updateVideoFrame read their segments and
 * start times from. Tapping a frame in the segment list moves the playback controller through
 * onSegmentSeek and rebinds the list. The finish button packages the controller's current segment
 * and frame, together with the crop box, into a FrameRequest for the view model.
 */
package com.zenbelor.recorder.core.ui.selectframe

import android.os.Bundle
import android.view.TextureView
import android.view.View
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.res.StringRes
import app.res.ViewIds
import com.zenbelor.recorder.core.extension.announceResDelayed
import com.zenbelor.recorder.core.extension.observe
import com.zenbelor.recorder.core.extension.setGone
import model.FrameRequest
import com.zenbelor.recorder.core.model.VideoSegment
import com.zenbelor.recorder.core.ui.BasePlaybackFragment
import com.zenbelor.recorder.core.ui.segments.SegmentAdapter
import com.zenbelor.recorder.core.ui.selectframe.state.SelectFrameAlertState
import com.zenbelor.recorder.core.ui.selectframe.state.SelectFrameViewState
import com.zenbelor.recorder.core.view.AdjustableCropView
import com.zenbelor.recorder.core.view.NextButton
import com.zenbelor.recorder.core.view.PlayPauseButton

/**
 * Fragment for selecting and cropping a frame from the recorded segments.
 */
class SelectFrameFragment : BasePlaybackFragment<SelectFrameViewModel>(LayoutIds.selectFrame) {

    /**
     * The base class reads isPlaying from seekPending, which this class never sets, so playback is
     * reported as not playing.
     */
    private var seekPending: Boolean = false
    override val isPlaying: Boolean
        get() = seekPending

    /**
     * This stays null until the first render. While it is null, seekTo and updateVideoFrame do
     * nothing, and startPlaybackUi loads segments itself.
     */
    private var currentState: SelectFrameViewState? = null

    override val viewModel: SelectFrameViewModel by lazy {
        localViewModelProvider.get(SelectFrameViewModel::class.java)
    }

    /**
     * The provider is scoped to this fragment. The lazy viewModel above creates it on first
     * access.
     */
    override val localViewModelProvider: ViewModelProvider by lazy {
        ViewModelProvider(this, SelectFrameViewModel.SavedStateViewModelFactory(this))
    }

    /**
     * Each view is fetched through requireView, so it must first be touched only while the
     * fragment has a view.
     */
    private val playPauseButton by lazy { requireView().findViewById<PlayPauseButton>(ViewIds.playPauseButton) }
    private val frameCropView by lazy { requireView().findViewById<AdjustableCropView>(ViewIds.frameCropView) }
    private val segmentsRecyclerView by lazy { requireView().findViewById<RecyclerView>(ViewIds.segmentsRecyclerView) }
    private val cancelButton by lazy { requireView().findViewById<View>(ViewIds.cancelButton) }
    private val finishButton by lazy { requireView().findViewById<NextButton>(ViewIds.finishButton) }
    private val videoView by lazy { requireView().findViewById<TextureView>(ViewIds.videoView) }
    private val videoCardView by lazy { requireView().findViewById<CardView>(ViewIds.videoCardView) }

    /**
     * Only frame selection is wired here. Every other adapter callback is a no-op on this screen.
     */
    private val segmentAdapter: SegmentAdapter by lazy { SegmentAdapter(
            context = requireContext(),
            layoutManager = segmentLayoutManager,
            onAddImportedMediaClick = {},
            onSelectFrame = {},
            onFrameSelected = ::onSegmentSeek,
            onEnhancementClicked = {},
            onTrimChanged = { _, _, _ -> }
    )}

    override fun updateVideoFrame(
        segmentIndex: Int,
        frameIndex: Int,
        segment: VideoSegment?
    ) {
        // Only a null segment is rendered. The segment is taken from currentState at the
        // controller's segmentIndex, while the frame position comes from the arguments.
        if (segment != null) return
        currentState?.segments?.getOrNull(playbackController.segmentIndex)
            ?.let { currentSegment -> renderFrame(segmentIndex, frameIndex, currentSegment, videoCardView) }
    }

    override fun updatePlaybackUi() {
        bindSegments(segmentAdapter, segmentsRecyclerView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        segmentsRecyclerView.layoutManager = segmentLayoutManager
        segmentsRecyclerView.adapter = segmentAdapter
        // The post waits until layout, so the width has been measured. For example, a width of
        // 1080 with 48 padding on each side gives 984.
        segmentsRecyclerView.post { applyRecyclerWidth() }
        segmentsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The horizontal offset is accumulated and clamped at zero. For example, an offset
                // of 10 with dx of -30 becomes 0, not -20.
                scrollOffset = (scrollOffset + dx).coerceAtLeast(0)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }
        })

        playPauseButton.setGone()

        observe(viewModel.viewState, this, ::render)
        // The screen announcement is delayed by 100 ms.
        view.announceResDelayed(StringRes.selectFrameAnnouncement, 100L)

        cancelButton.setOnClickListener(::onCancelClicked)
        finishButton.setOnClickListener(::onFinishClicked)
    }

    override fun startPlaybackUi() {
        viewModel.refreshState()

        val savedPosition = preparePlayback(videoView)

        // Before the first render, the current state value is applied directly: segments are
        // loaded, the saved position is sought, the list is bound, and playback is left paused.
        if (currentState == null) {
            viewModel.viewState.value?.let {
                loadSegments(it.segments)
                seekTo(savedPosition)
                updatePlaybackUi()
                playbackController.isPlaying = false
            }
        }

        // Clearing the saved position makes it apply only once.
        setSavedPosition(null)
    }

    override fun onPlaybackReset() {
        segmentsRecyclerView.p1(0)
        super.onPlaybackReset()
    }

    override fun onPlaybackReady() {
        // A pending seek from the view model is applied once playback is ready. resetSelection
        // then clears it so later ready events don't seek again.
        viewModel.viewState.value?.seekToProgress?.let {
            seekTo(it.toLong())
            viewModel.resetSelection()
        }
        super.onPlaybackReady()
    }

    override fun seekTo(position: Long) {
        // Seeks are dropped until a rendered state supplies the segment start times.
        currentState?.segmentStartTimes?.let { segmentStartTimes ->
            seekToPosition(position, segmentStartTimes)
        }
    }

    override fun onTransformApplied() {
        frameCropView.requestBoxSizeUpdate()
    }

    /**
     * The segment and frame come from the playback controller, not from the list selection.
     */
    private fun buildFrameSelection(): FrameRequest {
        return FrameRequest(
                segmentIndex = playbackController.segmentIndex,
                frameIndex = playbackController.currentFrame,
                cropInfo = frameCropView.getCropParameters()
        )
    }

    private fun onSegmentSeek(segmentIndex: Int, frameIndex: Int) {
        playbackController.setSegmentAndFrame(segmentIndex, frameIndex)
        updatePlaybackUi()
    }

    private fun applyRecyclerWidth() {
        segmentAdapter.recyclerWidth = segmentsRecyclerView.width - segmentsRecyclerView.paddingStart -
                segmentsRecyclerView.paddingEnd
    }

    private fun onCancelClicked(view: View) {
        viewModel.cancel()
    }

    private fun onFinishClicked(view: View) {
        viewModel.onConfirmClicked(buildFrameSelection())
    }

    private fun render(state: SelectFrameViewState) {
        // An equal state is ignored. The adapter is reset only when the segment list itself
        // changes.
        if (state == currentState) return

        if (currentState?.segments != state.segments) {
            segmentAdapter.setSegments(state.segments)
        }

        // showAlert runs before currentState is replaced because it compares against the previous
        // alert.
        showAlert(state.alert)
        currentState = state
    }

    private fun showAlert(nextAlert: SelectFrameAlertState?) {
        // A repeated alert is not shown again.
        if (currentState?.alert == nextAlert) return

        when (nextAlert) {
            is SelectFrameAlertState.FrameSelectionFailedAlert -> showFrameSelectionError()
            is SelectFrameAlertState.NoSegmentsExistAlert -> showAcknowledgmentAlert(
                    StringRes.fgr__recording_alert_select_frame_error_title,
                    viewModel::onAcknowledgeFatalError
            )
            // A null alert dismisses any dialogs that are showing.
            null -> dismissDialogs()
        }
    }

    private fun showFrameSelectionError() {
        showAlertDialog(
                title = getString(StringRes.fgr__recording_alert_select_frame_error_title),
                message = getString(StringRes.fgr__recording_alert_no_segments_found_error_message),
                positiveButtonText = getString(StringRes.fgr__button_ok),
                onPositiveButtonClick = { viewModel.onAcknowledgeFatalError() }
        )
    }

    companion object
}
