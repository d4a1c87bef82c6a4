/*
 * Calls fetchCurrentUser on the held view model, wrapped as a no-argument function.
 */
package com.zenbelor.core.profile.view

import com.zenbelor.core.profile.viewmodel.ProfileViewModel

private class FetchCurrentUserReference(private val model: ProfileViewModel) : () -> Unit {
    override fun invoke() {
        model.fetchCurrentUser()
    }
}
