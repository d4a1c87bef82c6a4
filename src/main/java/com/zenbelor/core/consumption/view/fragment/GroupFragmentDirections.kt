/*
 * Builds the navigation request from the group screen to the topic screen. The companion factory
 * wraps its values in a private NavDirections. That object takes its actionId from
 * ResourceIdsMain, and its arguments getter writes a new Bundle on every read, using the keys that
 * TopicFragmentArgs.fromBundle requires.
 */
package com.zenbelor.core.consumption.view.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zenbelor.core.ResourceIdsMain
import com.zenbelor.model.Topic
import com.zenbelor.model.UserData
import java.io.Serializable

/**
 * The constructor is private because the class only serves as a namespace for the companion
 * factory.
 */
class GroupFragmentDirections private constructor() {
    /**
     * Its fields match TopicFragmentArgs one for one, so the receiving screen can rebuild all of
     * them.
     */
    private data class ActionGroupFragmentToTopicFragment(
        val group: Long,
        val topic: Long,
        val userData: UserData?,
        val topics: Array<Topic>,
        val shouldLaunchRecorder: Boolean,
    ) : NavDirections {
        override val actionId: Int
            get() = ResourceIdsMain.actionGroupFragmentToTopicFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("group", this.group)
                result.putLong("topic", this.topic)
                // Keys must match TopicFragmentArgs exactly, because a renamed key makes
                // fromBundle throw for a missing required argument.
                if (Parcelable::class.java.isAssignableFrom(UserData::class.java)) {
                    result.putParcelable("userData", this.userData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(UserData::class.java)) {
                    result.putSerializable("userData", this.userData as Serializable?)
                } else {
                    throw UnsupportedOperationException(UserData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putParcelableArray("topics", this.topics)
                // The flag is always written, even when false, so the receiver never needs its own
                // fallback.
                result.putBoolean("shouldLaunchRecorder", this.shouldLaunchRecorder)
                return result
            }
    }

    companion object {
        /**
         * shouldLaunchRecorder defaults to false, so an ordinary call needs only the four other
         * values.
         */
        fun actionGroupFragmentToTopicFragment(
            group: Long,
            topic: Long,
            userData: UserData?,
            topics: Array<Topic>,
            shouldLaunchRecorder: Boolean = false,
        ): NavDirections = ActionGroupFragmentToTopicFragment(
            group,
            topic,
            userData,
            topics,
            shouldLaunchRecorder
        )
    }
}
