/*
 * Applies an availability snapshot to the capture screen's primary control. Each of the start and
 * end effect slots is set up through the fragment when the snapshot holds an effect, and is
 * removed from the view when it does not. A click listener is then installed on the view. It
 * forwards record start, stop, cancel and hide events, and taps on the effect slots, to the
 * fragment's capture view model, tagged with the record-button or primary-control source context.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.view.View
import com.zenbelor.camera.commonktx.extension.animatePress
import com.zenbelor.camera.commonktx.extension.updateVisibility
import com.zenbelor.camera.commonktx.state.MutableSubStateFlow
import com.zenbelor.camera.telriren.common.telemetry.properties.SourceContext
import com.zenbelor.components.capture.OnPrimaryControlClickListener
import com.zenbelor.components.capture.PrimaryControlView
import controls.AvailabilitySnapshot
import controlstate.DualButtonState

class PrimaryControlsAction(
    private val flow: MutableSubStateFlow<DualButtonState>,
    private val fragment: CaptureFragment,
) : (AvailabilitySnapshot) -> Unit {
    /**
     * The listener built below captures this snapshot, so taps on the effect slots select from the
     * snapshot passed to this call.
     */
    override fun invoke(primaryControls: AvailabilitySnapshot) {
        val startEffect = primaryControls.startEffect
        if (startEffect != null) {
            fragment.setupPrimaryControlEffect(
                startEffect,
                PrimaryControlView.EffectPosition.START
            )
        } else {
            // No effect for this slot: clear whatever the view still shows there
            fragment.primaryControlView.removeEffect(PrimaryControlView.EffectPosition.START)
        }
        val endEffect = primaryControls.endEffect
        if (endEffect != null) {
            fragment.setupPrimaryControlEffect(
                endEffect,
                PrimaryControlView.EffectPosition.END
            )
        } else {
            fragment.primaryControlView.removeEffect(PrimaryControlView.EffectPosition.END)
        }
        fragment.primaryControlView.setOnPrimaryControlClickListener(object :
            OnPrimaryControlClickListener {
            override fun onRecordStart() {
                animatePress(fragment.primaryControlView)
                // Playback status is read when the click happens, not when the listener was built.
                fragment.captureViewModel
                    .startRecording(
                        playbackStatus = fragment.statusSource
                            .status,
                        sourceContext = SourceContext.RECORD_BUTTON
                    )
            }

            override fun onRecordStop() {
                animatePress(fragment.primaryControlView)
                fragment.captureViewModel
                    .stopRecording(
                        playbackStatus = fragment.statusSource
                            .status,
                        sourceContext = SourceContext.RECORD_BUTTON
                    )
            }

            // Cancel makes the control visible again and resets the recording controls before
            // asking the view model to stop, so the reset reaches the view model ahead of the stop
            // request.
            override fun onRecordCancel() {
                updateVisibility(fragment.primaryControlView, View.VISIBLE)
                fragment.captureViewModel
                    .resetRecordingControls()
                fragment.captureViewModel
                    .stopRecording(
                        playbackStatus = fragment.statusSource
                            .status,
                        sourceContext = SourceContext.RECORD_BUTTON
                    )
            }

            // INVISIBLE rather than GONE keeps the control's layout space; the recording controls
            // are reset but no stop is requested here.
            override fun onRecordHidden() {
                updateVisibility(fragment.primaryControlView, View.INVISIBLE)
                fragment.captureViewModel
                    .resetRecordingControls()
            }

            override fun onStartEffectClick() {
                // The slot is checked again because it may be null in this snapshot; a tap on an
                // empty slot does nothing.
                primaryControls.startEffect?.let {
                    fragment.captureViewModel
                        .selectEffect(it, SourceContext.PRIMARY_CONTROL)
                }
            }

            override fun onEndEffectClick() {
                primaryControls.endEffect?.let {
                    fragment.captureViewModel
                        .selectEffect(it, SourceContext.PRIMARY_CONTROL)
                }
            }
        })
    }
}
