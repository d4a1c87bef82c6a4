/*
 * Gives a live text config to the live text editor, then reapplies the option selected in the text
 * preset editor state; without an editor nothing happens.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.core.live.text.LiveTextConfig

suspend fun CaptureFragment.applyLiveTextConfig(config: LiveTextConfig) {
    val capture = this@applyLiveTextConfig
    val model = capture.captureViewModel
    val editorState = model.textPresetEditorState.value
    capture.liveTextEditor?.setLiveTextConfig(config)
    capture.liveTextEditor?.applySelectedOption(editorState.selectedOption)
}
