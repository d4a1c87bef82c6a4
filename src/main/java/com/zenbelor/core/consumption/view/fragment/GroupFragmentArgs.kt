/*
 * Carries the group screen's arguments: a group id, an optional UserData and a Topic array.
 * toBundle writes them into a Bundle under fixed string keys, and fromBundle reads them back under
 * the same keys, so the two methods must stay in step. TopicFragmentDirections writes these same
 * three keys when it navigates back here. UserData is stored as Parcelable or Serializable, picked
 * at run time by checking which interface its class implements.
 */
package com.zenbelor.core.consumption.view.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zenbelor.model.Topic
import com.zenbelor.model.UserData
import java.io.Serializable

/**
 * Because this is a data class holding an Array, the generated equals and hashCode compare topics
 * by reference, not by their contents.
 */
data class GroupFragmentArgs(
    val group: Long,
    val userData: UserData?,
    val topics: Array<Topic>
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("group", this.group)
        // The branch depends on UserData's class, not on the value, so a null userData is still
        // stored under its key, and fromBundle needs that key to be present.
        if (Parcelable::class.java.isAssignableFrom(UserData::class.java)) {
            result.putParcelable("userData", this.userData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserData::class.java)) {
            result.putSerializable("userData", this.userData as Serializable?)
        } else {
            // Reached only when UserData implements neither interface, and then the whole bundle
            // is refused.
            throw UnsupportedOperationException(UserData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        // This only compiles because Topic is a Parcelable, since the Array<Topic> is passed where
        // a Parcelable array is expected.
        result.putParcelableArray("topics", this.topics)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupFragmentArgs {
            // The class loader is set before any read so the app's Parcelable and Serializable
            // classes stored in the bundle can be unmarshalled.
            bundle.setClassLoader(GroupFragmentArgs::class.java.classLoader)
            val group: Long
            if (bundle.containsKey("group")) {
                group = bundle.getLong("group")
            } else {
                // group has no fallback value, so a missing key fails here instead of quietly
                // becoming 0.
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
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
                // The key must exist, but its value may be null, which the nullable cast accepts;
                // a value of another type throws ClassCastException.
                userData = bundle.get("userData") as UserData?
            }

            if (!bundle.containsKey("topics")) {
                throw IllegalArgumentException("Required argument \"topics\" is missing and does not have an android:defaultValue")
            }

            // getParcelableArray returns Parcelable elements, so each one is cast and copied into
            // a new Topic array; a stored null gives null, and a non-Topic element throws.
            val topics: Array<Topic>? = bundle.getParcelableArray("topics")?.map { it as Topic }?.toTypedArray()
            if (topics == null) {
                throw IllegalArgumentException("Argument \"topics\" is marked as non-null but was passed a null value.")
            } else {
                return GroupFragmentArgs(group, userData, topics)
            }
        }
    }
}
