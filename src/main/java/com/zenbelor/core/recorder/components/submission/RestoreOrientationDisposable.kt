/*
 * Puts the activity's requested orientation back to the value captured at construction once the
 * effect is disposed.
 */
package com.zenbelor.core.recorder.components.submission

import android.app.Activity

import androidx.compose.runtime.DisposableEffectResult

private class RestoreOrientationDisposable(
    private val activity: Activity,
    private val orientation: Int
) : DisposableEffectResult {
    override fun dispose() {
        activity.requestedOrientation = orientation
    }
}
