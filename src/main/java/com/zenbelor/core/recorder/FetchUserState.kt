/*
 * Reducer that fills groupInfo from a user, pairing the avatar URL derived from imageUrl with the
 * user's display name.
 */
package com.zenbelor.core.recorder

import com.zenbelor.core.extension.toAvatarUrl
import com.zenbelor.model.User

internal class FetchUserState(
  private val user: User,
) : (SubmissionViewState) -> SubmissionViewState {
  override fun invoke(state: SubmissionViewState): SubmissionViewState {
    return state.copy(groupInfo = GroupInfo(user.imageUrl.toAvatarUrl(), user.displayName))
  }
}
