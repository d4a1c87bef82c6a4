/*
 * Returns the isSubmittable flag of the given profile view state.
 */
package com.zenbelor.core.profile.view

import com.zenbelor.core.profile.viewmodel.ProfileViewState

private object SubmittableGetter {
    fun get(state: ProfileViewState) = state.isSubmittable
}
