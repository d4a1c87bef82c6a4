/*
 * Finishes a screen recording. It turns the named file in the draft working directory into a
 * screen-recording track, posts telemetry, and then closes the recorder fragment.
 */
package com.zenbelor.camera.telriren.integration

import com.zenbelor.camera.core.render.Rotation
import com.zenbelor.camera.telriren.common.model.TelriRenVideoTrackManager
import java.io.File
import kotlin.jvm.internal.Ref
import state.ViewModelEvent

internal fun handleScreenRecordingCompletedTask(
    model: TelriRenViewModel,
    recordingFileName: String,
    rotation: Ref.ObjectRef<Rotation>,
    closeScreenRecorderFragment: () -> Unit,
) {
    val file = File(model.draftManager.getFileStore().getWorkingDirectory(), recordingFileName)
    // The rotation is read from the shared Ref when this runs, so it uses whatever value was last
    // stored there.
    model.screenRecorderResources.trackManager.createTrackFromRecording(
        file,
        rotation.element,
        TelriRenVideoTrackManager.TrackSource.ScreenRecording,
    )
    model.telemetry.post(ViewModelEvent.ScreenRecordingAdded)
    closeScreenRecorderFragment()
}
