/*
 * Keeps the capture screen's editor controls in step with the view model. One flow collector shows
 * or hides the editor mode icon, and three observers on editorLiveData handle the text preset
 * button, the setup for each control state and the overlay's keyboard height. Every subscription
 * runs in the fragment's lifecycleScope, and each branch updates timer, tab and panel binders and
 * the editor view directly.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import qa.EditorAvailabilityState

internal suspend fun CaptureFragment.subscribeToTextPresetEditorState() {
    // distinctUntilChanged drops repeated equal values, so the icon is shown or hidden only when
    // availability actually flips.
    captureViewModel.editorAvailability.distinctUntilChanged()
        .onEach { hasEditor ->
            if (hasEditor) {
                editorToggleBinder.showEditorModeIcon()
            } else {
                editorToggleBinder.hideEditorModeIcon()
                // When the editor becomes unavailable while the text preset mode is active, the
                // view model is moved back to live controls.
                if (effectPanel?.controlStates == EditorControlStates.TEXT_PRESET) {
                    captureViewModel.showLiveControls()
                }
            }
        }.launchIn(lifecycleScope)
    captureViewModel.editorLiveData.observe(
        lifecycleScope,
        EditorAvailabilityState::shouldShowTextPresetButton,
    ) { text ->
        editorToggleBinder.setTextPresetButtonVisibility(text)
    }
    captureViewModel.editorLiveData.observe(
        lifecycleScope,
        EditorAvailabilityState::editorControlStates,
    ) { controlStates ->
        when (controlStates) {
            // Live controls bring the timer back, show the Record1sTimer option and detach the
            // editor view.
            EditorControlStates.LIVE_CONTROLS -> {
                timerBinder.setTimerVisibility(true)
                timerBinder.setVisibility(TimerRecorder.Record1sTimer)
                editorView.removeEditor()
            }
            EditorControlStates.TEXT_PRESET -> {
                timerBinder.setTimerVisibility(false)
                editorView.removeEditor()
            }
            // Effects and emoji stickers both hide the timer, select their tab through
            // updateBothTabs and open their own panel.
            EditorControlStates.EFFECTS -> {
                timerBinder.setTimerVisibility(false)
                editorToggleBinder.updateBothTabs(EditorTab.EFFECTS)
                editorControlBinder.showEffectPanel()
            }
            EditorControlStates.EMOJI_STICKERS -> {
                timerBinder.setTimerVisibility(false)
                editorToggleBinder.updateBothTabs(EditorTab.EMOJI)
                editorControlBinder.showEmojiStickerPanel()
            }
            // Doodle editing is the only state that attaches the editor view, passing it the view
            // model, and it closes the effect panel.
            EditorControlStates.DOODLE_EDITING -> {
                timerBinder.setTimerVisibility(false)
                editorView.addEditor(captureViewModel)
                editorToggleBinder.updateBothTabs(EditorTab.TEXT)
                editorControlBinder.hideEffectPanel()
            }
            EditorControlStates.TRIMMING -> {
                timerBinder.setTimerVisibility(false)
                editorView.trim()
            }
            else -> logE("unknown control state $controlStates")
        }
    }
    // Passes the keyboard height on, along with whether the editor view is currently visible
    captureViewModel.editorLiveData.observe(
        lifecycleScope,
        EditorAvailabilityState::editorKeyboardHeight,
    ) { height ->
        overlay?.updateKeyboardHeight(
            height,
            editorView.visibility == View.VISIBLE,
        )
    }
}
