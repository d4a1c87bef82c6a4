/*
 * Returns the user field of the given profile view state.
 */
package com.zenbelor.core.profile.view

import com.zenbelor.core.profile.viewmodel.ProfileViewState

private object UserGetter {
    fun get(state: ProfileViewState) = state.user
}
