/*
 * Hosts the playback editing screen: it wires the segment timeline recycler to the trim state
 * adapter and a scroll controller, and maps view-model state to the UI (timeline visibility while
 * captioning, mute icon, keyboard, fonts, split loading, alerts and dock buttons). State flows are
 * collected on lifecycleScope, so each subscription stops with the fragment. The lateinit fields
 * must be assigned before use: setUpAsNextGen is the only place that assigns
 * nextGenOnScrollListener, and both onSelectedSegmentChanged and updateSegmentScroll read it, so
 * it must run before them. Seeks go both to the video player and to the separate audio playback,
 * so the two stay at the same time.
 */
package com.zenbelor.camera.telriren.playback.integration

import android.app.Dialog
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.flip.components.dock.DockButtonState
import com.flip.components.dock.EffectsButtonViewState
import com.zenbelor.camera.core.live.text.LiveTextFont
import com.zenbelor.camera.core.models.telriRenProject.VideoMemberData
import com.zenbelor.camera.core.models.segments.Segment
import com.zenbelor.camera.telriren.common.repository.VideoEffectsMetadataRepository
import com.zenbelor.camera.telriren.playback.R
import com.zenbelor.camera.telriren.playback.databinding.OcLayoutPlaybackBinding
import com.zenbelor.camera.telriren.playback.states.PlaybackAlertState
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent
import com.zenbelor.camera.ui.recyclers.SimpleDividerItemDecoration
import com.zenbelor.camera.ui.recyclers.attachSegmentAdapter
import com.zenbelor.camera.ui.segmentviewer.nextgen.internal.NextGenSegmentRecyclerView
import images.ImageSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import localization.AccessibilityText
import memberdata.getLocalEdit
import nextgenscroll.ExportController
import nextgenscroll.FlingListener
import overlay.OverlayController
import playbackdock.PlaybackDockButton
import playbackdock.PlaybackDockItem
import playbackdock.PlaybackDockToggle
import playbackevents.PlaybackControlListener
import playbackevents.PlaybackEventListener
import player.AssetManagerImpl
import seek.SeekEvent
import unnamed.MusicViewState
import unnamed.SelectedSegmentState
import visibility.PlaybackVisibilityListener
import kotlin.properties.Delegates

class PlaybackFragment : BasePlaybackFragment(), PlaybackVisibilityListener, PlaybackEventListener, PlaybackControlListener {
    private var telemetrySession: PlaybackTelemetryEvent.Session? = null

    /**
     * Lateinit and assigned only in setUpAsNextGen; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nextGenOnScrollListener: ExportController

    private var effectsMetadataRepository: VideoEffectsMetadataRepository? = null

    private var overlayController: OverlayController? = null

    private lateinit var playbackViewModel: PlaybackViewModel

    private var lastPlaybackPosition: Long? = null

    private var dialog: Dialog? = null

    private var audioPlayback: AssetManagerImpl<*, Segment>? = null

    private var musicViewState: MusicViewState? = null

    private val globalTrimHandlerLazy: Lazy<*>
    private val trimStateLazy: Lazy<*>
    private val segmentLayoutManagerLazy: Lazy<*>

    /**
     * Delegates.notNull makes any read before the first assignment throw IllegalStateException.
     */
    private var binding: OcLayoutPlaybackBinding by Delegates.notNull()

    private val segmentAdapterLazy: Lazy<*>
    private val segmentInteractionDelegateLazy: Lazy<*>

    private val controlStateFlow: MutableStateFlow<Boolean>

    private var mediaPickerLauncher: ActivityResultLauncher<String>? = null

    private fun subscribeSplitControlState() {
        // Only a true emission acts: it closes any open effects UI so it does not stay over the
        // timeline while a split is loading; false emissions do nothing.
        playbackViewModel.splitClipDelegate.asFlow().onEach { isLoading ->
            if(isLoading) {
                nextGenEffectDelegate?.dismissEffects()
                effectSession?.dismiss()
            }
        }.launchIn(lifecycleScope)
    }
    private fun setUpSegmentRecycler() {
        var mSegmentsRecyclerView = segmentsRecyclerView
        // setUpAsNextGen runs after this and sets the recycler's adapter property to trimState,
        // and it is also what creates the scroll controller.
        attachSegmentAdapter(mSegmentsRecyclerView, segmentAdapter)


        setUpAsNextGen(mSegmentsRecyclerView)
    }
    private fun seekSegmentAdapters(time: Long) {
        // Video and audio are seeked to the same time so music stays aligned with the clip; a null
        // player or audio track is simply skipped.
        playerWrapper?.seekTo(time)

        audioPlayback?.seekTo(time)
    }

  private fun subscribeTimeLineControlState() {
      // The selector picks isVisible from the state. Hidden views use INVISIBLE rather than GONE,
      // so they keep their layout space and the surrounding constraints do not shift.
      playbackViewModel.isCurrentlyCaptioning.observe(lifecycleScope, { it.isVisible }) { isEnabled ->
          val visibility = if (isEnabled) { View.VISIBLE } else { View.INVISIBLE }

          segmentsRecyclerView.visibility = visibility

          segmentsRotationLayout.visibility = visibility

          muteIcon.visibility = visibility
      }
  }

    private fun addOverlayView() {
        playbackConfig.effectsProvider?.createView(requireContext())?.apply {
            // A generated id lets ConstraintSet connect to the view; if there is no effects
            // provider or it returns no view, nothing is added.
            id = View.generateViewId()
            trimDelegate.addView(this)
            setOnClickListener { onEditClicked() }
        }
    }

    private fun onSelectedSegmentChanged(
        item: SelectedSegmentState?,
        allSegments: List<VideoMemberData>
    ) {
        // A null selection returns early: the scroll controller is reset only when the editor is
        // attached, and segment interaction is turned back on.
        val selectedSegment = item ?: run {
            if (isEditorAttached) {
                nextGenOnScrollListener.reset()
            }
            segmentAdapter.setInteractionEnabled(true)
            return
        }

        // Interaction is turned off while a segment is selected. If the selected id is not in
        // allSegments, no segments are submitted, but the trimmer announcement below still runs.
        segmentAdapter.setInteractionEnabled(false)
       allSegments.find { it.id == selectedSegment.segmentId }?.let { memberData ->
           // every segment paired with its edit, plus the selected one
           val globalSegmentDataList = allSegments.mapNotNull {
               segmentInteractionDelegate.toSegmentData(it) to it.getLocalEdit()
           }

           trimState.submitSegments(globalSegmentDataList, segmentInteractionDelegate.toSegmentData(memberData))
       }

        if (selectedSegment.showTrimmers) {
            segmentsRotationLayout.announceForAccessibility(
                AccessibilityText.getString(this, R.string.trimmers_shown)
            )
        }
    }

   private fun subscribeToKeyboardControlState() {
        playbackViewModel.keyboardControlState.observe(lifecycleScope, { it.isKeyboardVisible }) { isKeyboardVisible ->
            effectSession?.setKeyboardVisibility(isKeyboardVisible)
        }
    }

    private fun subscribeToMuteState(muteButton: ImageButton) {
        playbackViewModel.muteState.observe(lifecycleScope, { it.isMuted }) { mute ->
            val buttonGroup = playbackViewModel.muteToggle ?: return@observe
            val resId = if (mute) buttonGroup.mutedIcon else buttonGroup.unmutedIcon
            val titleId = if (mute) buttonGroup.mutedDescription else buttonGroup.name

            muteButton.contentDescription = AccessibilityText.getString(this, titleId)
            muteButton.setImageResource(resId)
        }
    }

    /**
     * Pins [viewId] to the given anchors on all four sides.
     */
    private fun applyTimelineConstraints(
        viewId: Int,
        topAnchor: Int,
        bottomAnchor: Int,
        startAnchor: Int,
        endAnchor: Int
    ) {
        val set = ConstraintSet()
        // Cloning copies every current constraint of the layout, so applyTo changes only the four
        // sides of viewId, each with a zero margin.
        set.clone(binding.videoView)
        set.connect(viewId, ConstraintSet.TOP, topAnchor, ConstraintSet.TOP, 0)
        set.connect(viewId, ConstraintSet.BOTTOM, bottomAnchor, ConstraintSet.BOTTOM, 0)
        set.connect(viewId, ConstraintSet.START, startAnchor, ConstraintSet.START, 0)
        set.connect(viewId, ConstraintSet.END, endAnchor, ConstraintSet.END, 0)
        set.applyTo(binding.videoView)
    }

   private fun subscribeToTextFontState() {
        playbackViewModel.textFontState.observe(lifecycleScope, { it.fonts }) { list: List<LiveTextFont> ->
            effectSession?.setFonts(list)
        }
    }

    internal fun updateSegmentScroll(seekEvent: SeekEvent<*>, isSequential: Boolean) {
        val seekIndex = seekEvent.segmentIndex
        // Returns early when the index is out of range or the segment has no trimmed duration; the
        // same lookup is repeated below to get the segment's bounds.
        val segmentDuration = segmentInteractionDelegate.videoMemberData.getOrNull(seekIndex)?.trimmed?.durationMs ?: return
        val currentFGSegment = segmentInteractionDelegate.videoMemberData.getOrNull(seekIndex) ?: return

        val videoDuration = currentFGSegment.bounds?.durationMs ?: return
        val trimState = nextGenOnScrollListener
        val startPosition = trimState.startEdge
        val endPosition = trimState.endEdge

        var smoothScroll = false

        // Smooth scrolling is used only for sequential seeks into a segment already on screen;
        // other seeks jump.
        if (isSequential && getSegmentLayoutManager().isSegmentVisible(seekIndex)) {
            smoothScroll = true
        }
        globalTrimHandler?.refreshTrimHandles(smoothScroll = smoothScroll)
        val positionOffset = computeSegmentPosition(
            startPosition != null,
            seekEvent.position,
            segmentDuration,
            videoDuration.toFloat()
        )

        if (isEditorAttached && startPosition != null && endPosition != null ) {
            // Inclusive range check. For example, with segmentDuration 4000, an offset of 1500 is
            // inside, and with a start edge offset of 200 the scroll goes to 1700. An offset of
            // 5000 is outside, so playback is seeked to time 0 of the start edge's segment.
            if (positionOffset.toLong() in 0..segmentDuration) {
                // position inside the trimmed range, shifted by the start edge
                val resolvedPosition = startPosition.offset + positionOffset
                getSegmentLayoutManager().scrollToSegmentPosition(seekIndex, resolvedPosition)
            } else {
                seekSegments(startPosition.segmentIndex, 0L)
            }
        } else {
            // Without an attached editor or without both edges, the raw offset is used with no
            // start edge shift.
            getSegmentLayoutManager().scrollToSegmentPosition(seekIndex, positionOffset)
        }
    }

    private fun setUpAsNextGen(nextGenSegmentViewRecycler: NextGenSegmentRecyclerView) {
        nextGenSegmentViewRecycler.adapter = trimState
        nextGenSegmentViewRecycler.addItemDecoration(
            SimpleDividerItemDecoration(
                0,
                nextGenSegmentViewRecycler.resources.getDimensionPixelOffset(R.dimen.segment_divider_size),
                nextGenSegmentViewRecycler.resources.getDimensionPixelOffset(R.dimen.segment_divider_margin),
                { segmentInteractionDelegate.selectedSegmentIndex }
            ),
        )
      val nextGenTrimListener = ExportController(layoutManager = getSegmentLayoutManager()) {
                             // Each segment change reported by the controller is forwarded to the
                             // trim handler, which can be null, in which case the report is
                             // dropped.
                             globalTrimHandler?.setCurrentSegment(it, false)
                }
        val flow = nextGenTrimListener.scrollState
        flow.onEach {
            // Only an emission of 1 pauses playback; other scroll states are ignored.
            if (it == 1) {
                playbackViewModel.pausePlayback()
            }
        }.launchIn(lifecycleScope)
        // The field is assigned before the controller is added as a scroll listener, so callbacks
        // that read it never find it uninitialized.
        nextGenOnScrollListener = nextGenTrimListener
        nextGenSegmentViewRecycler.setOnFlingListener(FlingListener(nextGenSegmentViewRecycler))
        nextGenSegmentViewRecycler.addOnScrollListener(nextGenOnScrollListener)

    }

    private fun showAlert(state: PlaybackAlertState?) {
        // While the fragment is not visible the alert is dropped; this code does not queue it for
        // later.
        if (!isVisible) {
            return
        }
        when (state) {
            is PlaybackAlertState.NeedToTrimBeforeAddingMore -> {
                showNeedTrimBeforeAddMoreError(state.millisecondsOverTime)
            }
            is PlaybackAlertState.NeedToTrimBeforeFinishing -> {
                showNeedTrimBeforeFinishError(state.millisecondsOverTime)
            }
            is PlaybackAlertState.ConfirmSegmentDeletion -> {
                showSegmentDeletionConfirmation(state.segmentId)
            }
            is PlaybackAlertState.ConfirmAllSegmentDeletion -> {
                showAllSegmentDeletionConfirmation()
            }

            is PlaybackAlertState.OutOfStorageAlert -> {
                showOutOfStorageDialog()
            }
            is PlaybackAlertState.NoSegmentsExistAlert -> {
                showAcknowledgmentDialog(
                    R.string.no_segments_alert,
                    playbackViewModel::onNoSegmentsAcknowledged
                )
            }
            PlaybackAlertState.VideoFinalizationFailed -> {
                showVideoFinalizationFailedError()
            }
            PlaybackAlertState.QuitWarningAlert -> {
                showQuitWarningDialog()
            }
            is PlaybackAlertState.SongNotReadyWhenGeneratingVideo -> {
                showMusicGenerationErrorDialog(isShare = state.isShare)
            }
            is PlaybackAlertState.UnableToAddSongToVideo -> {
                showUnableToAddSongError(isShare = state.isShare)
            }
            // A null state closes any open dialogs, so clearing the alert in the view model also
            // removes it from the screen.
            null -> {
                dismissDialogs()
            }
        }
    }

    private fun PlaybackDockItem.toDockButtonState(): DockButtonState {
        // The when has no else branch, so the compiler requires these two cases to cover every
        // PlaybackDockItem. A button reuses name as its localized name and gets the badge tint; a
        // toggle has its own localizedName and no primary tint.
        return when (this) {
            is PlaybackDockButton -> {
                DockButtonState(
                    image = ImageSource.Resource(icon),
                    disabledImage = ImageSource.Resource(disabledIcon),
                    platformName = name,
                    localizedName = name,
                    contentDescription = contentDescription,
                    selectionState = EffectsButtonViewState.from(isSelected),
                    primaryTintId = R.drawable.effects_dock_badge,
                    state = this,
                    visible = visibility
                )
            }
            is PlaybackDockToggle -> {
                DockButtonState(
                    image = ImageSource.Resource(icon),
                    disabledImage = ImageSource.Resource(disabledIcon),
                    platformName = name,
                    localizedName = localizedName,
                    contentDescription = contentDescription,
                    selectionState = EffectsButtonViewState.from(isSelected),
                    state = this,
                    visible = visibility
                )
            }
      }
    }
    private fun onImagePicked(uri: Uri?) {
        // A null uri clears the image content. Otherwise loading runs in lifecycleScope, so it is
        // cancelled if the fragment is destroyed.
        if (uri == null) {
            playbackViewModel.setImageContent(null)
        } else {
                lifecycleScope.launch {
                    getImageContent(uri)
                }

        }
    }
    companion object {
        /**
         * A plain factory with no arguments; the fragment carries no setup values from the caller.
         */
        fun create(
        ): PlaybackFragment {
            return PlaybackFragment()
        }
    }
}
