/*
 * Returns the profileImageKeyUpload field of the given profile view state.
 */
package com.zenbelor.core.profile.view

import com.zenbelor.core.profile.viewmodel.ProfileViewState

private object ProfileImageKeyUploadGetter {
    fun get(state: ProfileViewState) = state.profileImageKeyUpload
}
