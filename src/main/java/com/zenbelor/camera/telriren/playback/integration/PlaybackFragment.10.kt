/*
 * Binds a playback view model's state streams to this screen's views: buttons, the effects dock,
 * trim handles, overlays and the segment timeline. Each subscribe helper collects one slice of
 * view-model state in lifecycleScope, so collection ends with the fragment's lifecycle. The
 * helpers all read playbackViewModel, which must be assigned before any of them runs. The fields
 * isLoaded, endPosition, coroutineJob, previewPlayer and editor are mutable state shared across
 * helpers; releaseResources and onPauseToSplitChanged tear parts of it down.
 */
package com.zenbelor.camera.telriren.playback.integration

import android.content.Context
import android.view.View
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import backpress.BackPressHandler
import com.flip.components.dock.DockClickListener
import com.flip.components.dock.DockItem
import com.zenbelor.camera.core.models.segments.Segment
import com.zenbelor.camera.editing.video.Editor
import com.zenbelor.camera.telriren.playback.VideoToolsProvider
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent
import com.zenbelor.camera.ui.extensions.gone
import com.zenbelor.camera.ui.segmentviewer.nextgen.internal.msToPx
import controls.EffectsDockButton
import editorcallbacks.EditorSelectionListener
import editorcallbacks.EditorStateListener
import effectseditor.EffectsEditorView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.z
import localization.LocalizedStrings
import player.SegmentPlayer

class PlaybackFragment : BasePlaybackFragment(), BackPressHandler, EditorSelectionListener, EditorStateListener {

    /**
     * Being lateinit, reading this before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var playbackViewModel: PlaybackViewModel
    private var isLoaded = false
    /**
     * Starts null, but clearLastPosition sets it to 0L, never back to null.
     */
    private var endPosition: Long? = null
    /**
     * Cancelled by releaseResources; if it was never set, the safe call does nothing.
     */
    private var coroutineJob: Job? = null
    private var previewPlayer: SegmentPlayer<*, Segment>? = null
    /**
     * Every use goes through a safe call, so editor work is skipped while this is null.
     */
    private var editor: EffectsEditorView? = null

    companion object {
        fun newInstance(): PlaybackFragment = PlaybackFragment()
    }

    /**
     * For each sticker event, selection is re-enabled and the editor refreshed; telemetry is
     * recorded even when the editor is null.
     */
    private fun subscribeEffectDurationConfirmControlState() {
        playbackViewModel.getStickerEvents().onEach {
            editor?.apply {
                setIsViewSelectable(true)
                refresh()
            }
            playbackViewModel.trackTelemetry(PlaybackTelemetryEvent.PlaybackDisplayedEvent)
        }.launchIn(lifecycleScope)
    }

    /**
     * Selection is re-enabled, the trim confirmed and effects reset before the editor closes, and
     * trim segments are rebuilt last.
     */
    private fun resetSelection() {
        editor?.apply {
            setIsViewSelectable(true)
            refresh()
        }
        playbackViewModel.onTrimConfirmed()
        effectDelegate?.reset()
        editor?.close()
        trimDelegate.update(buildVideoSegmentPairs())

        val videoPlayer = playerWrapper
        // Playing state is toggled only when there is no player, or the player is not prepared;
        // the null check comes first, so isPrepared is never read on null.
        if (videoPlayer == null || !videoPlayer.isPrepared) {
            playbackViewModel.togglePlayingState()
        }
    }

    /**
     * Two separate subscriptions on speedState: one drives the button's look, the other its
     * visibility.
     */
    private fun observeWildCardButtonControlState() {
        wildCardButton.setOnClickListener {
            playbackViewModel.telemetryTracker.track(PlaybackTelemetryEvent.PlaybackStartedEvent)
            callbackHost.close()
        }
        playbackViewModel.speedState.subscribe(
            lifecycleScope,
            { it.wildCardButtonState }
        ) { viewState ->
            viewState ?: return@subscribe
            wildCardButton.setImageResource(viewState.icon)
            // The background changes only when a colour resource is given; otherwise the previous
            // background stays.
            viewState.backgroundColor?.let {
                wildCardButton.background = ContextCompat.getDrawable(requireContext(), it)
            }
            wildCardButton.contentDescription = LocalizedStrings.getString(this, viewState.description)
        }
        playbackViewModel.speedState.subscribe(
            lifecycleScope,
            { it.isWildCardButtonVisible }
        ) { isVisible ->
            wildCardButton.isVisible = isVisible
        }
    }

    private fun subscribeEffectsDock() {
        val dockOverlayState = playbackViewModel.effectDurationTrimHandlesVisibility
        dockOverlayState.subscribeCombined(
            lifecycleScope,
            { it.setTopDockVisibility },
            { it.allowShowDock }
        ) { setTopDockVisibility, allowShowDock ->
            peekDockOverlay()?.apply {
                // The overlay shows only when the top dock should show and allowShowDock is false:
                // (true, false) shows it, while (true, true) hides it.
                isVisible = setTopDockVisibility && allowShowDock.not()
            }
        }
        // Each emission replaces the full item list rather than patching it.
        dockOverlayState.subscribe(lifecycleScope, { it.dockState }) { dockState ->
            peekDockOverlay()?.setItems(
                dockState.items.map { createDockForItem(it) }
            )
        }

        topDock?.apply {
            setDockClickListener(object : DockClickListener {
                override fun onItemClick(dockItem: DockItem?) {
                    // A null item, or one whose data is not an EffectsDockButton, is ignored.
                    val item = dockItem?.data as? EffectsDockButton ?: return
                    playbackViewModel.onEffectsDockItemClicked(item)
                }
            })
        }
    }

    private fun subscribeLoadingState() {
        playbackViewModel.playbackState.subscribe(
            lifecycleScope,
            { it.loadingState }
        ) { loadingState ->
            onLoadingStateChanged(loadingState)
            // Passes values read from peekPlaybackState, not the emitted loadingState.
            dispatchLoadingState(
                peekPlaybackState.loadingState,
                peekPlaybackState.playingState.isPlaying
            )
        }
    }

    private fun clearLastPosition() {
        overtimeTextView.gone()
        endPosition = 0L
    }

    private fun observerEffectDurationOverlayControlState() {
        playbackViewModel.effectOverlayStateFlow.subscribeCombined(
            lifecycleScope,
            { it.isEffectDurationOverlayVisible },
            { it.effectTitle }
        ) { _, effectTitle ->
            effectTitle ?: return@subscribeCombined
            val playbackRange = playbackViewModel.getPlaybackRange(playbackPositionOf)
            // Update trim handles position
            val (segmentDurationWithoutPadding, startMargin) = pendingPairOf
            // Handle positions are offset by startMargin: if msToPx gives 100 for startMs,
            // positionOffset gives 0 and startMargin is 20, the start bound is 120. The limits run
            // from startMargin to startMargin plus the unpadded duration.
            trimHandler?.setTrimBounds(
                startMargin + playbackRange.startMs.msToPx() +
                    positionOffset(playbackRange.startMs),
                startMargin + playbackRange.endMs.msToPx() +
                    positionOffset(playbackRange.endMs),
                startMargin,
                startMargin + segmentDurationWithoutPadding
            ) { onEffectDurationTrimChanged() }
        }
    }

    private fun subscribeMusicState() {
        playbackViewModel.playbackState.subscribe(
            lifecycleScope,
            { it.musicState }
        ) {
            // Both calls read music state from peekPlaybackState, not from the emitted value.
            onMusicPlaybackChanged(peekPlaybackState.musicState, peekPlaybackState.playingState.isPlaying)
            onMusicStateChanged(peekPlaybackState.musicState, peekPlaybackState.playingState.isPlaying)
            // The flag is true only while playing and not interacting.
            dispatchFlag(!peekPlaybackState.playingState.isInteracting && peekPlaybackState.playingState.isPlaying)
        }
    }

    private fun setupClickListeners(rootView: View) {
        playPauseButton.setOnClickListener { onCloseReviewClick(it) }
        // Both guide boxes dismiss the guide before resuming playback.
        portraitVideoGuideBox.setOnClickListener {
            playbackViewModel.dismissGuideBox()
            playbackViewModel.resumePlayback()
        }
        landscapeGuideBox.setOnClickListener {
            playbackViewModel.dismissGuideBox()
            playbackViewModel.resumePlayback()
        }
        addMoreButton.setOnClickListener { onConfirmClick(it) }
    }

    private fun createEditor(videoToolsProvider: Lazy<VideoToolsProvider>, context: Context): Editor {
        // Reading value initialises the Lazy provider on first use.
        return videoToolsProvider.value.createEditor(
            context,
            editorConfig = playbackSession.settings.editorConfig
        )
    }

    private fun subscribeMuteButtonVisibility(muteButton: ImageButton) {
        playbackViewModel.muteVisibility.onEach { isVisible ->
            muteButton.isVisible = isVisible
        }.launchIn(lifecycleScope)
    }

    private fun subscribeNextgenSegmentAndSelectedSegmentState() {
        playbackViewModel.segmentListState.subscribeCombined(
            lifecycleScope,
            { it.videoMemberData },
            { it.isSegmentSelected }
        ) { videoMemberData, selected ->
            if (selected) {
                applySegments(peekPlaybackState, videoMemberData)
            }
            dispatchTimelineRefresh()
        }
        // Each emitted position is forwarded to dispatchOvertime.
        playbackViewModel.positionMs.z().onEach { position ->
            dispatchOvertime(position)
        }.launchIn(lifecycleScope)
        // Each segmentsState change is handed back to the view model.
        playbackViewModel.playbackState.selectFlow { it.segmentsState }.onEach { state ->
            playbackViewModel.updateSegmentState(state)
        }.launchIn(lifecycleScope)
    }

    private fun onPauseToSplitChanged() {
        // Marks content as not loaded before stopping the preview player.
        isLoaded = false
        previewPlayer?.stop()
    }

    private fun subscribePauseToSplitState() {
        playbackViewModel.playbackState.subscribe(
            lifecycleScope,
            { it.showPauseToSplit }
        ) {
            updatePauseToSplitVisibility(it)
        }
    }

    private fun releaseResources() {
        // Stops playback, resets the play button, clears the split hint's animation and hides it,
        // then cancels the job; each nullable step is skipped when null.
        playerWrapper?.stop()
        playPauseButton.setPlaying(false)
        pauseToSplitTextView.apply {
            clearAnimation()
            gone()
        }
        coroutineJob?.cancel()
    }
}
