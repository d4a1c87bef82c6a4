/*
 * Turns camera effect interactions into telemetry events, each sent from a coroutine on
 * Dispatchers.Default in the caller's scope. Recording state, orientation, screen type and device
 * settings are read through the lambdas when each event coroutine runs, not when the emit method
 * is called. Live view actions are mapped to edit actions: deletions become remove events, and
 * text updates only refresh the track manager's on-screen property. A stored text value and an
 * emitted flag work together so that setEffectValue followed by emitPendingTextEdit yields one
 * text edit event per distinct value.
 */
package com.zenbelor.camera.telriren.common.integration.delegates

import com.zenbelor.camera.core.live.events.EventAction
import com.zenbelor.camera.core.models.nextgen.EffectTrackManager
import com.zenbelor.camera.telriren.common.telemetry.EffectTelemetryEvents
import com.zenbelor.camera.telriren.common.telemetry.properties.EffectEditAction
import com.zenbelor.camera.telriren.common.telemetry.properties.EffectType
import com.zenbelor.camera.telriren.common.telemetry.properties.ScreenType
import com.zenbelor.camera.telriren.common.telemetry.properties.SourceContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import liveview.LiveViewAction

class EffectTelemetryDelegate(
    private val scope: CoroutineScope,
    private val getEffectTrackManager: () -> EffectTrackManager?,
    private val getScreenType: () -> ScreenType,
    private val isRecording: () -> Boolean = { false },
    private val isCurrentOrientationPortrait: () -> Boolean,
    private val getCameraFace: () -> String? = { null },
    private val isMute: () -> Boolean? = { null },
    private val isFlashOn: () -> Boolean? = { null }
): CoroutineScope {
    // Every launched event runs in the supplied scope's context, so cancelling that scope also
    // cancels any event not yet sent.
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    // Last text value passed to setEffectValue; editEmitted records whether an edit event was
    // already sent for it.
    private var effectValue: String? = null
    private var editEmitted = false

    // Records the current screen type and recording state against the given live view; does
    // nothing when the getter returns no track manager.
    private fun updateOnScreenProperty(liveViewId: String) {
        val effectTrackManager: EffectTrackManager? = getEffectTrackManager.invoke()
        effectTrackManager?.updateModifiedOnScreenTelemetryProperty(
            liveViewId,
            getScreenType.invoke().value,
            isRecording.invoke(),
        )
    }

    /*
     * Emits a single text edit event for the current effect value,
     * until the value changes again.
     */
    fun emitPendingTextEdit() {
        // Nothing is sent before a value is set or after it is set to null; the event carries no
        // value because the parameter's default null is used.
        if (effectValue != null && !editEmitted) {
            emitEffectAction(EffectType.TEXT, EffectEditAction.EDIT)
            editEmitted = true
        }
    }

    fun setEffectValue(value: String?) {
        // Repeating a value keeps the flag: setting "Hi" twice allows only one edit event, while
        // "Hi" then "Hey" allows a second.
        if (effectValue != value) {
            effectValue = value
            editEmitted = false
        }
    }

    fun emitApplyEffect(effectType: EffectType) {
        launch(Dispatchers.Default) {
            EffectTelemetryEvents.onApplyEffect(
                effectType,
                isRecording.invoke(),
                isCurrentOrientationPortrait.invoke(),
                getScreenType.invoke(),
                getCameraFace.invoke(),
                isMute.invoke(),
                isFlashOn.invoke(),
            )
        }
    }

    // Returns the Job so callers can wait for or cancel this send.
    fun emitEffectAction(
        effectType: EffectType,
        effectEditAction: EffectEditAction,
        effectValue: String? = null,
    ): Job = launch(Dispatchers.Default) {
        EffectTelemetryEvents.onEffectAction(
            effectType,
            effectEditAction,
            isRecording.invoke(),
            isCurrentOrientationPortrait.invoke(),
            getScreenType.invoke(),
            effectValue,
        )
    }

    fun emitLiveViewAction(liveViewEventData: LiveViewAction, liveViewId: String?) {
        launch(Dispatchers.Default) {
            // Effect types with no EffectType mapping end the coroutine without any event.
            val effectType = EffectType.fromLiveViewEffectTypeValue(liveViewEventData.effectTypeValue) ?: return@launch
            val effectAction: EffectEditAction? = when (liveViewEventData.action) {
                EventAction.TRANSLATED -> EffectEditAction.MOVE
                EventAction.ROTATED -> EffectEditAction.ROTATE
                EventAction.SCALED -> EffectEditAction.SCALE
                EventAction.DUPLICATE -> EffectEditAction.DUPLICATE
                EventAction.MIRROR -> EffectEditAction.MIRROR
                EventAction.BRING_TO_FRONT -> EffectEditAction.BRING_TO_FRONT
                EventAction.SEND_TO_BACK -> EffectEditAction.SEND_TO_BACK
                // Sends a remove event from its own coroutine and yields null, so no edit event
                // follows.
                EventAction.DELETED -> {
                    emitRemoveEffect(effectType)
                    null
                }
                EventAction.TEXT_FONT_CHANGED -> EffectEditAction.CHANGE_FONT
                EventAction.TEXT_ALIGNMENT_CHANGED -> EffectEditAction.CHANGE_ALIGNMENT
                EventAction.TEXT_COLOR_CHANGED -> EffectEditAction.CHANGE_TEXT_COLOR
                EventAction.TEXT_STROKE_COLOR_CHANGED -> EffectEditAction.CHANGE_STROKE_COLOR
                EventAction.TEXT_BACKGROUND_COLOR_CHANGED -> EffectEditAction.CHANGE_BACKGROUND_COLOR
                // No edit event is sent here; only the on-screen property is refreshed, when an id
                // is given.
                EventAction.TEXT_UPDATED -> {
                    liveViewId?.let { updateOnScreenProperty(it) }
                    null
                }
                else -> null
            }
            // A mapped action launches its event as a separate coroutine, then updates the
            // on-screen property if an id was passed.
            effectAction?.let {
                emitEffectAction(effectType, effectAction, liveViewEventData.effectValue)
                liveViewId?.let { updateOnScreenProperty(it) }
            }
        }
    }

    // Takes the screen type from its parameter, PHOTO_EDIT by default, instead of getScreenType,
    // and sends no camera face, mute or flash state.
    fun emitOpenEffect(
        effectType: EffectType,
        sourceContext: SourceContext,
        screenType: ScreenType = ScreenType.PHOTO_EDIT
    ) {
        launch(Dispatchers.Default) {
            EffectTelemetryEvents.onOpenEffect(
                effectType,
                sourceContext,
                isRecording.invoke(),
                isCurrentOrientationPortrait.invoke(),
                screenType
            )
        }
    }

    // Returns the Job so the deletion path and other callers can track the send.
    fun emitRemoveEffect(effectType: EffectType): Job = launch(Dispatchers.Default) {
        EffectTelemetryEvents.onRemoveEffect(
            effectType,
            isRecording.invoke(),
            isCurrentOrientationPortrait.invoke(),
            getScreenType.invoke(),
        )
    }
}
