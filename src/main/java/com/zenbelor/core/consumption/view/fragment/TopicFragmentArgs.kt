/*
 * Carries the topic screen's arguments: group and topic ids, an optional UserData, a Topic array
 * and a recorder flag. toBundle writes them under fixed keys, and fromBundle reads them back,
 * throwing on any missing required key. GroupFragmentDirections writes these same five keys when
 * it navigates here. Only shouldLaunchRecorder is optional on read, and it falls back to false,
 * the same default as the direction factory.
 */
package com.zenbelor.core.consumption.view.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zenbelor.model.Topic
import com.zenbelor.model.UserData
import java.io.Serializable

/**
 * As in GroupFragmentArgs, the Array property makes the generated equality compare topics by
 * reference.
 */
data class TopicFragmentArgs(
    val group: Long,
    val topic: Long,
    val userData: UserData?,
    val topics: Array<Topic>,
    val shouldLaunchRecorder: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("group", this.group)
        result.putLong("topic", this.topic)
        // The type is chosen from UserData's class, so a null value is still written under the key
        // that fromBundle requires.
        if (Parcelable::class.java.isAssignableFrom(UserData::class.java)) {
            result.putParcelable("userData", this.userData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserData::class.java)) {
            result.putSerializable("userData", this.userData as Serializable?)
        } else {
            throw UnsupportedOperationException(UserData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Topic elements go in as Parcelables and are cast back one by one in fromBundle.
        result.putParcelableArray("topics", this.topics)
        result.putBoolean("shouldLaunchRecorder", this.shouldLaunchRecorder)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopicFragmentArgs {
            // The class loader must be set before the first read, or the stored UserData and Topic
            // classes may not be found when unmarshalled.
            bundle.setClassLoader(TopicFragmentArgs::class.java.classLoader)
            val group: Long
            if (bundle.containsKey("group")) {
                group = bundle.getLong("group")
            } else {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }

            val topic: Long
            if (bundle.containsKey("topic")) {
                // topic is required just like group, so a bundle without it throws instead of
                // reading 0.
                topic = bundle.getLong("topic")
            } else {
                throw IllegalArgumentException("Required argument \"topic\" is missing and does not have an android:defaultValue")
            }

            val userData: UserData?
            if (!bundle.containsKey("userData")) {
                throw IllegalArgumentException("Required argument \"userData\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(UserData::class.java) &&
                !Serializable::class.java.isAssignableFrom(UserData::class.java)
            ) {
                throw UnsupportedOperationException(UserData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A stored null passes the nullable cast; a value of any other type throws
                // ClassCastException.
                userData = bundle.get("userData") as UserData?
            }

            if (!bundle.containsKey("topics")) {
                throw IllegalArgumentException("Required argument \"topics\" is missing and does not have an android:defaultValue")
            }

            // The elements are copied into a new Topic array; a stored null becomes null here and
            // is rejected just below.
            val topics: Array<Topic>? = bundle.getParcelableArray("topics")?.map { it as Topic }?.toTypedArray()
            if (topics == null) {
                throw IllegalArgumentException("Argument \"topics\" is marked as non-null but was passed a null value.")
            }

            // The flag is optional, so a bundle with only group, topic, userData and topics still
            // parses, with the flag set to false.
            val shouldLaunchRecorder: Boolean
            if (bundle.containsKey("shouldLaunchRecorder")) {
                shouldLaunchRecorder = bundle.getBoolean("shouldLaunchRecorder")
            } else {
                shouldLaunchRecorder = false
            }

            // Every required field is checked before this point, so an args object is never built
            // half filled.
            return TopicFragmentArgs(group, topic, userData, topics, shouldLaunchRecorder)
        }
    }
}
