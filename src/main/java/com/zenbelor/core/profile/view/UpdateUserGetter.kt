/*
 * Returns the updateUser field of the given profile view state.
 */
package com.zenbelor.core.profile.view

import com.zenbelor.core.profile.viewmodel.ProfileViewState

private object UpdateUserGetter {
    fun get(state: ProfileViewState) = state.updateUser
}
