/*
 * Parcelable alerts for frame selection: no segments exist, or selecting a frame failed.
 */
package com.zenbelor.telriren.videocover.selectframe

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SelectFrameAlertState : Parcelable {

    @Parcelize
    object NoSegmentsExistAlert : SelectFrameAlertState()

    @Parcelize
    object FrameSelectionFailedAlert : SelectFrameAlertState()
}
