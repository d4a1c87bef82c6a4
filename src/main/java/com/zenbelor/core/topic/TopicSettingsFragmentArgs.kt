/*
 * Rebuilds the required TopicSettings argument from a navigation Bundle. It throws when the key is
 * absent, when the stored value is null, or when TopicSettings is neither Parcelable nor
 * Serializable.
 */
package com.zenbelor.core.topic

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zenbelor.model.TopicSettings
import java.io.Serializable

data class TopicSettingsFragmentArgs(
    val topicSettings: TopicSettings
) : NavArgs {
    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopicSettingsFragmentArgs {
            // This is set before any read so the Bundle unpacks TopicSettings with this class's
            // class loader.
            bundle.classLoader = TopicSettingsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("topicSettings")) {
                throw IllegalArgumentException("Required argument \"topicSettings\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(TopicSettings::class.java) &&
                !Serializable::class.java.isAssignableFrom(TopicSettings::class.java)) {
                throw UnsupportedOperationException(
                    TopicSettings::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null passes the containsKey check and is rejected
            // here instead.
            @Suppress("UNCHECKED_CAST")
            val topicSettings = bundle.get("topicSettings") as TopicSettings?
                ?: throw IllegalArgumentException("Argument \"topicSettings\" is marked as non-null but was passed a null value.")
            return TopicSettingsFragmentArgs(topicSettings)
        }
    }
}
