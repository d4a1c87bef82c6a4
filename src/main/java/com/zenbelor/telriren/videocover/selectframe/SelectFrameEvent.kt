/*
 * Parcelable frame-selection outcomes: a selected frame file, or cancellation with no frame.
 */
package com.zenbelor.telriren.videocover.selectframe

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.File

sealed class SelectFrameEvent : Parcelable {

    @Parcelize
    class FrameSelected(val selectedFrame: File) : SelectFrameEvent()

    @Parcelize
    object Canceled : SelectFrameEvent()
}
