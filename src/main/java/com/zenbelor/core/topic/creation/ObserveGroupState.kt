/*
 * Reacts to each group emission until the collecting coroutine stops. Only Success and Fail are
 * handled, so any other state leaves both views as they are.
 */
package com.zenbelor.core.topic.creation

import com.zenbelor.core.extension.setVisible
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Success
import zt.a_2

/**
 * Collects the current group and uses the current user's role to show the settings button to admins
 * and the topic creation description to members.
 */
internal suspend fun TopicDetailsEntryFragment.observeGroupState() {
    groupViewModel.groupFlow.collect { group ->
        if (group is Success) {
            // A missing userGrid or role gives null, which the == true checks treat as false,
            // hiding both views.
            val role = group.requireValue().userGrid?.role
            binding.settingsButton.setVisible(role?.isAdmin == true)
            binding.memberTopicCreationDesc.setVisible(role?.isMember == true)
        } else if (group is Fail) {
            // A failure changes neither view's visibility.
            a_2.f(group.error, "Error collecting group")
        }
    }
}
