/*
 * Builds the navigation action that carries a group id, a topic id, optional user data, an array
 * of topics and a recorder flag under the action id
 * ResourceIdsMain.actionResponseFragmentToTopicFragment. Callers use the companion factory, which
 * wraps the values in a private NavDirections whose arguments getter packs them into a new Bundle
 * on every read.
 */
package com.zenbelor.core.consumption.view.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zenbelor.core.ResourceIdsMain
import com.zenbelor.model.Topic
import com.zenbelor.model.UserData
import java.io.Serializable

class ActionResponseFragmentToTopicFragmentDirections private constructor() {
    companion object {
        /**
         * shouldLaunchRecorder defaults to false, so callers pass it only to request the recorder;
         * groupId and topicId are stored under the keys "group" and "topic".
         */
        fun actionToTopicFragment(groupId: Long, topicId: Long, userData: UserData?, topics: Array<Topic>, shouldLaunchRecorder: Boolean = false): NavDirections {
            return ActionResponseFragmentToTopicFragment(groupId, topicId, userData, topics, shouldLaunchRecorder)
        }
    }

    private data class ActionResponseFragmentToTopicFragment(private val group: Long, private val topic: Long, private val userData: UserData?, private val topics: Array<Topic>, private val shouldLaunchRecorder: Boolean) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("group", this.group)
                result.putLong("topic", this.topic)
                // UserData is tried as Parcelable first, then Serializable; a null userData is
                // still written under its key, so a reader sees the key present with a null value.
                if (Parcelable::class.java.isAssignableFrom(UserData::class.java)) {
                    result.putParcelable("userData", this.userData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(UserData::class.java)) {
                    result.putSerializable("userData", this.userData as Serializable?)
                } else {
                    throw UnsupportedOperationException(UserData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The array goes in as Parcelable values, so Topic has to be Parcelable for this
                // call to compile.
                result.putParcelableArray("topics", this.topics)
                result.putBoolean("shouldLaunchRecorder", this.shouldLaunchRecorder)
                return result
            }
        override val actionId: Int
            get() = ResourceIdsMain.actionResponseFragmentToTopicFragment
    }
}
