/*
 * Configures the Giphy SDK with an API key when the dynamic module is initialized.
 */
package com.zenbelor.recorder.zenbelor_theme

import android.content.Context
import com.zenbelor.recorder.core.dynamic.ModuleInitializer
import com.giphy.sdk.ui.Giphy

class GifInitializer : ModuleInitializer {
    override fun initialize(context: Context) {
        Giphy.configure(context, apiKey = "YOUR_GIPHY_API_KEY")
    }
}
