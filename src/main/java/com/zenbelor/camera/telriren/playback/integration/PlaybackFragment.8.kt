/*
 * Runs the playback screen. It turns view-model flows into accessibility announcements, shows
 * confirmation and error dialogs whose outcomes go back to the view model, and hooks the effects
 * provider's session and overlay controller into the preview. The flow observers are launched in
 * lifecycleScope, and the keyboard listener is bound to the fragment lifecycle. playbackViewModel
 * is lateinit, so it must be assigned before any observe or dialog method runs. When the effects
 * store publishes a provider, the session and controller it builds replace the fields that the
 * deletion dialog and the live-text observer read.
 */
package com.zenbelor.camera.telriren.playback.integration

import android.app.Dialog
import android.util.Size
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.zenbelor.camera.commonktx.keyboard.KeyboardVisibilityListener
import com.zenbelor.camera.core.models.nextgen.EffectMember
import com.zenbelor.camera.core.nextgen.SourceScreen
import com.zenbelor.camera.core.render.Rotation
import com.zenbelor.camera.telriren.common.repository.VideoEffectsMetadataRepository
import com.zenbelor.camera.telriren.playback.PlaybackStrings
import com.zenbelor.camera.telriren.playback.databinding.OcLayoutPlaybackBinding
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent
import com.zenbelor.camera.ui.extensions.announceWithDelay
import effects.EffectSession
import effects.NextGenProvider
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listeners.PlaybackControlListener
import listeners.PlaybackEventListener
import livetext.LiveTextState
import livetext.OverlayController
import strings.AccessibilityText
import unnamed.MusicViewState
import visibility.PlaybackVisibilityListener

class PlaybackFragment :
    BasePlaybackFragment(), PlaybackVisibilityListener,
    PlaybackEventListener, PlaybackControlListener {
    private var telemetryEvent: PlaybackTelemetryEvent.PlaybackScreenLaunchedEvent? = null
    private var effectsMetadataRepository: VideoEffectsMetadataRepository? = null
    /**
     * Replaced with each provider from the effects store; it is null until the first provider
     * arrives, or whenever that provider is null.
     */
    private var previewController: EffectSession? = null
    private var overlayController: OverlayController? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var playbackViewModel: PlaybackViewModel
    private var lastPlaybackPosition: Long? = null
    private var videoSize: Size? = null
    private var dialog: Dialog? = null
    private var musicViewState: MusicViewState? = null
    /**
     * The notNull delegate throws IllegalStateException if this is read before it is set.
     */
    private var binding: OcLayoutPlaybackBinding by Delegates.notNull()
    private val controlStateFlow = MutableStateFlow(false)
    private val playbackListener2 = PlaybackListener()
    private var mediaPickerLauncher: ActivityResultLauncher<String>? = null
    /**
     * A single instance that is registered with every effect session created in
     * observeNextGenEffectsStateChange.
     */
    private val segmentCallback = EffectsCallback()

    companion object {
        fun newInstance(): PlaybackFragment = PlaybackFragment()
    }

    private fun observeInteractionOpForA11yAnnouncements() {
        // Integer division truncates, so a position of 12,999 ms is announced as 12. With no
        // current player, the argument passed is null.
        playbackViewModel.splitClipDelegate.interactionInProgress.onEach { isInteracting ->
            val messageToAnnounce = if (isInteracting) {
                // The announcement carries the player time in whole seconds
                AccessibilityText.getString(
                    this, PlaybackStrings.interactionStartedAnnouncement,
                    currentPlayer()?.currentPositionMs()?.div(1000)
                )
            } else {
                AccessibilityText.getString(this, PlaybackStrings.interactionEndedAnnouncement)
            }
            // view?. drops the announcement when the fragment has no view, and the 100 ms delay is
            // passed to announceWithDelay.
            view?.announceWithDelay(messageToAnnounce, 100L)
        }.launchIn(lifecycleScope)

        // An empty selected id is announced as a cleared selection, and any other value as a new
        // selection.
        playbackViewModel.segmentInteractionDelegate.selectedSegmentId.onEach { count ->
            val message = if (count.isEmpty()) {
                AccessibilityText.getString(
                    this, PlaybackStrings.selectionClearedAnnouncement
                )
            } else {
                AccessibilityText.getString(
                    this, PlaybackStrings.selectionMadeAnnouncement
                )
            }
            view?.announceForAccessibility(message)
        }.launchIn(lifecycleScope)

        // Same rule as the selection flow: an empty focused id means focus was cleared.
        playbackViewModel.segmentInteractionDelegate.focusedSegmentId.onEach { bgmProgress ->
            val message = if (bgmProgress.isEmpty()) {
                AccessibilityText.getString(
                    this, PlaybackStrings.focusClearedAnnouncement
                )
            } else {
                AccessibilityText.getString(this, PlaybackStrings.focusSetAnnouncement)
            }
            view?.announceForAccessibility(message)
        }.launchIn(lifecycleScope)
    }

    /**
     * Only the positive button confirms the close. Cancel and dismiss both clear the alert, so
     * backing out either way leaves the view model in the same state.
     */
    private fun showQuitWarningDialog() {
        showDialog(
            title = AccessibilityText.getString(this, PlaybackStrings.quitDialogTitle),
            message = AccessibilityText.getString(this, PlaybackStrings.quitDialogMessage),
            positiveText = AccessibilityText.getString(this, PlaybackStrings.quitDialogConfirm),
            negativeText = AccessibilityText.getString(this, PlaybackStrings.quitDialogCancel),
            onPositive = {
                playbackViewModel.onCloseConfirmed()
            },
            onNegative = {
                playbackViewModel.clearAlert()
            },
            onDismiss = {
                playbackViewModel.clearAlert()
            }
        )
    }

    /**
     * requireContext and requireView throw if the view does not exist yet, so this must run after
     * the view is created.
     */
    private fun observeKeyboardVisibility() {
        KeyboardVisibilityListener(
            requireContext(),
            requireView(),
            object : KeyboardVisibilityListener.Callback {
                override fun onKeyboardVisibilityChanged(
                    keyboardHeightFromBottom: Int,
                    isOpen: Boolean
                ) {
                    playbackViewModel.updateKeyboardControlState(
                        keyboardHeightFromBottom,
                        isOpen
                    )
                }
            }
        ).bind(lifecycle)
    }

    /**
     * Sync and refresh run after the delete call so they act on the state it leaves. Each is
     * skipped through ?. when its delegate or session is null.
     */
    private fun showSegmentDeletionConfirmation(segmentId: String) {
        showDialog(
            title = AccessibilityText.getString(this, PlaybackStrings.deleteSegmentTitle),
            message = AccessibilityText.getString(this, PlaybackStrings.deleteSegmentMessage),
            positiveText = AccessibilityText.getString(this, PlaybackStrings.deleteSegmentConfirm),
            negativeText = AccessibilityText.getString(this, PlaybackStrings.deleteSegmentCancel),
            onPositive = {
                playbackViewModel.onDeleteSegmentConfirmed(segmentId)
                nextGenEffectDelegate?.syncEffects()
                previewController?.refresh()
            },
            onNegative = {
                playbackViewModel.clearAlert()
            },
            onDismiss = {
                playbackViewModel.clearAlert()
            }
        )
    }

    private fun observeLiveTextEditor(overlayController: OverlayController) {
        // The previewController field is read for each emission, so states go to whichever session
        // is current. They are dropped while it is null.
        overlayController.liveTextFlow.onEach { liveTextState: LiveTextState ->
            previewController?.updateLiveText(liveTextState)
        }.launchIn(lifecycleScope)
    }

    private fun observeNextGenEffectsStateChange() {
        // Without an effects delegate, neither store observer is set up.
        val effectDelegate = nextGenEffectDelegate ?: return
        effectDelegate.effectsStore.observe(
            this,
            { state -> state.effectProvider }
        ) { provider: NextGenProvider? ->
            previewController = provider?.createEffectSession(requireContext())
            overlayController = provider?.createOverlayController(requireContext())
            previewController?.let {
                // Configuration runs before syncEffects, so the sync reaches a session that
                // already has its source screen, orientation, callback and font state.
                dispatchViewClick(it.view)
                it.sourceScreen = SourceScreen.PLAYBACK
                // projectOrientation is treated as degrees; for example, 90 is converted by
                // Rotation.fromDegrees.
                it.finalVideoOrientation =
                    Rotation.fromDegrees(playbackViewModel.projectOrientation)
                it.registerCallback(segmentCallback)
                it.applyTextFontState(playbackViewModel.liveTextOverlayState.currentState().textFontState)
                nextGenEffectDelegate?.syncEffects()
            }
            overlayController?.let { controller ->
                peekFrameLayout().addView(controller.view)
                onTextEditorUpdate(controller)
                onTextPresetChanged(controller)
            }
        }
        // Every emitted effect member list is forwarded to dispatchVideoMembers.
        effectDelegate.effectsStore.collectIn(
            lifecycleScope,
            { state -> state.effectMembers }
        ) { effectMemberList: List<EffectMember> ->
            dispatchVideoMembers(effectMemberList)
        }
    }

    private fun showVideoFinalizationFailedError() {
        // This dialog has only a dismiss button, and pressing it clears the alert.
        showDialog(
            title = AccessibilityText.getString(this, PlaybackStrings.finalizationFailedTitle),
            message = AccessibilityText.getString(this, PlaybackStrings.finalizationFailedMessage),
            negativeText = AccessibilityText.getString(this, PlaybackStrings.finalizationFailedDismiss),
            onNegative = {
                playbackViewModel.clearAlert()
            }
        )
    }

}
