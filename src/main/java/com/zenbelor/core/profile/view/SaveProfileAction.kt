/*
 * Asks the fragment's profile view model to save the profile.
 */
package com.zenbelor.core.profile.view

private class SaveProfileAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.getProfileViewModel().saveProfile()
    }
}
