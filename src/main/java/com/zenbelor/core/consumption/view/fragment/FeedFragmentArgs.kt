/*
 * Holds the arguments of the feed destination and converts them to and from a Bundle under the
 * keys "group", "topic", "response", "userData", "topics", "shouldLaunchRecorder" and
 * "showSingleResponse". toBundle and fromBundle must use the same keys, because fromBundle finds
 * each value only by its key and throws when a required one is absent.
 */
package com.zenbelor.core.consumption.view.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zenbelor.model.Topic
import com.zenbelor.model.UserData
import java.io.Serializable

data class FeedFragmentArgs(val group: Long, val topic: Long, val response: Long, val userData: UserData?, val topics: Array<Topic>, val shouldLaunchRecorder: Boolean, val showSingleResponse: Boolean) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("group", this.group)
        result.putLong("topic", this.topic)
        result.putLong("response", this.response)
        // userData is written as Parcelable when UserData implements it, otherwise as
        // Serializable; if it is neither, UnsupportedOperationException is thrown before any
        // Bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(UserData::class.java)) {
            result.putParcelable("userData", this.userData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserData::class.java)) {
            result.putSerializable("userData", this.userData as Serializable?)
        } else {
            throw UnsupportedOperationException(UserData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putParcelableArray("topics", this.topics)
        result.putBoolean("shouldLaunchRecorder", this.shouldLaunchRecorder)
        result.putBoolean("showSingleResponse", this.showSingleResponse)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedFragmentArgs {
            val groupId: Long
            val topicId: Long
            val responseId: Long
            val userData: UserData?
            val topics: Array<Topic>?
            val shouldLaunchRecorder: Boolean
            val showSingleResponse: Boolean
            // Setting the class loader lets the Bundle rebuild app classes such as UserData and
            // Topic when it unparcels them.
            bundle.setClassLoader(FeedFragmentArgs::class.java.classLoader)
            // The required keys are checked in the order group, topic, response, userData, topics,
            // and the first missing one decides the IllegalArgumentException; for example, a
            // Bundle holding only "group" and "userData" fails on "topic".
            if (bundle.containsKey("group")) {
                groupId = bundle.getLong("group")
                if (bundle.containsKey("topic")) {
                    topicId = bundle.getLong("topic")
                    if (bundle.containsKey("response")) {
                        responseId = bundle.getLong("response")
                        if (bundle.containsKey("userData")) {
                            if (Parcelable::class.java.isAssignableFrom(UserData::class.java) || Serializable::class.java.isAssignableFrom(UserData::class.java)) {
                                // A key that is present but holds null gives a null userData,
                                // which the nullable property accepts.
                                userData = bundle.get("userData") as UserData?
                            } else {
                                throw UnsupportedOperationException(UserData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                            }
                            if (bundle.containsKey("topics")) {
                                // Each element of the stored array is cast to Topic; a present key
                                // holding a null array passes through here and is rejected by the
                                // non-null check on the next line.
                                topics = bundle.getParcelableArray("topics")?.map { it as Topic }?.toTypedArray()
                                val topics2 = topics ?: throw IllegalArgumentException("Argument \"topics\" is marked as non-null but was passed a null value.")
                                // Both flags are optional: a missing key gives false, so a Bundle
                                // written without them still produces arguments.
                                if (bundle.containsKey("shouldLaunchRecorder")) {
                                    shouldLaunchRecorder = bundle.getBoolean("shouldLaunchRecorder")
                                } else {
                                    shouldLaunchRecorder = false
                                }
                                if (bundle.containsKey("showSingleResponse")) {
                                    showSingleResponse = bundle.getBoolean("showSingleResponse")
                                } else {
                                    showSingleResponse = false
                                }
                                return FeedFragmentArgs(groupId, topicId, responseId, userData, topics2, shouldLaunchRecorder, showSingleResponse)
                            }
                            throw IllegalArgumentException("Required argument \"topics\" is missing and does not have an android:defaultValue")
                        }
                        throw IllegalArgumentException("Required argument \"userData\" is missing and does not have an android:defaultValue")
                    }
                    throw IllegalArgumentException("Required argument \"response\" is missing and does not have an android:defaultValue")
                }
                throw IllegalArgumentException("Required argument \"topic\" is missing and does not have an android:defaultValue")
            }
            throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
        }
    }
}
