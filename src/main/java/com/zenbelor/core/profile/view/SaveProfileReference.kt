/*
 * Calls saveProfile on the held view model, wrapped as a no-argument function.
 */
package com.zenbelor.core.profile.view

import com.zenbelor.core.profile.viewmodel.ProfileViewModel

private class SaveProfileReference(private val model: ProfileViewModel) : () -> Unit {
    override fun invoke() {
        model.saveProfile()
    }
}
