/*
 * Reducer applied once recording ends. It stores the video and selfie files, the segment list and
 * the session metadata. It also always replaces responseName, taking it from an optional link or
 * from the view model's default.
 */
package com.zenbelor.core.recorder

import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.telriren.metadata.TelriRenSessionMetadata
import java.io.File

internal class ResponseRecorded(
  private val linkToShow: String?,
  private val viewModel: SubmissionViewModel,
  private val videoFile: File,
  private val selfieFile: File,
  private val videoSegmentList: List<VideoSegment>,
  private val videoMetadata: TelriRenSessionMetadata,
) : (SubmissionViewState) -> SubmissionViewState {
  override fun invoke(state: SubmissionViewState): SubmissionViewState {
    // A non-null linkToShow becomes the response name text; otherwise the view model supplies its
    // default display-name input.
    val inputState = if (linkToShow != null) {
      InputFieldState(text = linkToShow)
    } else {
      viewModel.defaultDisplayNameInput()
    }
    return state.copy(
      videoFile = videoFile,
      selfieFile = selfieFile,
      segments = videoSegmentList,
      videoMetadata = videoMetadata,
      responseName = inputState,
    )
  }
}
