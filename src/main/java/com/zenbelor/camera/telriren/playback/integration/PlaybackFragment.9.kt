/*
 * Runs the playback screen by binding view model state streams to views and sending user actions
 * back to the view model. Each subscribe or observe method attaches collectors to lifecycleScope,
 * so calling one twice attaches duplicate collectors. playbackViewModel is lateinit, so it must be
 * assigned before any of these methods run. Export progress goes either to a dialog or to an
 * inline bar. Split requests read the player wrapper's segments and position, reset the editors,
 * then ask the view model to split. Stickers picked in the drawer go to the effect session, with
 * telemetry that starts before the add and ends when loading finishes.
 */
package com.zenbelor.camera.telriren.playback.integration

import android.app.Dialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenbelor.camera.commonktx.extension.animateProgress
import com.zenbelor.camera.core.models.segments.Segment
import com.zenbelor.camera.core.stickers.StickerItem
import com.zenbelor.camera.telriren.common.telemetry.StickerTelemetry
import com.zenbelor.camera.telriren.common.telemetry.properties.EffectType
import com.zenbelor.camera.telriren.playback.R
import com.zenbelor.camera.telriren.playback.databinding.OcLayoutPlaybackBinding
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent
import com.zenbelor.camera.ui.extensions.hide
import com.zenbelor.camera.ui.segmentviewer.nextgen.internal.millisToPixels
import controls.DockButton
import effects.EffectSession
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import localization.FlipStringFormatter
import overlay.OverlayController
import player.AudioPlayback
import playbackevents.PlaybackControlListener
import playbackevents.PlaybackEventListener
import scroll.NextGenOnScrollListener
import stickerutils.isGifSticker
import unnamed.MusicViewState
import visibility.PlaybackVisibilityListener
import kotlin.properties.Delegates

class PlaybackFragment : BasePlaybackFragment(), PlaybackVisibilityListener, PlaybackEventListener, PlaybackControlListener {
    /**
     * Delegates.notNull makes any read before the first assignment throw IllegalStateException
     * instead of returning null.
     */
    private var binding: OcLayoutPlaybackBinding by Delegates.notNull()
    private lateinit var playbackViewModel: PlaybackViewModel
    private var dialog: Dialog? = null
    private var contentView: View? = null
    private var musicViewState: MusicViewState? = null
    private var telemetryEvent: PlaybackTelemetryEvent.PlaybackScreenLaunchedEvent? = null
    private var lastPlaybackPosition: Long? = null
    private var overlayController: OverlayController? = null
    private var editor: EffectSession? = null
    private var nextGenOnScrollListener: NextGenOnScrollListener? = null
    private var audioPlayback: AudioPlayback<*, Segment>? = null

    /**
     * With showDialog false, the inline layout is hidden and any open dialog is dismissed before
     * the bar is updated, so both never show at once.
     */
    private fun updateProgress(progressPercent: Float?, showDialog: Boolean) {
        if (showDialog) updateProgressDialog(progressPercent)
        else {
            exportProgressLayout.hide()
            dialog?.dismiss()
            with(exportProgressBar) {
                // A null percentage means the progress is unknown, so the bar spins instead of
                // filling.
                if (progressPercent == null) isIndeterminate = true
                else {
                    isIndeterminate = false
                    // Progress is scaled from 0..1 to the bar's 0..1000 range
                    max = 1000
                    // For example, 0.42 becomes 420 of 1000; values above 1 would exceed max.
                    animateProgress(progressPercent.times(1000).toInt())
                }
            }
        }
    }

    private fun observeSplitSegmentRequest() {
        bottomControlsButton?.apply {
            setOnClickListener { onGlobalTimelineClick(playbackViewModel, it) }
            playbackViewModel.overlayState.selectSubscribeIn(lifecycleScope, { it.isSplitEnabled }) { isEnabled = it }
        }
        playbackViewModel.splitClipDelegate.splitRequests.onEach {
            // If no player wrapper exists yet, the request is dropped with no split and no reset.
            val currentState = getPlayerWrapper() ?: return@onEach
            with(playbackViewModel) {
                nextGenDelegate?.reset()
                // The qualifier picks the fragment's own editor field over any editor member
                // reachable through the with receiver.
                this@PlaybackFragment.editor?.reset()
                // Segments, index and position are read when the request arrives, after both
                // resets have run.
                splitClip(currentState.segments(), currentState.currentSegmentIndex(), currentState.currentPositionMs())
            }
        }.launchIn(lifecycleScope)
    }

    private fun showWaitForMusicDownloadDialog(forSharing: Boolean) {
        // The positive action clears the alert and then continues sharing or dismissing according
        // to forSharing; the negative action only clears the alert.
        showAlertDialog(
            title = "",
            message = FlipStringFormatter.format(this, R.string.cowl_wait_for_music_message),
            positiveButtonText = FlipStringFormatter.format(this, R.string.cowl_wait_for_music_positive_button),
            negativeButtonText = FlipStringFormatter.format(this, R.string.cowl_wait_for_music_negative_button),
            positiveButtonAction = {
                playbackViewModel.clearAlert()
                playbackViewModel.onShareOrDismiss(forSharing)
            },
            negativeButtonAction = { playbackViewModel.clearAlert() }
        )
    }


    private fun subscribeAlertState() {
        playbackViewModel.playbackState.selectSubscribeIn(lifecycleScope, { it.alertState }) { onAlertStateChanged(it) }
    }

    // Returns the start and end pixel offsets of the current segment on the timeline
    private fun calculateSplitPosition(): Pair<Long, Long> {
        // With no player wrapper, every position falls back to 0 ms; the start adds the pixel
        // offset to the converted start time.
        val startPx = millisToPixels(getPlayerWrapper()?.startPosition() ?: 0L) + toPixelOffset(getPlayerWrapper()?.startPosition() ?: 0L)
        val endMs = getPlayerWrapper()?.endPosition() ?: 0L
        val widthOfOneSecondPx = toPixelOffset(endMs)
        // The end is measured back from the horizontal center of the segments list.
        val endPx = (segmentsRecyclerView.width / 2) - millisToPixels(endMs) - widthOfOneSecondPx
        return Pair(startPx, endPx)
    }

    private fun observeTextEditorTelemetryEvents(overlayController: OverlayController) {
        // Null telemetry events are dropped before they reach the view model.
        overlayController.telemetryEvents.filterNotNull().onEach { playbackViewModel.showLiveViewEvent(it) }.launchIn(lifecycleScope)
    }

    private fun subscribeControlsDock() {
        val flow = playbackViewModel.getPlaybackButtonState()
        // GONE also removes the dock from layout, not only from sight.
        flow.selectSubscribeIn(lifecycleScope, { it.isDockVisible }) { bottomDock?.visibility = if (it) View.VISIBLE else View.GONE }
        flow.selectSubscribeIn(lifecycleScope, { it.dockState }) {
            // Each dockState emission replaces the whole item list, rebuilt from every dock
            // button.
            bottomDock?.updateItems(it.dockButtons.map(::createDockForItem))
        }
        bottomDock?.setDockClickListener { clickable ->
            val button = clickable?.payload as? DockButton ?: return@setDockClickListener
            playbackViewModel.onPlaybackButtonClicked(button)
        }
    }

    private fun subscribeToStates() {
        subscribeToTextPresetState()
        subscribeToTextPresetEditorState()
        subscribeToTextFontState()
        observeKeyboardVisibility()
        subscribeToKeyboardControlState()
    }

    private fun subscribeDrawerControllerState() {
        with(drawerController) {
            closeRequests.onEach { playbackViewModel.closeDrawer() }.launchIn(lifecycleScope)
            // Each selected sticker goes through addSticker, which also records telemetry and the
            // effect type.
            selectedStickers.onEach { addSticker(it) }.launchIn(lifecycleScope)
            liveTextConfigs.filterNotNull().onEach { playbackViewModel.updateLiveText(it) }.launchIn(lifecycleScope)
        }
    }

    private fun addSticker(item: StickerItem) {
        val telemetryKey = StickerTelemetry(item.telemetryKey)
        telemetryKey.send()
        // end is passed as onLoaded, so the timing started by send ends when the session reports
        // the sticker loaded.
        val onLoaded = { telemetryKey.end() }

        // If editor is null, nothing is added and onLoaded never runs, but telemetry was already
        // sent and the effect type below is still updated.
        editor?.addSticker(item = item, fromUser = true, file = if (item.isGifSticker) playbackViewModel.createGifFile() else null, onLoaded = onLoaded)
        // A GIF check takes precedence over the sticker's own stickerType.
        val type = if (item.isGifSticker) EffectType.GIF else EffectType.fromStickerType(item.stickerType)
        playbackViewModel.onEffectTypeChanged(type)
    }

    private fun observeTimerControlState() {
        playbackViewModel.sharingState.selectSubscribeIn(lifecycleScope, { it.isTimerVisible }) {
            // The music layout's visibility follows the timer visibility flag from the sharing
            // state.
            musicLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * Takes no arguments and sets no fields; state is filled in later by the fragment's own
         * setup.
         */
        fun newInstance(): PlaybackFragment = PlaybackFragment()
    }
}
