/*
 * Keeps the profile image in step with the user settings flow by reloading it on every emitted
 * user.
 */
package com.zenbelor.core.topic.creation

import com.zenbelor.core.extension.loadImage
import com.zenbelor.core.extension.toImageUrl

/**
 * Observes the user's profile image.
 */
internal suspend fun TopicDetailsEntryFragment.observeProfileImage() {
    // Suspends until collection stops; a null user still triggers a load, with a null URL.
    userViewModel.settings.collect { user ->
        binding.profileImageView.loadImage(user?.imageUrl.toImageUrl())
    }
}
