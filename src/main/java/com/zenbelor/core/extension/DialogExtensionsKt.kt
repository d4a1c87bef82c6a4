package com.zenbelor.core.extension

import android.app.Dialog
import android.content.res.Resources
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat

/**
 * Applies the status_bar_safe_color color to the Dialog's status bar.
 * @param resources: The [Resources] instance used to obtain the status bar color resource
 */
fun Dialog.applyStatusBarColor(resources: Resources): Dialog {
    // Does nothing when the dialog has no window; the dialog is still returned for chaining.
    window?.run {
        // statusBarColor is drawn only while this flag is set.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = ResourcesCompat.getColor(
            resources,
            com.zenbelor.core.ColorResourceIds.status_bar_safe_color,
            null
        )
    }
    return this
}
