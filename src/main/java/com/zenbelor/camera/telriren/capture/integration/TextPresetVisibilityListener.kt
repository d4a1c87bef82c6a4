/*
 * Shows the text preset editor container for true, and for false sets it to GONE so it also gives
 * up its layout space.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.view.View

class TextPresetVisibilityListener(private val fragment: CaptureFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.textPresetEditorContainer
            .visibility = (if (value) View.VISIBLE else View.GONE)
    }
}
