/*
 * Builds the navigation action from topic settings to the language picker and packs an optional
 * Language into the arguments Bundle under the "language" key. The put method depends on whether
 * Language implements Parcelable or Serializable, which is checked by reflection on every
 * getArguments call.
 */
package com.zenbelor.core.topic

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zenbelor.core.ResourceIdsMain
import com.zenbelor.model.Language
import java.io.Serializable

class TopicSettingsDirections private constructor() {
    companion object Builder {
        fun toLanguagePicker(
            language: Language?
        ): NavDirections = ActionTopicSettingsFragmentToLanguagePickerFragment(language)

        private data class ActionTopicSettingsFragmentToLanguagePickerFragment(
            val language: Language?
        ) : NavDirections {
            override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is checked first, so a type that implements both is stored as
                // Parcelable. A null language is still written under the key.
                if (Parcelable::class.java.isAssignableFrom(Language::class.java)) {
                    result.putParcelable("language", this.language as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Language::class.java)) {
                    result.putSerializable("language", this.language)
                } else {
                    throw UnsupportedOperationException(
                        Language::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

            override fun getActionId(): Int = ResourceIdsMain.action_topicSettingsFragment_to_languagePickerFragment
        }
    }
}
