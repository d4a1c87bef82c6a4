/*
 * Rebuilds the project's video members from files, one member per file in list order. The new list
 * replaces the current set before Done is signaled.
 */
package com.zenbelor.camera.telriren.integration

import com.zenbelor.camera.core.models.telriRenProject.VideoMemberData
import state.ViewModelEvent
import java.io.File

internal suspend fun TelriRenViewModel.recoverVideoFiles(
    videoFiles: List<File>
) {
    val videoMembers: List<VideoMemberData> = videoFiles.map { file ->
        project().videoMembers().createVideoMember(file)
    }
    project().videoMembers().set(videoMembers)

    viewModelEvents.value = ViewModelEvent.Done
}
