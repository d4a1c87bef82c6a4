/*
 * Holds one immutable snapshot of a profile screen: the loaded and updated user, the image key
 * upload, form errors, and flags for editing, submitting and the exit prompt.
 */
package com.zenbelor.core.profile.viewmodel

import com.zenbelor.core.consumption.viewmodel.EmptyState
import com.zenbelor.core.consumption.viewmodel.ValueState
import com.zenbelor.model.ProfileFormErrorState
import com.zenbelor.model.User

data class ProfileViewState(
    val user: ValueState<User> = EmptyState,
    val updateUser: ValueState<User> = EmptyState,
    val profileImageKeyUpload: ValueState<String> = EmptyState,
    val formErrors: Set<ProfileFormErrorState> = emptySet(),

    val profileImage: MultiSourceImage? = null,
    val displayName: String? = null,
    val promptedToExit: Boolean = false,
    val isSubmittable: Boolean = false,
    val isDirty: Boolean = false
)
