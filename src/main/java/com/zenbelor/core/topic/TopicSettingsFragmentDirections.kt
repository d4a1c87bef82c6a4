/*
 * Builds the navigation action from the topic details entry screen to the topic settings screen,
 * carrying one TopicSettings argument. The companion factory returns the action as NavDirections.
 * The private class supplies the action id and packs the settings into a Bundle under the key
 * topicSettings, using Parcelable if the type implements it, else Serializable, and throwing
 * otherwise. Equality and hash code depend only on the settings, so two actions built with equal
 * settings compare equal.
 */
package com.zenbelor.core.topic

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zenbelor.core.ResourceIdsMain
import com.zenbelor.model.TopicSettings
import java.io.Serializable

public class TopicSettingsFragmentDirections {
    private class ActionTopicDetailsEntryFragmentToTopicSettingsFragment(topicSettings: TopicSettings) : NavDirections {
        private val topicSettings: TopicSettings = topicSettings

        public override fun getArguments(): Bundle {
            val result: Bundle = Bundle()
            // The check is made on the class, not the instance, so every call takes the same
            // branch.
            if (Parcelable::class.java.isAssignableFrom(TopicSettings::class.java)) {
                result.putParcelable("topicSettings", topicSettings as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TopicSettings::class.java)) {
                result.putSerializable("topicSettings", topicSettings as Serializable)
            } else {
                // Thrown when the arguments are read, not when the action is created.
                throw UnsupportedOperationException(TopicSettings::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        public override fun getActionId(): Int {
            return ResourceIdsMain.actionTopicDetailsEntryFragmentToTopicSettingsFragment
        }

        /**
         * The action id is fixed, so only the settings need comparing.
         */
        public operator override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionTopicDetailsEntryFragmentToTopicSettingsFragment) {
                return false
            }
            val otherDestinationArgs: ActionTopicDetailsEntryFragmentToTopicSettingsFragment = other as ActionTopicDetailsEntryFragmentToTopicSettingsFragment
            if (this.topicSettings != otherDestinationArgs.topicSettings) {
                return false
            }
            return true
        }

        public override fun hashCode(): Int {
            return this.topicSettings.hashCode()
        }

        public override fun toString(): String {
            return "ActionTopicDetailsEntryFragmentToTopicSettingsFragment(topicSettings=" + this.topicSettings + ")"
        }
    }

    public companion object {
        public fun actionTopicDetailsEntryFragmentToTopicSettingsFragment(topicSettings: TopicSettings): NavDirections {
            return ActionTopicDetailsEntryFragmentToTopicSettingsFragment(topicSettings)
        }
    }
}
