/*
 * Reducer that stores the given selfie file in the state, leaving the video file and all other
 * fields unchanged.
 */
package com.zenbelor.core.recorder

import java.io.File

internal class CoverPhotoReady(
  private val selfieFile: File,
) : (SubmissionViewState) -> SubmissionViewState {
  override fun invoke(state: SubmissionViewState): SubmissionViewState {
    return state.copy(
      selfieFile = selfieFile,
    )
  }
}
