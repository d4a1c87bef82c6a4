/*
 * Context and Activity shortcuts: dp-to-pixel conversion, tolerant string formatting, layout
 * inflation and switching the window's keep-screen-on flag.
 */
package com.zenbelor.recorder.core.extension

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

/**
 * Scales dp by the display density, e.g. 8 dp at density 2.0 gives 16 px.
 */
fun Context.dpToPx(dp: Float): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
)

/**
 * If formatting with the given arguments throws, it falls back to the plain, unformatted string
 * for the same resource.
 */
fun Context.getStringSafe(@StringRes resId: Int, vararg formatArgs: Any?) = try {
    getString(resId, *formatArgs)
} catch (ex: Exception) {
    getString(resId)
}

fun Context.inflateView(
    @LayoutRes resId: Int,
    root: ViewGroup? = null,
    attachToRoot: Boolean = true
): View = LayoutInflater.from(this).inflate(resId, root, attachToRoot)

fun Activity.setKeepScreenOn(enable: Boolean) {
    if (enable) {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
