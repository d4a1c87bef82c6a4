/*
 * Watches the fontList field of the view model's text font state within the fragment's lifecycle
 * scope, handing each list to the font adapter when one is set.
 */
package com.zenbelor.camera.telriren.capture.integration

import androidx.lifecycle.lifecycleScope
import textstate.TextFontState

suspend fun CaptureFragment.subscribeToTextFontState() {
    val model = this.captureViewModel
    model.textFontState.observe(this.lifecycleScope, TextFontState::fontList) { fonts ->
        this.fontAdapter?.updateFonts(fonts)
    }
}
