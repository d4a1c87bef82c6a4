/*
 * Keeps the home screen's profile button image in step with a stream of profile picture URLs.
 */
package com.zenbelor.core.home

import com.zenbelor.core.Drawables
import com.zenbelor.core.extension.loadImage
import com.zenbelor.core.extension.toImageUrl
import com.zenbelor.model.ImageSize
import kotlinx.coroutines.flow.FlowCollector

internal class ProfilePictureChangeCollector(private val activity: HomeActivity) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A URL loads the small-size image cropped to a circle, with the user placeholder shown
        // while loading.
        if (value != null) {
            activity.binding.profileButton.loadImage(
                value.toImageUrl(ImageSize.SMALL),
                circleCrop = true,
                placeholder = Drawables.userAvatarPlaceholder
            )
        } else {
            // With no URL, signed-in users see the generic user placeholder and signed-out users
            // see the default avatar.
            activity.binding.profileButton.setImageResource(
                if (activity.userViewModel.isSignedIn()) {
                    Drawables.userAvatarPlaceholder
                } else {
                    Drawables.defaultAvatar
                }
            )
        }
    }
}
