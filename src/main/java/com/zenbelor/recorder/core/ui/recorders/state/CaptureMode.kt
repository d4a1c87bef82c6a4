/*
 * Parcelable choice between video capture and photo capture, where photo carries a standalone flag
 * that defaults to false.
 */
package com.zenbelor.recorder.core.ui.recorders.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CaptureMode : Parcelable {
    @Parcelize
    object Video : CaptureMode()

    @Parcelize
    class Photo(
        val isStandalone: Boolean = false
    ) : CaptureMode()
}
