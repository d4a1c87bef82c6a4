/*
 * Parcelable alerts for frame selection: either no segments exist, or selecting a frame failed.
 */
package com.zenbelor.recorder.core.ui.selectframe.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SelectFrameAlertState : Parcelable {
    @Parcelize
    object NoSegmentsExistAlert : SelectFrameAlertState()

    @Parcelize
    object FrameSelectionFailedAlert : SelectFrameAlertState()
}
