/*
 * Passes a photo file newly created by the fragment to its view model's savePhoto.
 */
package com.zenbelor.core.profile.view

private class ProfileImageUploadAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.getProfileViewModel().savePhoto(fragment.createPhotoFile())
    }
}
