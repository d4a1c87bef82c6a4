/*
 * Reducer that marks finishing as done by setting finishComplete to Complete carrying null.
 */
package com.zenbelor.core.recorder

import com.zenbelor.model.async.Complete

internal object UploadInitiated : (SubmissionViewState) -> SubmissionViewState {
  override fun invoke(state: SubmissionViewState): SubmissionViewState {
    return state.copy(finishComplete = Complete(null))
  }
}
