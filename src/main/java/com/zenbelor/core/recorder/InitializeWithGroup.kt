/*
 * Reducer that sets the group and carries over the existing recorder entry point. Other fields
 * stay as they were in the incoming state.
 */
package com.zenbelor.core.recorder

import com.zenbelor.model.group.GroupEntity

internal class InitializeWithGroup(
  private val group: GroupEntity,
) : (SubmissionViewState) -> SubmissionViewState {
  override fun invoke(state: SubmissionViewState): SubmissionViewState {
    return state.copy(
      group = group,
      recorderEntryPoint = state.recorderEntryPoint,
    )
  }
}
