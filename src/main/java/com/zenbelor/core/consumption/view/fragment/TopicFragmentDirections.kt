/*
 * Builds the three navigation requests that leave the topic screen: back to the group screen, to a
 * response detail screen and to a response screen. Each companion factory wraps its values in a
 * private NavDirections. That object takes its actionId from ResourceIdsMain, and its arguments
 * getter writes a new Bundle on every read. The back action writes only group, userData and
 * topics, the keys GroupFragmentArgs.fromBundle requires, so the topic id and recorder flag are
 * dropped. The two response actions carry the same fields and bundle layout and differ only in
 * their action id.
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
 * factories.
 */
class TopicFragmentDirections private constructor() {
    /**
     * It has no topic id or flag, because the group screen's arguments hold only these three
     * values.
     */
    private data class ActionTopicFragmentToGroupFragment(
        val group: Long,
        val userData: UserData?,
        val topics: Array<Topic>,
    ) : NavDirections {
        override val actionId: Int
            get() = ResourceIdsMain.actionTopicFragmentToGroupFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("group", this.group)
                // The type is picked from UserData's class, so a null value is still stored under
                // its key.
                if (Parcelable::class.java.isAssignableFrom(UserData::class.java)) {
                    result.putParcelable("userData", this.userData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(UserData::class.java)) {
                    result.putSerializable("userData", this.userData as Serializable?)
                } else {
                    throw UnsupportedOperationException(UserData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                // No topic or shouldLaunchRecorder key is written, so that state is not carried
                // back to the group screen.
                result.putParcelableArray("topics", this.topics)
                return result
            }
    }

    /**
     * Adds a response id and a showSingleResponse flag to the five keys the topic screen itself
     * receives.
     */
    private data class ActionTopicFragmentToResponseDetailFragment(
        val group: Long,
        val topic: Long,
        val response: Long,
        val userData: UserData?,
        val topics: Array<Topic>,
        val shouldLaunchRecorder: Boolean,
        val showSingleResponse: Boolean,
    ) : NavDirections {
        override val actionId: Int
            get() = ResourceIdsMain.actionTopicFragmentToResponseDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("group", this.group)
                result.putLong("topic", this.topic)
                // response is stored as a long, the same as the other ids.
                result.putLong("response", this.response)
                if (Parcelable::class.java.isAssignableFrom(UserData::class.java)) {
                    result.putParcelable("userData", this.userData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(UserData::class.java)) {
                    result.putSerializable("userData", this.userData as Serializable?)
                } else {
                    throw UnsupportedOperationException(UserData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putParcelableArray("topics", this.topics)
                // Both flags are always written, even when false, so the bundle always holds all
                // eight keys.
                result.putBoolean("shouldLaunchRecorder", this.shouldLaunchRecorder)
                result.putBoolean("showSingleResponse", this.showSingleResponse)
                return result
            }
    }

    /**
     * This has the same fields and bundle layout as the detail action, and only actionId tells the
     * two apart, so any key change here should be mirrored there.
     */
    private data class ActionTopicFragmentToResponseFragment(
        val group: Long,
        val topic: Long,
        val response: Long,
        val userData: UserData?,
        val topics: Array<Topic>,
        val shouldLaunchRecorder: Boolean,
        val showSingleResponse: Boolean,
    ) : NavDirections {
        /**
         * This is the only value in this class that differs from the detail action.
         */
        override val actionId: Int
            get() = ResourceIdsMain.actionTopicFragmentToResponseFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("group", this.group)
                result.putLong("topic", this.topic)
                result.putLong("response", this.response)
                if (Parcelable::class.java.isAssignableFrom(UserData::class.java)) {
                    result.putParcelable("userData", this.userData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(UserData::class.java)) {
                    result.putSerializable("userData", this.userData as Serializable?)
                } else {
                    throw UnsupportedOperationException(UserData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The topics array is passed through unchanged, so the response screens get the
                // same Topic list the topic screen received.
                result.putParcelableArray("topics", this.topics)
                result.putBoolean("shouldLaunchRecorder", this.shouldLaunchRecorder)
                result.putBoolean("showSingleResponse", this.showSingleResponse)
                return result
            }
    }

    companion object {
        /**
         * There are no defaults, so every value needed to rebuild the group screen must be passed
         * in.
         */
        fun actionTopicFragmentToGroupFragment(
            group: Long,
            userData: UserData?,
            topics: Array<Topic>,
        ): NavDirections = ActionTopicFragmentToGroupFragment(group, userData, topics)

        /**
         * Both flags default to false, so a call with only ids, userData and topics yields a
         * bundle in which both are false.
         */
        fun actionTopicFragmentToResponseDetailFragment(
            group: Long,
            topic: Long,
            response: Long,
            userData: UserData?,
            topics: Array<Topic>,
            shouldLaunchRecorder: Boolean = false,
            showSingleResponse: Boolean = false
        ): NavDirections = ActionTopicFragmentToResponseDetailFragment(
            group,
            topic,
            response,
            userData,
            topics,
            shouldLaunchRecorder,
            showSingleResponse
        )

        /**
         * This has the same parameters and defaults as the detail factory; choosing it changes
         * only the action id.
         */
        fun actionTopicFragmentToResponseFragment(
            group: Long,
            topic: Long,
            response: Long,
            userData: UserData?,
            topics: Array<Topic>,
            shouldLaunchRecorder: Boolean = false,
            showSingleResponse: Boolean = false
        ): NavDirections = ActionTopicFragmentToResponseFragment(
            group,
            topic,
            response,
            userData,
            topics,
            shouldLaunchRecorder,
            showSingleResponse
        )
    }
}
